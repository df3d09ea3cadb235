/*
 * Dialog fragment base that applies the subclass's style and theme, and inflates its layout as the
 * dialog content.
 */
package com.valvador.ericsson.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment whose subclasses name their layout, style and theme.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutResId();

    protected abstract int setDialogStyle();

    protected abstract int setDialogTheme();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it is called in onCreate
        // rather than later.
        setStyle(setDialogStyle(), setDialogTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the dialog adds it itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }
}
