/*
 * Plain BaseAdapter in which each entry pairs up to two articles shown side by side in one row.
 * setList replaces the data and refreshes the view. getView reuses a ViewHolder kept in the row's
 * tag, fills each half from its article or blanks it, and a tap on a filled half opens
 * DetailActivity with that article's id and the article type. The context must be an Activity,
 * because it is cast when launching.
 */
package com.valvador.ericsson.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.ArticleType;
import com.valvador.ericsson.entity.ArticleResult2;
import com.valvador.ericsson.mvp.main.activity.DetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsScrollAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount returns 0 before setList is called.
     */
    private List<Item> list;

    public Context mContext;


    public NewsScrollAdapter(Context context) {
        this.mContext = context;
        list = new ArrayList<>();
    }

    /**
     * The list is kept by reference, so later edits to it show only after another notify.
     */
    public void setList(List<Item> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Item getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse; its holder is stored in the
        // tag so later binds skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_news, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Item item = getItem(position);
        if (item != null) {
            if (item.oneItem != null) {
                holder.title1.setText(item.oneItem.getTitle());
                // Keeps characters 5 through 9 of the update time; a string shorter than 10
                // characters makes substring throw.
                holder.text1.setText(item.oneItem.getUpdatetime().substring(5, 10));

                holder.rlNewsTitleOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DetailActivity.toThisActivity((Activity) mContext, item.oneItem.getId(), ArticleType.article.getType());
                    }
                });
            } else {
                // Clearing the text and the listener matters because a reused row may still hold
                // the previous entry's content and click handler.
                holder.title1.setText("");
                holder.text1.setText("");
                holder.rlNewsTitleOne.setOnClickListener(null);
            }

            if (item.twoItem != null) {
                holder.title2.setText(item.twoItem.getTitle());
                holder.text2.setText(item.twoItem.getUpdatetime().substring(5, 10));

                holder.rlNewsTitleTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DetailActivity.toThisActivity((Activity) mContext, item.twoItem.getId(), ArticleType.article.getType());
                    }
                });
            } else {
                holder.title2.setText("");
                holder.text2.setText("");
                holder.rlNewsTitleTwo.setOnClickListener(null);
            }
        }

        return convertView;
    }

    /**
     * Caches the title, date and container views of both halves, looked up once per inflated row.
     */
    private static class ViewHolder {
        private TextView title1;
        private TextView text1;
        private TextView title2;
        private TextView text2;
        private RelativeLayout rlNewsTitleOne;
        private RelativeLayout rlNewsTitleTwo;

        public ViewHolder(View view) {

            title1 = (TextView) view.findViewById(R.id.tv_news_title_one);
            text1 = (TextView) view.findViewById(R.id.tv_news_title_one_date);
            title2 = (TextView) view.findViewById(R.id.tv_news_title_two);
            text2 = (TextView) view.findViewById(R.id.tv_news_title_two_date);
            text2 = (TextView) view.findViewById(R.id.tv_news_title_two_date);


            rlNewsTitleOne = view.findViewById(R.id.rl_news_title_one);
            rlNewsTitleTwo = view.findViewById(R.id.rl_news_title_two);

        }
    }


    /**
     * Either half may be null, and then that half is shown empty.
     */
    public static class Item {
        public ArticleResult2.EntitiesBean oneItem;
        public ArticleResult2.EntitiesBean twoItem;
    }

}
