/*
 * setSingleTagAndContent joins tag and content into one spannable and covers the tag's characters
 * with a TagSpan. TagSpan is a ReplacementSpan that reserves width for the badge and then paints
 * its background and text. tagsIndex and the background are read only when setSingleTagAndContent
 * runs, so they must be set before calling it.
 */
package com.valvador.app.widget.tagtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.valvador.app.R;

/**
 * A text with a small tag badge (for example "录播" before a course name). The tag is drawn in
 * white, slightly smaller than the text, on the background set with setTagsBackgroundStyle, at
 * the start or the end of the text as setTagsIndex says.
 */
public class TagTextView extends AppCompatTextView {

    /**
     * Any tagsIndex other than TAGS_INDEX_AT_END places the tag at the start.
     */
    public static final int TAGS_INDEX_AT_START = 0;
    public static final int TAGS_INDEX_AT_END = 1;

    private int tagsIndex = TAGS_INDEX_AT_START;
    private int tagsBackgroundStyle = R.drawable.shape_blue_3dp;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagsIndex(int tagsIndex) {
        this.tagsIndex = tagsIndex;
    }

    public void setTagsBackgroundStyle(int drawableRes) {
        this.tagsBackgroundStyle = drawableRes;
    }

    public void setSingleTagAndContent(String tag, String content) {
        // A null or empty tag shows the content with no span, while a null content with a tag
        // becomes an empty string.
        if (tag == null || tag.length() == 0) {
            setText(content);
            return;
        }
        if (content == null) {
            content = "";
        }
        SpannableString text;
        int start;
        if (tagsIndex == TAGS_INDEX_AT_END) {
            text = new SpannableString(content + tag);
            // With content "数学" and the tag at the end, the text is "数学录播" and the span covers
            // 2..4.
            start = content.length();
        } else {
            text = new SpannableString(tag + content);
            start = 0;
        }
        Drawable background = ContextCompat.getDrawable(getContext(), tagsBackgroundStyle);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at the span's edges out of the badge. A
        // null drawable is tolerated in draw.
        text.setSpan(new TagSpan(background), start, start + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    /**
     * Draws its characters as one badge: padded text on the background drawable.
     */
    private class TagSpan extends ReplacementSpan {
        private final Drawable background;
        private final int padding;

        TagSpan(Drawable background) {
            this.background = background;
            // 3 dp in pixels, which is 6 px at density 2.
            this.padding = Math.round(3 * getResources().getDisplayMetrics().density);
        }

        private Paint tagPaint(Paint paint) {
            // A copy, so the TextView's own paint keeps its size and colour, while the badge text
            // is 80% of the size.
            Paint p = new Paint(paint);
            p.setTextSize(paint.getTextSize() * 0.8f);
            p.setColor(Color.WHITE);
            return p;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reserves the text width plus three paddings: two are inside the badge, as in draw,
            // and one leaves a gap after it. Text of 30 px with 6 px padding reserves 48 px for a
            // 42 px badge. fm is left untouched, so the line height follows the main text.
            return Math.round(tagPaint(paint).measureText(text, start, end)) + padding * 3;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            Paint p = tagPaint(paint);
            Paint.FontMetrics fm = p.getFontMetrics();
            float width = p.measureText(text, start, end) + padding * 2;
            // The badge spans the smaller font's ascent to descent around the baseline y, extended
            // by half a padding above and below.
            float tagTop = y + fm.ascent - padding / 2f;
            float tagBottom = y + fm.descent + padding / 2f;
            if (background != null) {
                background.setBounds(Math.round(x), Math.round(tagTop), Math.round(x + width), Math.round(tagBottom));
                background.draw(canvas);
            }
            // The text sits on the line's baseline, shifted right by one padding inside the badge.
            canvas.drawText(text, start, end, x + padding, y, p);
        }
    }
}
