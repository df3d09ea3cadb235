/*
 * Loads the categories first. On success it selects the first category and loads that category's
 * articles. Tapping a category sets categoryPosition, repaints the strip and reloads the articles.
 * categoryPosition indexes categoryList and decides both which tab is highlighted and which
 * category's articles are fetched. The multi-status view switches between the empty, finished and
 * error states as the two requests return.
 */
package com.valvador.app.ui.education.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.EduArticleCategory;
import com.valvador.app.bean.Message;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.education.MessageDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * The school's notices: categories along the top, the chosen category's articles below. An
 * article opens MessageDetailActivity.
 */
public class MessageCenterFragment extends BaseFragment {
    private RecyclerView rvCategory;
    private RecyclerView rvMessage;
    private MultiStatusView multiStatusLayout;
    private BaseQuickAdapter categoryAdapter;
    private BaseQuickAdapter messageAdapter;
    /**
     * The category adapter is built over this list. doOperation later points both this field and
     * the adapter at the loaded list, so indexOf in convert searches the same list the strip
     * shows.
     */
    private List<EduArticleCategory> categoryList = new ArrayList<>();
    /**
     * Index into categoryList. It is reset to 0 on every category load.
     */
    private int categoryPosition = 0;

    public static MessageCenterFragment newInstance() {
        Bundle args = new Bundle();
        MessageCenterFragment fragment = new MessageCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_message_center;
    }

    @Override
    public void initView(View view) {
        rvCategory = view.findViewById(R.id.rv_category);
        rvMessage = view.findViewById(R.id.rv_message);
        multiStatusLayout = view.findViewById(R.id.multi_status_layout);
        addMultiStatusView(R.id.multi_status_layout);
        categoryAdapter = new BaseQuickAdapter<EduArticleCategory, BaseViewHolder>(R.layout.item_title_menu, categoryList) {
            @Override
            protected void convert(BaseViewHolder helper, EduArticleCategory item) {
                // indexOf returns the first equal item, so if two categories are equal, only the
                // first one can be highlighted. The search also runs on every bind.
                boolean choose = categoryList.indexOf(item) == categoryPosition;
                TextView title = helper.getView(R.id.tv_title);
                title.setText(item.getName());
                title.setPadding(30, 20, 30, 20);
                title.setTextColor(ContextCompat.getColor(mContext, choose ? R.color.black : R.color.c9));
                helper.setVisible(R.id.view_line, choose);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal, so the categories form a strip of tabs.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvCategory.setLayoutManager(manager);
        rvCategory.setAdapter(categoryAdapter);
        messageAdapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.item_message_details, new ArrayList<Message>()) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                helper.setText(R.id.tv_date, item.getCreateTime());
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_query_details, "查看详情");
            }
        };
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessage.setAdapter(messageAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        rvCategory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the category that is already chosen still reloads its articles.
                categoryPosition = position;
                categoryAdapter.notifyDataSetChanged();
                getEduArticle();
            }
        });
        rvMessage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Message message = (Message) adapter.getItem(position);
                // The id travels on the shared mIntent, so extras from earlier taps stay on it.
                mIntent.putExtra("message_center_id", message.getId());
                startActivity(mIntent, MessageDetailActivity.class);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        APIUtils.getInstance().getEduArticleCategory(mContext, new RxObserver<List<EduArticleCategory>>(mContext) {
            @Override
            public void onSuccess(List<EduArticleCategory> data, String msg) {
                categoryList = data;
                // The reset keeps the highlight and the article fetch on the first category after
                // each load.
                categoryPosition = 0;
                categoryAdapter.setNewData(categoryList);
                if (categoryList.size() > 0) {
                    getEduArticle();
                } else {
                    // With no categories, getEduArticle is never called, and the message adapter
                    // keeps whatever it showed before.
                    multiStatusLayout.showEmpty();
                }
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }

    private void getEduArticle() {
        // Needs a non-empty categoryList and an in-range categoryPosition. Both callers ensure
        // this: one checks size first, and the other takes a tapped position.
        APIUtils.getInstance().getEduArticle(mContext, categoryList.get(categoryPosition).getId(), new RxObserver<List<Message>>(mContext) {
            @Override
            public void onSuccess(List<Message> data, String msg) {
                // An empty result shows the empty state. The list is still replaced, so old
                // articles do not stay visible.
                if (data.size() > 0) {
                    multiStatusLayout.showFinished();
                } else {
                    multiStatusLayout.showEmpty();
                }
                messageAdapter.setNewData(data);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }
}
