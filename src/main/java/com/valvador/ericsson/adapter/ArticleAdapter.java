/*
 * Binds article rows with a title and a display-formatted update time; the rest of each row
 * depends on the ArticleType given at construction.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.ArticleType;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.entity.ArticleResult;
import com.valvador.ericsson.utils.DateTimeUtil;

import java.util.List;

public class ArticleAdapter extends GoAdapter<ArticleResult> {
    private ArticleType articleType;

    public ArticleAdapter(Context context, List<ArticleResult> list, int layoutId, ArticleType articleType) {
        super(context, list, layoutId);
        this.articleType = articleType;
    }

    @Override
    public void convert(GoViewHolder holder, ArticleResult item, int position) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, getTime(item.getUpdatetime()));
        // Type 3 rows have no cover: the icon is hidden and the count field shows getUpdateTime
        // instead of a view count.
        if (articleType.getType() == 3) {
            ((ImageView) holder.getView(R.id.iv_icon)).setVisibility(View.GONE);
            holder.setText(R.id.tv_look_number, item.getUpdateTime() + "");
        } else {
            // Other types load the cover from getFmurl and show the browse count after a label.
            GlideUtil.load(mContext, item.getFmurl(), (ImageView) holder.getView(R.id.iv_icon));
            holder.setText(R.id.tv_look_number, "浏览量 " + item.getBrowsenum());
        }
    }

    /**
     * Null or empty times become an empty string; anything else goes to
     * DateTimeUtil.formatDisplayTime with the full date-time pattern.
     */
    private String getTime(String strTime) {
        if (TextUtils.isEmpty(strTime)) {
            return "";
        }
        String str1 = "yyyy-MM-dd HH:mm:ss";
        strTime = DateTimeUtil.formatDisplayTime(strTime, str1);
        return strTime;
    }
}
