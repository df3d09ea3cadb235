/*
 * Binds invoice records to list rows, each showing a name, time, amount, status text and an
 * embedded list of the invoice's child entries. The row's status text and color, and whether the
 * retract or download link shows, are chosen from two status codes on the record. Taps on the
 * view, retract and download links are passed to one InvoiceOnClickListener that the host sets
 * with setInvoiceOnClickListener. Until a listener is set, those taps do nothing.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.InvoiceEntity;
import com.valvador.ericsson.utils.ToolUtils;
import com.valvador.ericsson.widget.NoScrollListView;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;

import java.util.List;

public class InvoiceAdapter extends GoAdapter<InvoiceEntity> {

    /**
     * Receives the three row actions; it stays null until the setter is called, and each click
     * handler checks for null first.
     */
    private InvoiceOnClickListener invoiceOnClickListener;

    public InvoiceAdapter(Context context, List<InvoiceEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final InvoiceEntity invoiceEntity, final int position) {
        // More than one child marks a merged invoice, so a fixed merged-order label replaces the
        // company name and the child list is shown. With one child or none, the company name is
        // shown and the list is hidden.
        if (invoiceEntity.getChildren().size() > 1) {
            holder.setText(R.id.tv_name, "合并订单开票");
            holder.setVisibility(R.id.lv_order_list, View.VISIBLE);
        } else {
            holder.setText(R.id.tv_name, invoiceEntity.getComName());
            holder.setVisibility(R.id.lv_order_list, View.GONE);
        }
        holder.setText(R.id.tv_time, invoiceEntity.getCreateTime());
        holder.setText(R.id.tv_total_price, "￥ " + invoiceEntity.getMoney());

        // A reused row starts with neither link; the status below shows the one it gives.
        holder.setVisibility(R.id.tv_retract, View.GONE);
        holder.setVisibility(R.id.tv_download, View.GONE);
        // Status -1 shows rejected, 0 shows pending with the retract link, and 1 defers to
        // invoiceStatus. Any other value leaves the status text and color as they were.
        switch (invoiceEntity.getStatus()) {
            case -1:
                //被驳回
                holder.setText(R.id.tv_invoice_status, "被驳回");
                holder.setTextColor(R.id.tv_invoice_status, ContextCompat.getColor(mContext, R.color.color_orange));
                break;
            case 0:
                //待开票
                holder.setText(R.id.tv_invoice_status, "待开票");
                holder.setTextColor(R.id.tv_invoice_status, ContextCompat.getColor(mContext, R.color.color_222222));
                holder.setVisibility(R.id.tv_retract, View.VISIBLE);
                break;
            case 1:
                // invoiceStatus 1 shows completed with the download link, 2 shows pending with the
                // retract link, and 3 shows in progress with neither link. Other values change
                // nothing.
                switch (invoiceEntity.getInvoiceStatus()) {
                    case 1:
                        //已完成
                        holder.setText(R.id.tv_invoice_status, "已完成");
                        holder.setTextColor(R.id.tv_invoice_status, ContextCompat.getColor(mContext, R.color.color_999999));
                        holder.setVisibility(R.id.tv_download, View.VISIBLE);

                        break;
                    case 2:
                        //待开票
                        holder.setText(R.id.tv_invoice_status, "待开票");
                        holder.setTextColor(R.id.tv_invoice_status, ContextCompat.getColor(mContext, R.color.color_222222));
                        holder.setVisibility(R.id.tv_retract, View.VISIBLE);


                        break;
                    case 3:
                        //开票中
                        holder.setText(R.id.tv_invoice_status, "开票中");
                        holder.setTextColor(R.id.tv_invoice_status, ContextCompat.getColor(mContext, R.color.color_31AF58));
                        break;
                }
                break;
            default:
                break;
        }

        NoScrollListView listView = holder.getView(R.id.lv_order_list);
        // A new child adapter is built on every bind, so the embedded list always holds this
        // record's children.
        listView.setAdapter(new CommonAdapter<InvoiceEntity.ChildrenBean>(mContext, R.layout.item_order_text, invoiceEntity.getChildren()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, InvoiceEntity.ChildrenBean item, int position) {
                // An empty name is replaced by a placeholder; the name is compared with equals, so
                // it must not be null. Every child row shows the parent invoice's money, formatted
                // by ToolUtils.formatDecimal.
                helper.setText(R.id.tv_name, item.getName().equals("") ? "无描述" : item.getName());
                helper.setText(R.id.tv_money, "￥ " + ToolUtils.formatDecimal(invoiceEntity.getMoney()));
            }
        });

        holder.setChildClickListener(R.id.tv_look, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看发票信息
                if (invoiceOnClickListener != null) {
                    invoiceOnClickListener.lookInvoice(invoiceEntity);
                }
            }
        });
        // Passes the bound position together with the entity, so the callback knows which row was
        // tapped.
        holder.setChildClickListener(R.id.tv_retract, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //撤回信息
                if (invoiceOnClickListener != null) {
                    invoiceOnClickListener.retractInvoice(invoiceEntity,position);
                }
            }
        });
        holder.setChildClickListener(R.id.tv_download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下载发票
                if (invoiceOnClickListener != null) {
                    invoiceOnClickListener.downloadInvoice(invoiceEntity);
                }
            }
        });

    }

    /**
     * Callbacks for the three row links; each gets the entity that was bound when the handler was
     * attached.
     */
    public interface InvoiceOnClickListener {
        void lookInvoice(InvoiceEntity entity);

        void retractInvoice(InvoiceEntity entity,int position);

        void downloadInvoice(InvoiceEntity entity);
    }


    public InvoiceOnClickListener getInvoiceOnClickListener() {
        return invoiceOnClickListener;
    }

    /**
     * Replaces any earlier listener; passing null turns the row actions off again.
     */
    public void setInvoiceOnClickListener(InvoiceOnClickListener invoiceOnClickListener) {
        this.invoiceOnClickListener = invoiceOnClickListener;
    }
}
