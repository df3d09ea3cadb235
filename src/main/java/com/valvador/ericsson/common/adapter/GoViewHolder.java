/*
 * A RecyclerView row holder that finds each child view by id once and reuses it. Its setters bind
 * text, HTML, colors, visibility, images, backgrounds and click listeners, and each returns the
 * holder so a whole row can be filled in one chained expression. Every setter goes through
 * getView, so the findViewById cost is paid only on the first use of an id.
 */
package com.valvador.ericsson.common.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of GoAdapter. Looked-up views are kept, and the setters return the holder so calls
 * can be chained.
 */
public class GoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views already found, keyed by view id. The cache lives as long as the holder, which
     * RecyclerView reuses for many rows.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public GoViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The result is cast to whatever type the caller assigns it to. A wrong type fails with
     * ClassCastException at the caller's assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public GoViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    @SuppressWarnings("deprecation")
    public GoViewHolder setHtml(int viewId, String html) {
        TextView textView = getView(viewId);
        textView.setText(Html.fromHtml(html));
        return this;
    }

    public GoViewHolder setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public GoViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public GoViewHolder setImageResouce(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public GoViewHolder setImageLoader(int viewId, ImageLoader imageLoader) {
        // The loader picks the source and the options; the holder only supplies the ImageView.
        imageLoader.loadImage((ImageView) getView(viewId));
        return this;
    }

    public GoViewHolder setViewBackground(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
        return this;
    }

    public GoViewHolder setViewBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public GoViewHolder setChildClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Loads a picture into the row's ImageView, e.g. with GlideUtil.
     */
    public interface ImageLoader {
        void loadImage(ImageView imageView);
    }
}
