/*
 * Ties news categories to the shared single-choice drop-down; the blue row and the choice set on a
 * pick are both read from and written to each NewsCategory, so the caller's list holds the choice
 * afterwards.
 */
package com.valvador.app.widget;

import android.content.Context;

import com.valvador.app.bean.NewsCategory;

import java.util.List;

/**
 * Drop-down of exam-news categories.
 */
public class NewsCategoryPopup extends ListChoicePopup<NewsCategory> {

    public NewsCategoryPopup(Context context, List<NewsCategory> list) {
        super(context, list);
    }

    @Override
    protected String getName(NewsCategory item) {
        return item.getName();
    }

    @Override
    protected boolean isChoice(NewsCategory item) {
        return item.isChoice();
    }

    @Override
    protected void setChoice(NewsCategory item, boolean choice) {
        item.setChoice(choice);
    }

    /**
     * Takes only listeners of this type; passing null stops the reports.
     */
    public void setCallbackListener(CallbackListener callbackListener) {
        setCallback(callbackListener);
    }

    public interface CallbackListener extends Callback<NewsCategory> {
    }
}
