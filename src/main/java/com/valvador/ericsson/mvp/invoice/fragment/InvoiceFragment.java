/*
 * Shows the user's invoices, filtered by a status string, in a pull-to-refresh list. A
 * multi-status view switches between loading, content, empty and error. initListener uses the
 * adapter that initView creates, so initView must run first. Every reload goes through initData,
 * which shows loading and calls getInvoiceList; the server reply then selects content, empty or
 * error and ends the refresh animation. An "update" string on the event bus switches the filter to
 * InvoiceCenterActivity's status and reloads.
 */
package com.valvador.ericsson.mvp.invoice.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.InvoiceAdapter;
import com.valvador.ericsson.common.dialog.PromptDialog;
import com.valvador.ericsson.common.mvp.view.frg.BaseFragment;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.entity.InvoiceEntity;
import com.valvador.ericsson.entity.InvoiceInfo;
import com.valvador.ericsson.http.data.RetrofitUtils;
import com.valvador.ericsson.http.frame.BaseObserver;
import com.valvador.ericsson.mvp.invoice.activity.AddInvoiceInfoActivity;
import com.valvador.ericsson.mvp.invoice.activity.InvoiceCenterActivity;
import com.valvador.ericsson.mvp.invoice.activity.InvoiceStatusActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开票
 */
public class InvoiceFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiStatusView)
    MultiStatusView multiStatusView;

    /**
     * Created in initView with an empty list; getInvoiceList fills it through setData whenever a
     * reply has rows.
     */
    private InvoiceAdapter invoiceAdapter;
    /**
     * Each instance keeps its own filter value. It stays
     * "0" until something sets it.
     */
    private String status = "0";

    public InvoiceFragment() {
    }

    public static InvoiceFragment newInstance(String status) {
        // This sets the new instance's filter right away. initView later reads the same value back from
        // the arguments.
        InvoiceFragment f = new InvoiceFragment();
        f.status = status;
        Bundle b = new Bundle();
        b.putString("status", status);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The check is needed because the event bus rejects registering the same subscriber twice,
        // and initView registers as well.
        if (!EventBus.getDefault().isRegistered(this)) // 加上判断
            EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_invoice;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, as with the public constructor, the field keeps its current value.
        if (arguments != null) {
            // The filter is restored from this instance's arguments.
            status = getArguments().getString("status");
        }
        // onDestroyView unregisters, so this re-registers when the fragment's view is rebuilt; the
        // check avoids a second registration right after onCreate.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Tapping the empty or error state retries the same load that a pull-to-refresh starts.
        multiStatusView.setEmptyClickListener(view -> {
            initData();
        });
        multiStatusView.setErrorClickListener(view -> {
            initData();
        });
        invoiceAdapter = new InvoiceAdapter(getActivity(), new ArrayList<>(), R.layout.item_ericsson_invoice);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(invoiceAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // A pull gesture reloads; the refresh animation is ended in getInvoiceList's hideProgress.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        invoiceAdapter.setInvoiceOnClickListener(new InvoiceAdapter.InvoiceOnClickListener() {
            @Override
            public void lookInvoice(InvoiceEntity invoiceEntity) {
                // The whole entity is passed as a Serializable extra under "invoiceEntity" for the
                // status screen.
                Bundle bundle = new Bundle();
                bundle.putSerializable("invoiceEntity", invoiceEntity);
                startActivity(InvoiceStatusActivity.class, bundle);
            }

            @Override
            public void retractInvoice(InvoiceEntity invoiceEntity, int position) {
                // Confirmation dialog: the left button only closes it, and the right one copies
                // the entity into an InvoiceInfo and opens AddInvoiceInfoActivity in edit mode
                // with the order id under "id".
                PromptDialog withdrawDialog = new PromptDialog(getActivity());
                withdrawDialog.setTitle("确定撤回开票吗?");
                withdrawDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                    @Override
                    public void onLeftClick(View view) {
                        withdrawDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(View view) {
                        Bundle bundle = new Bundle();
                        // The entity's numeric id is turned into text, and the other values are
                        // passed in the order InvoiceInfo's constructor takes them.
                        InvoiceInfo invoiceInfo = new InvoiceInfo(invoiceEntity.getId() + "",
                                invoiceEntity.getOrderId(),
                                invoiceEntity.getType(),
                                invoiceEntity.getKind(), invoiceEntity.getName(),
                                invoiceEntity.getRegisterNo(), invoiceEntity.getBankName(),
                                invoiceEntity.getBankAccount(), invoiceEntity.getAddress(),
                                invoiceEntity.getTel(), invoiceEntity.getReceiveProvince(),
                                invoiceEntity.getReceiveCity(), invoiceEntity.getReceiveArea(),
                                invoiceEntity.getReceiveAddress(), invoiceEntity.getReceiveEmail(),
                                invoiceEntity.getReceiveMobile(), invoiceEntity.getRemark());
                        bundle.putString("id", invoiceEntity.getOrderId());
                        bundle.putSerializable("invoiceInfo", invoiceInfo);
                        bundle.putString("intentType", "edit");
                        startActivity(AddInvoiceInfoActivity.class, bundle);
                        withdrawDialog.dismiss();
                    }
                });
                withdrawDialog.show();
            }

            @Override
            public void downloadInvoice(InvoiceEntity invoiceEntity) {
                // A null or empty URL leads to the toast; any other text goes to whichever app
                // handles ACTION_VIEW for that URI, for example a browser for an http address.
                if (invoiceEntity.getcUrl() != null && !invoiceEntity.getcUrl().equals("")) {
                    Uri uri = Uri.parse(invoiceEntity.getcUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    toast("无下载地址");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The null check covers a call made while the bound views are absent.
        if (multiStatusView != null)
            multiStatusView.showLoading();
        getInvoiceList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its request or result code, triggers a full reload.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Strings other than "update" posted on the bus are ignored.
        if (msg.equals("update")) {
            // Reads a static field of InvoiceCenterActivity, so every registered fragment that
            // receives the event reloads with that same status.
            status = InvoiceCenterActivity.status;
            initData();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in initView when the next view is created.
        EventBus.getDefault().unregister(this); // 解除注册
    }

    public void getInvoiceList() {
        RetrofitUtils.getInstance().getInvoiceList(this,
                UserSP.get().getToken(), UserSP.get().getUserId(),status, new BaseObserver<List<InvoiceEntity>>(getActivity()) {
                    @Override
                    public void onSuccess(List<InvoiceEntity> invoiceEntityList) {
                        // A null or empty list shows the empty state and does not change the rows
                        // already held by the adapter.
                        if (invoiceEntityList != null && invoiceEntityList.size() > 0) {
                            multiStatusView.showContent();
                            invoiceAdapter.setData(invoiceEntityList);
                        } else {
                            multiStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        multiStatusView.showError();
                    }

                    @Override
                    public void hideProgress() {
                        // The null check skips finishing the refresh when the views have already
                        // been unbound.
                        super.hideProgress();
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Deletes the invoice on the server. On success it removes the row at position from the
     * adapter and shows the empty state once no rows remain.
     */
    public void deleteInvoice(InvoiceEntity invoiceEntity, int position) {
        RetrofitUtils.getInstance().deleteInvoice(this,
                UserSP.get().getToken(), String.valueOf(invoiceEntity.getId()), new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(String s) {
                        toast("撤回成功");
                        invoiceAdapter.remove(position);
                        if (invoiceAdapter.getDataAll().size() <= 0) {
                            multiStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // The server's message is shown unchanged.
                        toast(message);
                    }
                });
    }
}
