/*
 * Shows a grid of numbered topic cells, six per row, for a topic count passed in the launching
 * intent, and returns the tapped cell's index to the caller. initView reads the count from the
 * topic_size extra and builds the labels. A tap puts topic_index into the result intent and
 * finishes the screen.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CollectErrorAnswerSheetActivity extends BaseActivity {
    @BindView(R.id.rv_answer_sheet)
    RecyclerView rvAnswerSheet;
    private int size = 0;
    private List<String> list;
    private BaseQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_collect_error_answer_sheet;
    }

    @Override
    public void initView(View view) {
        Intent intent = getIntent();
        // A missing extra gives 0, which leaves the grid empty.
        size = intent.getIntExtra("topic_size", 0);
        list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Labels are one-based while the returned index is zero-based: with topic_size 3 the
            // cells read 1, 2 and 3, and tapping 3 returns 2.
            list.add(String.valueOf(i + 1));
        }
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_answer_menu, list) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, item);
            }
        };
        // Six columns per row, so 14 topics fill two full rows and put 2 cells in a third.
        rvAnswerSheet.setLayoutManager(new GridLayoutManager(mContext, 6));
        rvAnswerSheet.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initListener() {
        super.initListener();
        rvAnswerSheet.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is returned as it is, and it matches the list index because
                // the list is never reordered.
                mIntent.putExtra("topic_index", position);
                finishResult(mIntent);
            }
        });
    }
}
