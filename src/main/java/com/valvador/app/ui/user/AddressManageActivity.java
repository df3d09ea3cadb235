/*
 * Lists the user's saved addresses and offers add, edit, delete and set-default actions. When
 * opened with intent_type "switch_address", tapping a row returns that address to the caller. The
 * list reloads from APIUtils2 on every onResume, on pull-to-refresh and on the status view's
 * retry, so changes made in AddAddressActivity appear on return. Delete and set-default first ask
 * for confirmation. Set-default reloads the whole list, while delete removes the matching row
 * locally and posts an EventBus event.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Address;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.ToolUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址管理
 */
public class AddressManageActivity extends BaseActivity {
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Raw-typed adapter whose items are Address. Casts in the listeners depend on that.
     */
    private BaseQuickAdapter adapter;
    /**
     * Only the initial backing list; each successful load replaces the adapter's data with the
     * server list.
     */
    private List<Address> list;

    /**
     * Only "switch_address" changes behaviour, and null is handled in the item-click check.
     */
    private String intentType = "";
    /**
     * Adapter position of the most recent child-view click. deleteAddress removes the row that
     * matches the deleted address id when the response arrives.
     */
    private int delPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_address_manage;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        intentType = getIntent().getStringExtra("intent_type");

        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<Address, BaseViewHolder>(R.layout.item_address, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Address item) {
                // Name and masked phone are separated by three tabs.
                baseViewHolder.setText(R.id.tv_delivery_info, item.getLinkName() + "\t\t\t" +
                        ToolUtils.replaceString(item.getLinkPhone(), 3, 7, "****"));
                // Region label and detail are joined directly, matching the unseparated label
                // built in AddAddressActivity.
                baseViewHolder.setText(R.id.tv_delivery_address, item.getAddress() + item.getAddressDetail());
                // An isDefault of 1 marks the default row. Any other value is treated as not
                // default.
                baseViewHolder.setVisible(R.id.tv_default_addtess, item.getIsDefault() == 1);
                // Child ids must be registered here, or OnItemChildClickListener never receives
                // taps on them.
                baseViewHolder.addOnClickListener(R.id.tv_edit);
                baseViewHolder.addOnClickListener(R.id.tv_delete);

                // The set-default action is hidden on the row that is already default.
                baseViewHolder.setGone(R.id.tv_set_default, item.getIsDefault() == 1 ? false : true);
                baseViewHolder.addOnClickListener(R.id.tv_set_default);
            }
        };
        rvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddress.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also covers the first display, because initView runs before onResume.
        getAddressList();
    }

    @Override
    public void initListener() {
        super.initListener();
        rvAddress.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = (Address) adapter.getItem(position);
                // Outside switch mode, taps on a row body do nothing.
                if (!(intentType == null) && intentType.equals("switch_address")) {
                    mIntent.putExtra("address_info", address);
                    finishResult(mIntent);
                }
            }
        });

        rvAddress.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                delPosition = position;
                // The Address is captured now, so the confirmed action uses this row's id even if
                // the list changes while the dialog is open.
                Address result = (Address) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        new AlertDialog.Builder(mContext)
                                .setMsg("确认删除地址？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteAddress(result.getId());
                                    }
                                }).show();
                        break;
                    case R.id.tv_edit:
                        // mIntent is shared and reused, so each action overwrites "intent_type".
                        // An "address_info" extra left from an earlier edit is ignored in add
                        // mode.
                        mIntent.putExtra("intent_type", "edit");
                        mIntent.putExtra("address_info", result);

                        startActivity(mIntent, AddAddressActivity.class);
                        break;
                    case R.id.tv_set_default:
                        new AlertDialog.Builder(mContext)
                                .setMsg("设置为默认地址 ？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The literal "1" is sent as the flag value along with the
                                        // id.
                                        setDefaultAddress(result.getId());
                                    }
                                }).show();
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAddressList();
            }
        });
        multiStatusLayout.setLoadingListener(new MultiStatusView.LoadingListener() {
            @Override
            public void onLoadingListener(View view) {
                getAddressList();
            }
        });
    }

    @Override
    public void doOperation(Context mContext) {
    }

    @OnClick({R.id.tv_add_address})
    public void onClick() {
        mIntent.putExtra("intent_type", "add");
        startActivity(mIntent, AddAddressActivity.class);
    }

    public void getAddressList() {
        APIUtils2.getInstance().getAddressList(mContext, new RxObserver<List<Address>>(mContext) {
            @Override
            public void onSuccess(List<Address> addresses, String msg) {
                // An empty list switches to the empty state, but the adapter still gets the empty
                // data.
                if (addresses.size() > 0) {
                    multiStatusLayout.showFinished();
                } else {
                    multiStatusLayout.showEmpty();
                }
                adapter.setNewData(addresses);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                refreshLayout.finishRefresh();
            }
        });
    }

    public void setDefaultAddress(String addressId) {
        APIUtils2.getInstance().setDefaultAddress(mContext, addressId, "1", new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                getAddressList();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    public void deleteAddress(String addressId) {
        APIUtils2.getInstance().deleteAddress(mContext, addressId, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                // Stops at the first id match. If no row matches, the list is left unchanged.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(addressId, ((Address) adapter.getData().get(i)).getId())) {
                        adapter.remove(i);
                        break;
                    }
                }
                // Deleting the last row switches to the empty state, since no reload follows.
                if (adapter.getData().size() <= 0) {
                    multiStatusLayout.showEmpty();
                }
                // The plain string "update_address" is the event, for any EventBus subscriber that
                // tracks addresses.
                EventBus.getDefault().post("update_address");
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

}
