/*
 * Ties anchor-type items to the shared single-choice drop-down: each row shows the item's own
 * name, and the choice flag is kept on the items, so a pick rewrites the caller's list in place.
 */
package com.valvador.app.widget;

import android.content.Context;

import com.valvador.app.bean.LiveCond;

import java.util.List;

/**
 * Drop-down of the anchor-type filter of the live list.
 */
public class AnchorTypePopup extends ListChoicePopup<LiveCond.AnchorTypes> {

    public AnchorTypePopup(Context context, List<LiveCond.AnchorTypes> list) {
        super(context, list);
    }

    @Override
    protected String getName(LiveCond.AnchorTypes item) {
        return item.getName();
    }

    @Override
    protected boolean isChoice(LiveCond.AnchorTypes item) {
        return item.isChoice();
    }

    @Override
    protected void setChoice(LiveCond.AnchorTypes item, boolean choice) {
        item.setChoice(choice);
    }

    /**
     * Narrows the base callback to this popup's listener type; a later call replaces the earlier
     * listener.
     */
    public void setCallbackListener(CallbackListener callbackListener) {
        setCallback(callbackListener);
    }

    public interface CallbackListener extends Callback<LiveCond.AnchorTypes> {
    }
}
