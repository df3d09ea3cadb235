/*
 * Supplies a loading layout, a title-less style and an alert dialog theme to BaseDialogFragment,
 * which builds the dialog from these three values.
 */
package com.valvador.ericsson.common.dialog;

import com.valvador.ericsson.common.R;

public class LoadingDialog extends BaseDialogFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected int setDialogStyle() {
        return STYLE_NO_TITLE;
    }

    @Override
    protected int setDialogTheme() {
        return R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
