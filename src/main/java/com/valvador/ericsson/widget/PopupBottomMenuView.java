/*
 * A drop-down selector: a title row that, when tapped, opens or closes a popup list of SelectItem
 * entries shown below it. The list starts with a placeholder entry with index -1 that carries the
 * title from XML. Callers add real items through setSelectItem, and clearAdapter resets the list
 * to the placeholder alone. Picking an entry puts its name in the title, closes the popup and
 * remembers its list position for highlighting. It then reports the item's own index, together
 * with this view's distinguishId, to the listener, so one listener can serve several of these
 * views.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.common.adapter.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PopupBottomMenuView extends LinearLayout implements BasePopupWindow.ViewInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_next_icon)
    ImageView ivNextIcon;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    private Context mContext;
    private String title = "";
    /**
     * distinguishId identifies this view to a shared listener; selectIndex is the list position of
     * the highlighted entry, starting at 0, which is the placeholder.
     */
    private int distinguishId = 0, selectIndex = 0;
    private BasePopupWindow selectPopupWindow;
    private View selectView;
    private List<SelectItem> selectItemList;
    private SelectItemAdapter selectItemAdapter;
    private PopupBottomMenuListener popupBottomMenuListener;

    public PopupBottomMenuView(Context context) {
        super(context);
        init(context, null);
    }

    public PopupBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PopupBottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PopupBottomMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind so the bound ids exist; the
     * popup is built last because it needs tvTitle, title and the list.
     */
    private void init(Context context, AttributeSet attributeSet) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_popup_bottom_menu, this);
        ButterKnife.bind(this);

        if (attributeSet != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.PopupBottomMenuView);
            // TypedArray.getString returns null when the attribute is absent, so title and the
            // placeholder's name can be null.
            title = typedArray.getString(R.styleable.PopupBottomMenuView_menu_title);
            distinguishId = typedArray.getInteger(R.styleable.PopupBottomMenuView_distinguish_id, 0);
            typedArray.recycle();

            tvTitle.setText(title);
        }
        selectItemList = new ArrayList<>();
        // Choosing this placeholder reports index -1 to the listener.
        selectItemList.add(new SelectItem(-1, title));


        initPopup();
    }

    private void initPopup() {
        // The popup content is inflated with no parent because it goes into the popup window, not
        // into this view.
        selectView = LayoutInflater.from(mContext).inflate(R.layout.layout_select_type, null);
        RecyclerView rv = selectView.findViewById(R.id.recyclerView);
        selectItemAdapter = new SelectItemAdapter(mContext,
                selectItemList, R.layout.layout_popup_bottom_menu_item);
        selectItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // position is the adapter position and is used only for highlighting, while
                // getIndex is the caller's own value sent to the listener. For example, picking
                // the entry at position 2 whose index is 7 calls selectItem(7, distinguishId).
                SelectItem selectItem = (SelectItem) data;
                tvTitle.setText(selectItem.name);
                selectPopupWindow.dismiss();
                selectIndex = position;
                if (popupBottomMenuListener != null) {
                    popupBottomMenuListener.selectItem(selectItem.getIndex(), distinguishId);
                }
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new LinearLayoutItemDecoration(1));
        rv.setAdapter(selectItemAdapter);
        // The popup spans the parent's width and a third of the screen height; for example, 2400
        // px gives 800 px.
        selectPopupWindow = new BasePopupWindow.Builder(mContext)
                .setView(selectView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDisplayMetrics().heightPixels / 3)
                .setAnimationStyle(R.style.popupWindowAnim)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        // Resets the arrow icon after any close, including one caused by a tap outside the popup.
        selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivNextIcon.setImageDrawable(ContextCompat
                        .getDrawable(mContext, selectPopupWindow.isShowing() ? R.mipmap.ic_arrow_next : R.mipmap.ic_arrow_right));
            }
        });
    }

    @Override
    public void getChildView(View view, int layoutResId) {

    }

    public void dismiss() {
        selectPopupWindow.dismiss();
    }

    public class SelectItemAdapter extends GoAdapter<SelectItem> {

        public SelectItemAdapter(Context context, List<SelectItem> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, SelectItem s, int position) {
            TextView tv = holder.getView(R.id.tv_name);
            tv.setText(s.getName());
            // The entry whose position equals selectIndex is shown in orange and the rest in grey,
            // so rows only change color when the adapter rebinds them.
            if (selectIndex == position) {
                tv.setTextColor(Color.parseColor("#EB6941"));
            } else {
                tv.setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    @OnClick({R.id.ll_root_view})
    public void onViewClicked() {
        // The listener is told first, with distinguishId, so it can refresh the items; the adapter
        // is then refreshed so the highlight matches selectIndex. This runs only when a listener
        // is set.
        if (popupBottomMenuListener != null) {
            popupBottomMenuListener.showAsDropDown(distinguishId);
            selectItemAdapter.notifyDataSetChanged();
        }
        // A tap while the popup is open closes it instead of opening it.
        if (!selectPopupWindow.isShowing()) {
            selectPopupWindow.showAsDropDown(llRootView);
            ivNextIcon.setImageDrawable(ContextCompat
                    .getDrawable(mContext, selectPopupWindow.isShowing() ? R.mipmap.ic_arrow_next : R.mipmap.ic_arrow_right));
        } else {
            selectPopupWindow.dismiss();
        }
    }

    /**
     * The caller's list becomes the backing list and is changed in place: a placeholder is
     * inserted at position 0. Passing the same list again inserts another placeholder.
     */
    public void setSelectItem(List<SelectItem> selectItemList) {
        this.selectItemList = selectItemList;
        selectItemList.add(0, new SelectItem(-1, title));
        selectItemAdapter.setData(this.selectItemList);
    }

    /**
     * Appends after the existing entries, so the placeholder stays first.
     */
    public void setSelectItem(SelectItem selectItem) {
        selectItemList.add(selectItem);
        selectItemAdapter.setData(this.selectItemList);
    }

    /**
     * Empties the current backing list, which may be the caller's own list after
     * setSelectItem(List), and leaves only the placeholder.
     */
    public void clearAdapter() {
        selectItemList.clear();
        selectItemList.add(0, new SelectItem(-1, title));
        selectItemAdapter.setData(this.selectItemList);
    }

    /**
     * Pairs a caller-defined index, which is reported on selection, with the name that is
     * displayed.
     */
    public static class SelectItem {
        private int index;
        private String name;

        public SelectItem(int index, String name) {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public PopupBottomMenuListener getPopupBottomMenuListener() {
        return popupBottomMenuListener;
    }

    public void setPopupBottomMenuListener(PopupBottomMenuListener popupBottomMenuListener) {
        this.popupBottomMenuListener = popupBottomMenuListener;
    }

    public int getDistinguishId() {
        return distinguishId;
    }

    public void setDistinguishId(int distinguishId) {
        this.distinguishId = distinguishId;
    }

    /**
     * showAsDropDown is called before the popup toggles and selectItem after a pick; both carry
     * the view's distinguishId.
     */
    public interface PopupBottomMenuListener {
        void showAsDropDown(int type);

        void selectItem(int index, int distinguishId);
    }
}
