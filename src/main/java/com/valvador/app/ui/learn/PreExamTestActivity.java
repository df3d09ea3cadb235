/*
 * Lists the pre-exam papers of the stored learn subject and starts an exercise session for a
 * tapped paper. doOperation fetches the papers into the adapter. A tap calls
 * getExerciseAnswerSheet, which requests that paper's answer sheet and only then opens
 * DoChapterExercisesActivity with the sheet's key and item number. If that request fails, an error
 * is shown and no page opens. The subject id and name both come from HawkUtils, so they must be
 * stored before this screen starts.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AnswerSheet;
import com.valvador.app.bean.MockExercises;
import com.valvador.app.bean.PreExamTest;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.HawkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;

import java.util.ArrayList;

/**
 * The pre-exam papers of the learn subject stored through HawkUtils. A paper fetches its answer
 * sheet, then opens DoChapterExercisesActivity in the 考前押题 mode, as a daily practice does.
 */
public class PreExamTestActivity extends BaseActivity {
    private MultiStatusView multiStatusLayout;
    private BaseQuickAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_pre_exam_test;
    }

    @Override
    public void initView(View view) {
        multiStatusLayout = findViewById(R.id.multi_status_layout);
        addMultiStatusView(R.id.multi_status_layout);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle("考前押题 - " + HawkUtils.getLearnCategoryName());
        adapter = new BaseQuickAdapter<MockExercises, BaseViewHolder>(R.layout.item_mock_exam, new ArrayList<MockExercises>()) {
            @Override
            protected void convert(BaseViewHolder helper, MockExercises item) {
                helper.setText(R.id.tv_exam_title, item.getName());
                // The participation count followed by a fixed suffix; for example, 25 becomes
                // "25人已做".
                helper.setText(R.id.tv_exam_num, item.getParticipationAmount() + "人已做");
                // setGone makes the redo label visible only when answerStatus is non-zero, so a
                // paper with status 0 shows just its title and count.
                helper.setGone(R.id.tv_exam, item.getAnswerStatus() != 0);
                helper.setText(R.id.tv_exam, "重做");
                helper.setTextColor(R.id.tv_exam, ContextCompat.getColor(mContext, R.color.blue));
            }
        };
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        // Here the whole row is the tap target, unlike the child-button listeners used by the
        // course lists.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MockExercises item = (MockExercises) adapter.getItem(position);
                getExerciseAnswerSheet(item.getId());
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        APIUtils2.getInstance().getGuessExercises(mContext, HawkUtils.getLearnCategoryId(), new RxObserver<PreExamTest>(mContext) {
            @Override
            public void onSuccess(PreExamTest data, String msg) {
                // A null or empty list shows the empty state and leaves the adapter as it was.
                if (data.getList() != null && data.getList().size() > 0) {
                    multiStatusLayout.showFinished();
                    adapter.setNewData(data.getList());
                } else {
                    multiStatusLayout.showEmpty();
                }
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }

    private void getExerciseAnswerSheet(String id) {
        // Sends the subject id, the paper id and the type GuessExercises. The reply's sheet
        // supplies the key and item number passed on below.
        APIUtils2.getInstance().getExerciseAnswerSheet(mContext, HawkUtils.getLearnCategoryId(), id, "GuessExercises", new RxObserver<AnswerSheet>(mContext, true) {
            @Override
            public void onSuccess(AnswerSheet result, String message) {
                mIntent.putExtra("intent_type", "Guess_Exercises");
                mIntent.putExtra("intent_status", "normal");
                // The next page receives the paper only through the sheet's key and item number,
                // not through the paper id.
                mIntent.putExtra("chapter_pager_key", result.getKey());
                mIntent.putExtra("pager_topic_no", result.getPapgerItemNo());
                startActivity(mIntent, DoChapterExercisesActivity.class);
            }

            @Override
            public void onError(String e, String code) {
                // No status layout is passed here, unlike the error path of the list load.
                showError(e, code);
            }
        });
    }
}
