package com.valvador.app.widget;

import android.content.Context;

import com.valvador.app.bean.Province;

import java.util.List;

/**
 * Drop-down of provinces for the regulation search. No row is marked; the pick shows in the
 * caller's field.
 */
public class ProvincePopup extends ListChoicePopup<Province> {

    public ProvincePopup(Context context, List<Province> list) {
        super(context, list);
    }

    @Override
    protected String getName(Province item) {
        return item.getName();
    }

    public void setCallbackListener(CallbackListener callbackListener) {
        setCallback(callbackListener);
    }

    public interface CallbackListener extends Callback<Province> {
    }
}
