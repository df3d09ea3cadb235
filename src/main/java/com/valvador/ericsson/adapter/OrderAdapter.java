/*
 * Binds order records to rows showing a rounded image, hours, price, order number and pay-state
 * text. On every bind all four action buttons start hidden. For any pay state other than the paid
 * label, cancel and pay are shown and wired to the OrderOnClickListener. The image is loaded
 * through the holder's ImageLoader hook with GlideUtil.loadCircle.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.entity.OrderResult;
import com.valvador.ericsson.widget.SimpleButton;

import java.util.List;

public class OrderAdapter extends GoAdapter<OrderResult> {

    private OrderOnClickListener orderOnClickListener;

    public OrderAdapter(Context context, List<OrderResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, OrderResult item, int position) {
        // The loader receives the ImageView and draws the order's image URL with corner value 5.
        holder.setImageLoader(R.id.iv_subject_image, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                GlideUtil.loadCircle(mContext, item.getImgUrl(), imageView, 5);
            }
        });
        // %S writes the study time in upper case; digits are unchanged, so 12 prints as "12".
        holder.setText(R.id.tv_name, String.format("学时 %S学时", item.getStudytime()));
        holder.setText(R.id.tv_price, "￥ " + item.getMoney());
        holder.setText(R.id.tv_order_number, "订单号   " + item.getOrderno());
        // Shows the raw pay state, the same value that is compared below.
        holder.setText(R.id.tv_order_status, "" + item.getPaystate());

        SimpleButton btnDelete = holder.getView(R.id.btn_delete);
        SimpleButton btnCancel = holder.getView(R.id.btn_cancel);
        SimpleButton btnCompleted = holder.getView(R.id.btn_pay);
        SimpleButton btnInvoice = holder.getView(R.id.btn_invoice);
        // Only the unpaid branch makes any button visible, so delete and invoice stay hidden for
        // every order.
        btnDelete.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnCompleted.setVisibility(View.GONE);
        btnInvoice.setVisibility(View.GONE);
        // getPaystate must not be null, because equals is called on it.
        if (item.getPaystate().equals("已支付")) {
            holder.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_999999));

        } else {
            btnCancel.setVisibility(View.VISIBLE);
            // Cancel passes only the order id; pay passes the whole record.
            btnCancel.setOnClickListener(v -> {
                if (orderOnClickListener != null) {
                    orderOnClickListener.cancelOrder(item.getId());
                }
            });
            btnCompleted.setVisibility(View.VISIBLE);
            btnCompleted.setOnClickListener(v -> {
                if (orderOnClickListener != null) {
                    orderOnClickListener.payOrder(item);
                }
            });
            holder.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_EC6941));

        }


    }

    public interface OrderOnClickListener {
        void deleteOrder(int id);

        void cancelOrder(int id);

        void payOrder(OrderResult item);

        void invoice(int id);
    }

    public OrderOnClickListener getOrderOnClickListener() {
        return orderOnClickListener;
    }

    /**
     * Replaces any earlier listener; until one is set, the cancel and pay taps do nothing.
     */
    public void setOrderOnClickListener(OrderOnClickListener orderOnClickListener) {
        this.orderOnClickListener = orderOnClickListener;
    }
}
