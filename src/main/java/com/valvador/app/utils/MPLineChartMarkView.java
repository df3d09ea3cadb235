/*
 * Marker view drawn over the touched point of a LineChart. When highlighted, it looks up the
 * touched data set's entry at the touched x and shows its y as a whole number. In percentage mode
 * the text has a prefix and "%" in blue; otherwise a count suffix in orange. It inflates
 * layout_mark_view, which must contain tv_value.
 */
package com.valvador.app.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

public class MPLineChartMarkView extends MarkerView {

    private boolean isPercentage;
    private TextView tvValue;
    private ValueFormatter xAxisValueFormatter;

    DecimalFormat df = new DecimalFormat("0.00");


    /**
     * @param context              上下文
     * @param xAxisValueFormatter X轴的显示格式
     * @param isPercentage  是否是百分比
     */
    public MPLineChartMarkView(Context context, ValueFormatter xAxisValueFormatter, boolean isPercentage) {
        super(context, R.layout.layout_mark_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.isPercentage = isPercentage;
        // The text view is looked up once here and reused on every refresh.
        tvValue = findViewById(R.id.tv_value);
    }

    // 每次MarkerView重绘时回调，e是点击的数据点
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chart = getChartView();
        if (chart instanceof LineChart) {
            LineChart lineChart = (LineChart) chart;
            List<ILineDataSet> allDataLineList = lineChart.getLineData().getDataSets();
            for (int i = 0; i < allDataLineList.size(); i++) {
                // Only the highlighted data set is read; all others are skipped.
                if (i != highlight.getDataSetIndex()) continue;
                LineDataSet lineDataSet = (LineDataSet) allDataLineList.get(i);
                // The entry's x is used as a list index, which matches the index-based x values
                // from showLineChart. With several data sets, the text shows the touched one.
                Entry yValue = lineDataSet.getValues().get((int) e.getX());
                // Truncated rather than rounded: 87.9 shows as 87.
                int yV = (int) yValue.getY();
                tvValue.setText(isPercentage ? ("正确率: " + (int) yV + "%") : ((int) yV + "道"));
                tvValue.setTextColor(ContextCompat.getColor(getContext(), isPercentage ? R.color.blue : R.color.orange2));
            }
        }
        // The superclass measures and lays out the marker, so it runs after the text is set to
        // size the view to the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height, so it sits centred
        // above the point; a 120×60 view gets an offset of (-60, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
