/*
 * Lets the user drill down a hierarchy of areas one level at a time and hands the chosen area back
 * to the caller. The presenter's getAreaList loads the children of an id and reports them through
 * getAreaListSuccess. A non-empty result replaces the lower list. An empty one means the last
 * tapped area has no children, so that area is returned with RESULT_OK and the activity closes.
 * The horizontal list keeps the tapped path as crumbs; both item listeners and the result step
 * share it, and its names joined in order form the full address.
 */
package com.valvador.ericsson.mvp.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.common.adapter.callback.OnItemClickListener;
import com.valvador.ericsson.entity.AddressSelectorResult;
import com.valvador.ericsson.mvp.main.contract.AddressSelectorContract;
import com.valvador.ericsson.mvp.main.presenter.AddressSelectorPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectorActivity extends SimpleMvpActivity<AddressSelectorPresenter> implements AddressSelectorContract.View {

    /**
     * Lists the children of the current level; its contents are swapped out on each non-empty
     * load.
     */
    private AddressSelectorAdapter addressSelectorAdapter;
    /**
     * Holds the chosen path, one entry per tap, ordered from the top level down, so its last entry
     * is always the deepest area picked.
     */
    private ShowAddressAdapter showAddressAdapter;
    private AddressSelectorActivity self = AddressSelectorActivity.this;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rv_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_recycler_view_address)
    RecyclerView recyclerViewAddress;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_selector;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        if (llContainer != null) {
            ((ViewGroup.MarginLayoutParams) llContainer.getLayoutParams()).topMargin = heightPixels * 2 / 3;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Starts empty and is filled by getAreaListSuccess once the first load returns.
        addressSelectorAdapter = new AddressSelectorAdapter(self, new ArrayList<>(), R.layout.item_address_selector);
        recyclerView.setAdapter(addressSelectorAdapter);

        // Horizontal, so the crumbs read left to right in path order.
        recyclerViewAddress.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        showAddressAdapter = new ShowAddressAdapter(self, new ArrayList<>(), R.layout.item_address_show);
        recyclerViewAddress.setAdapter(showAddressAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // Loads the starting level; a crumb tap that goes back to the root reuses this same id.
        mPresenter.getAreaList("530000");
    }

    @Override
    public void initListener() {
        super.initListener();
        addressSelectorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object bean, int position) {
                AddressSelectorResult addressSelectorResult = (AddressSelectorResult) bean;

                // The crumb is added before the request, so if that area has no children it is
                // already last in the path and becomes the returned result.
                showAddressAdapter.add(addressSelectorResult);
                mPresenter.getAreaList(addressSelectorResult.getId() + "");
            }
        });

        showAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                AddressSelectorResult addressSelectorResult = (AddressSelectorResult) data;
                // Tapping a crumb drops that crumb and all later ones, then lists the children of
                // the crumb before it. The next tap adds the crumb's replacement back to the path.
                showAddressAdapter.removeFrom(position);
                // After removeFrom, position - 1 is the last crumb left. For example, with path A,
                // B, C, tapping B at 1 removes B and C, parent is A, and A's children are listed
                // again.
                AddressSelectorResult parent = position > 0 ? showAddressAdapter.getItemData(position - 1) : null;
                // No earlier crumb, or one with id 0, is treated as the root and reloads the starting level.
                if (parent == null || parent.getId() == 0){
                    mPresenter.getAreaList("530000");
                }else {
                    mPresenter.getAreaList(parent.getId() + "");
                }
            }
        });
    }

    /**
     * Both the area above the panel and the cancel text close the screen without setting a result.
     */
    @OnClick({R.id.ll_top, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Every close, including the one after a result is set, plays the bottom slide-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.act_bottom_silent, R.anim.act_bottom_out);
    }

    @Override
    public void getAreaListSuccess(List<AddressSelectorResult> areas) {
        // A null list is treated the same as an empty one: the current path is final.
        if (areas == null || areas.isEmpty()) {
            if (showAddressAdapter != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Takes the last crumb, the deepest area tapped, as the result.
                AddressSelectorResult addressSelectorResult = showAddressAdapter.getItemData(showAddressAdapter.getItemCount() - 1);
                // The fixed prefix comes first, then the crumb names. For example, path A, B
                // yields the prefix followed by "A B ", including getFullAddress's trailing space.
                addressSelectorResult.setFullAddress("云南省 " + showAddressAdapter.getFullAddress());
                // The caller reads the selection back from the extras under the key "area".
                bundle.putSerializable("area", addressSelectorResult);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        } else {
            // Clear then addAll replaces the level rather than appending to it.
            addressSelectorAdapter.clear();
            addressSelectorAdapter.addAll(areas);
        }
    }


    @Override
    public AddressSelectorPresenter createPresenter() {
        return new AddressSelectorPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }


    private class AddressSelectorAdapter extends GoAdapter<AddressSelectorResult> {

        public AddressSelectorAdapter(Context context, List<AddressSelectorResult> mData, int layout) {
            super(context, mData, layout);
        }

        @Override
        public void convert(GoViewHolder holder, AddressSelectorResult item, int position) {
            if (item != null)
                holder.setText(R.id.tv_address, item.getName());
        }
    }

    private class ShowAddressAdapter extends GoAdapter<AddressSelectorResult> {

        public ShowAddressAdapter(Context context, List<AddressSelectorResult> mData, int layout) {
            super(context, mData, layout);
        }

        @Override
        public void convert(GoViewHolder holder, AddressSelectorResult item, int position) {
            if (item != null)
                holder.setText(R.id.tv_address, item.getName());
        }

        /**
         * Drops the entry at position and every entry after it; position 0 empties the whole path
         * in one step.
         */
        void removeFrom(int position) {
            if (position == 0) {
                mData.clear();
                notifyDataSetChanged();
            } else {
                // remove from the end so indices of remaining items stay valid
                for (int index = mData.size() - 1; index >= position; index--) {
                    mData.remove(index);
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * Joins names in path order, each followed by one space, so two entries give "A B " and an
         * empty path gives "".
         */
        public String getFullAddress() {
            StringBuilder builder = new StringBuilder();
            for (AddressSelectorResult addressSelectorResult : mData) {
                builder.append(addressSelectorResult.getName()).append(" ");
            }
            return builder.toString();
        }

    }
}
