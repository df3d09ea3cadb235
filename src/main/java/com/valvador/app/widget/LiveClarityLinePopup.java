/*
 * Shows a popup with two horizontal lists, one of lines and one of clarity options. Each item is
 * drawn as a label that is highlighted while its choice flag is set. Tapping an item makes it the
 * only chosen entry in its list, redraws that list, reports the choice through an optional
 * callback and closes the popup. The lists are the caller's own objects, so the changed flags stay
 * visible to the caller afterwards.
 */
package com.valvador.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.player.live.bean.LiveClarity;
import com.valvador.app.player.live.bean.LiveLine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class LiveClarityLinePopup extends PopupWindow {
    private Context mContext;
    private BaseQuickAdapter liveLineAdapter, liveClarityAdapter;

    /**
     * These fields hold the caller's list references; the adapters draw from them, and clicks
     * change their items' flags in place.
     */
    private List<LiveLine> liveLineList;
    private List<LiveClarity> clarityList;

    private ViewHolder viewHolder;
    private View view;

    /**
     * Optional; while it is null, taps only update the flags and close the popup.
     */
    private CallBackListener callBackListener;

    /**
     * Receives the tapped position, the label text and the whole list after its flags have been
     * updated.
     */
    public interface CallBackListener {
        void liveLineListener(int position, String name, List<LiveLine> liveLineList);

        void liveClarityListener(int position, String clarity, List<LiveClarity> clarityList);
    }

    public LiveClarityLinePopup(Context context, List<LiveLine> liveLineList, List<LiveClarity> clarityList) {
        super(context);

        this.mContext = context;
        this.liveLineList = liveLineList;
        this.clarityList = clarityList;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_live_clarity_live_popup, null);
        // The holder must be bound before initView and initListener, which read its fields.
        viewHolder = new ViewHolder(view);

        initView(view);
        initListener();
        setContentView(view);

        view.setAlpha(0.9f);
        // The width comes from a dimension resource and the height follows the content.
        setWidth((int) mContext.getResources().getDimension(R.dimen.dp_370));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(null);
        update();
        setAnimationStyle(R.style.AnimBottom);
    }

    private void initView(View view) {
        liveLineAdapter = new BaseQuickAdapter<LiveLine, BaseViewHolder>(R.layout.item_label, liveLineList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveLine item) {
                helper.setText(R.id.tv_label, item.getName());
                // Chosen items get white text on a blue shape; the others get black text on a
                // white shape.
                helper.setTextColor(R.id.tv_label, ContextCompat.getColor(mContext, item.isChoice() ? R.color.white : R.color.black));
                helper.setBackgroundRes(R.id.tv_label, item.isChoice() ? R.drawable.shape_blue_15dp : R.drawable.shape_white_20dp);
            }
        };
        // Each RecyclerView gets its own layout manager, because one manager cannot be attached to
        // two views.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.rvLiveLine.setLayoutManager(manager);
        viewHolder.rvLiveLine.setAdapter(liveLineAdapter);


        liveClarityAdapter = new BaseQuickAdapter<LiveClarity, BaseViewHolder>(R.layout.item_label, clarityList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveClarity item) {
                helper.setText(R.id.tv_label, item.getClarity());
                helper.setTextColor(R.id.tv_label, ContextCompat.getColor(mContext, item.isChoice() ? R.color.white : R.color.black));
                helper.setBackgroundRes(R.id.tv_label, item.isChoice() ? R.drawable.shape_blue_15dp : R.drawable.shape_white_20dp);
            }
        };
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.rvLiveClarity.setLayoutManager(manager1);
        viewHolder.rvLiveClarity.setAdapter(liveClarityAdapter);
    }

    private void initListener() {
        viewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        viewHolder.rvLiveLine.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before its flags change; its name is passed to the callback.
                LiveLine liveLine = (LiveLine) adapter.getItem(position);

                // Leaves exactly one flag set. For example, tapping position 1 in a list of three
                // gives false, true, false.
                for (int i = 0; i < liveLineList.size(); i++) {
                    if (i == position) {
                        liveLineList.get(i).setChoice(true);
                    } else {
                        liveLineList.get(i).setChoice(false);
                    }
                }
                // Redraws every row so the highlight moves to the tapped item.
                adapter.notifyDataSetChanged();

                if (callBackListener != null)
                    callBackListener.liveLineListener(position, liveLine.getName(), liveLineList);

                // The popup closes after each selection, whether or not a callback is set.
                dismiss();
            }
        });

        viewHolder.rvLiveClarity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice handling as the line list, applied to the clarity list.
                LiveClarity liveClarity = (LiveClarity) adapter.getItem(position);

                // For example, tapping position 0 in a list of two gives true, false.
                for (int i = 0; i < clarityList.size(); i++) {
                    if (i == position) {
                        clarityList.get(i).setChoice(true);
                    } else {
                        clarityList.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();

                if (callBackListener != null)
                    callBackListener.liveClarityListener(position, liveClarity.getClarity(), clarityList);

                dismiss();
            }
        });
    }

    public CallBackListener getCallBackListener() {
        return callBackListener;
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    static class ViewHolder {
        @BindView(R.id.iv_cancel)
        ImageView ivCancel;
        @BindView(R.id.rv_live_line)
        RecyclerView rvLiveLine;
        @BindView(R.id.rv_live_clarity)
        RecyclerView rvLiveClarity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
