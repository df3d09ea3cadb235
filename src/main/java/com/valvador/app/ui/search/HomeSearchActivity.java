/*
 * Runs the home search entry screen. A keyword box opens HomeSearchResultActivity on the
 * keyboard's search action. Two tag rows show recent searches and hot searches, and each tag opens
 * the same result screen with its keyword. Hot searches load once in doOperation, history reloads
 * on every resume, and a confirm dialog lets the user clear history on the server. Both lists come
 * from APIUtils2 and are turned into tags by TagAdapter instances built from item_seaech views.
 */
package com.valvador.app.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.HotSearch;
import com.valvador.app.bean.SearchHistory;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.widget.flowlayout.FlowLayout;
import com.valvador.app.widget.flowlayout.TagAdapter;
import com.valvador.app.widget.flowlayout.TagFlowLayout;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity {

    @BindView(R.id.input_key)
    ClearEditText inputKey;
    @BindView(R.id.tv_clean_history)
    TextView tvCleanHistory;
    @BindView(R.id.tfl_search_history)
    TagFlowLayout tflSearchHistory;
    @BindView(R.id.tfl_hot_search)
    TagFlowLayout tflHotSearch;

    /**
     * Holds the last keyword sent from the input box; tag clicks do not update it.
     */
    private String keyword = "";
    /**
     * Tag click positions index into these lists, so each list must match the adapter currently
     * set on its layout.
     */
    private List<SearchHistory> historyList;
    private List<HotSearch> hotList;
    private TagAdapter historyAdapter, hotAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        historyList = new ArrayList<>();
        hotList = new ArrayList<>();
    }

    @Override
    public void doOperation(Context context) {
        getHotSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the history row is fetched again rather than
        // kept from the first load.
        getSearchHistory();
    }

    @Override
    public void initListener() {
        super.initListener();
        inputKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                    // An empty box only shows a toast. Non-empty text is sent as typed, without
                    // trimming.
                    if (TextUtils.isEmpty(inputKey.getText().toString())) {
                        toast("请输入搜索关键词");
                    } else {
                        keyword = inputKey.getText().toString();
                        ToolUtil.hideBrod(mContext);
                        mIntent.putExtra("search_keyword", keyword);
                        startActivity(mIntent, HomeSearchResultActivity.class);
                    }
                    // Returning true consumes the search action whether or not a search started.
                    // Other actions return false and fall through.
                    return true;
                }
                return false;
            }
        });

        tflSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Uses the same extra key as the typed search, so the result screen gets its
                // keyword under one key from all three entry points.
                mIntent.putExtra("search_keyword", historyList.get(position).getKeywords());
                startActivity(mIntent, HomeSearchResultActivity.class);
                return false;
            }
        });

        tflHotSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mIntent.putExtra("search_keyword", hotList.get(position).getKeywords());
                startActivity(mIntent, HomeSearchResultActivity.class);
                return false;
            }
        });

    }

    @OnClick(R.id.tv_clean_history)
    public void onViewClicked() {
        // History is cleared only from the positive button; the negative button has no listener.
        new AlertDialog.Builder(mContext)
                .setMsg("确认删除全部历史搜索记录？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchClear();
                    }
                })
                .show();
    }

    private void getSearchHistory() {
        // Passes 1 and 10 to the history request. The answer replaces historyList and rebuilds the
        // history tags.
        APIUtils2.getInstance().getSearchHistory(mContext, 1, 10, new RxObserver<List<SearchHistory>>(mContext) {
            @Override
            public void onSuccess(List<SearchHistory> response, String message) {
                historyList = response;
                // The clear button is hidden while there is no history.
                if (response.size() <= 0) {
                    tvCleanHistory.setVisibility(View.GONE);
                } else {
                    tvCleanHistory.setVisibility(View.VISIBLE);
                }
                setSearchHistory();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    private void setSearchHistory() {
        // A new adapter is built on each load instead of updating the old one.
        historyAdapter = new TagAdapter<SearchHistory>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistory searchHistory) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_seaech, null);
                TextView tvKey = view.findViewById(R.id.tv_key);
                tvKey.setText(searchHistory.getKeywords());
                return view;
            }
        };
        tflSearchHistory.setAdapter(historyAdapter);
    }

    public void getHotSearch() {
        APIUtils2.getInstance().getHotSearch(mContext, 1, 10, new RxObserver<List<HotSearch>>(mContext) {
            @Override
            public void onSuccess(List<HotSearch> response, String message) {
                // The list is replaced before the adapter is built, so tag positions index the new
                // list.
                hotList = response;
                setHotSearch();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    private void setHotSearch() {
        hotAdapter = new TagAdapter<HotSearch>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, HotSearch hotSearch) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_seaech, null);
                TextView tvKey = view.findViewById(R.id.tv_key);
                tvKey.setText(hotSearch.getKeywords());
                return view;
            }
        };
        tflHotSearch.setAdapter(hotAdapter);
    }

    public void searchClear() {
        APIUtils2.getInstance().searchClear(mContext, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData response, String message) {
                // The local list and tags are emptied only after the server succeeds; on error the
                // history stays shown.
                historyList.clear();
                historyAdapter.notifyDataChanged();
                tvCleanHistory.setVisibility(View.GONE);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_search;
    }
}
