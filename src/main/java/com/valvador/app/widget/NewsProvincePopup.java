/*
 * Adapts the province beans of a news category to the generic list choice popup. Each row's label
 * is the province name, and the selection flag is read from and written to the bean itself, so the
 * caller's list carries which province is chosen.
 */
package com.valvador.app.widget;

import android.content.Context;

import com.valvador.app.bean.NewsCategory;

import java.util.List;

/**
 * Drop-down of the provinces of an exam-news category.
 */
public class NewsProvincePopup extends ListChoicePopup<NewsCategory.ProvinceBean> {

    public NewsProvincePopup(Context context, List<NewsCategory.ProvinceBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(NewsCategory.ProvinceBean item) {
        return item.getProvince_name();
    }

    @Override
    protected boolean isChoice(NewsCategory.ProvinceBean item) {
        return item.isChoice();
    }

    @Override
    protected void setChoice(NewsCategory.ProvinceBean item, boolean choice) {
        item.setChoice(choice);
    }

    /**
     * A typed wrapper over setCallback, so callers can pass the CallbackListener declared below.
     */
    public void setCallbackListener(CallbackListener callbackListener) {
        setCallback(callbackListener);
    }

    public interface CallbackListener extends Callback<NewsCategory.ProvinceBean> {
    }
}
