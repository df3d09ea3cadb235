/*
 * Shows exam news in one list with two row kinds. Type 0 is an exam registration notice with
 * province, title, time and view count. Type 1 is a downloadable material with title, readable
 * file size and update time. Only the material row wires a click, on its download view.
 */
package com.valvador.app.adapter;

import com.valvador.app.R;
import com.valvador.app.bean.ExamNews;
import com.valvador.app.utils.StorageUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExamNewsAdapter extends BaseMultiItemQuickAdapter<ExamNews, BaseViewHolder> {

    public ExamNewsAdapter(List<ExamNews> data) {
        super(data);
        // 绑定 Layout 类型
        addItemType(0, R.layout.item_exam_register);
        addItemType(1, R.layout.item_free_material);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamNews item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The province name is put in square brackets in front of the title. A null
                // province would show as the text "null".
                helper.setText(R.id.tv_exam_title, "[" + item.getProvinceName() + "]" + item.getTitle());
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_browse_num, item.getViewAmount() + "人浏览");
                break;
            case 1:
                helper.setText(R.id.tv_material_title, "[文件]" + item.getTitle());
                // StorageUtils.bytesConversion turns the raw byte count into the displayed size
                // text.
                helper.setText(R.id.tv_material_size, "大小\t\t" + StorageUtils.bytesConversion(item.getFileSize()));
                helper.setText(R.id.tv_update_time, item.getUpdateTime());
                // Download taps reach the caller through the adapter's item-child click listener,
                // not through a row click.
                helper.addOnClickListener(R.id.tv_download);
                break;
            default:
                break;
        }
    }
}
