/*
 * Sets up a LineChart for one statistics series and changes it later. The constructor applies a
 * fixed style: no drag or zoom, legend and description off, right axis disabled, and x axis at the
 * bottom starting at 0. showLineChart turns a list into entries whose x is the list index and
 * whose x labels come from the same list. The setters adjust axes, limit lines, description, fill
 * and marker, and each redraws the chart. setChartFillDrawable does nothing before data is set,
 * and setMarkerView copies the x formatter in place when it is called, so both belong after
 * showLineChart.
 */
package com.valvador.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;
import com.valvador.app.bean.StatisticalNum;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class MPLineChartManage {
    private LineChart lineChart;
    private YAxis leftYAxis;
    private YAxis rightYAxis;
    private XAxis xAxis;
    private Legend legend;
    private LimitLine limitLine;

    /**
     * The axes are read here and again in initChart; both reads return the chart's own axis
     * objects.
     */
    public MPLineChartManage(Context context, LineChart lineChart) {
        this.lineChart = lineChart;
        leftYAxis = lineChart.getAxisLeft();
        rightYAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        initChart(context, lineChart);
    }

    /**
     * 初始化图表
     */
    private void initChart(Context context, LineChart lineChart) {
        // Grid background and borders off, with drag and double-tap zoom disabled, leaving a
        // static chart that responds only to touch highlighting.
        lineChart.setDrawGridBackground(false);
        //不显示边界
        lineChart.setDrawBorders(false);
        //禁止拖拽
        lineChart.setDragEnabled(false);
        //禁止双击放大
        lineChart.setDoubleTapToZoomEnabled(false);

        lineChart.animateY(500);
        lineChart.animateX(500);

        // The description is disabled, so its text is never drawn; setDescription later replaces
        // it with a new one that is enabled.
        Description description = new Description();
        description.setText("数据加载中...");
        description.setEnabled(false);
        lineChart.setDescription(description);

        // -----------------------设置XY轴------------------------
        xAxis = lineChart.getXAxis();
        leftYAxis = lineChart.getAxisLeft();
        rightYAxis = lineChart.getAxisRight();

        // Axis label colour comes from the app's colour resource and needs a Context, which is why
        // the constructor takes one.
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.c9));
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);

        rightYAxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setDrawGridLines(false);

        // The right axis is hidden, so the changes setYAxisData makes to it are not drawn.
        rightYAxis.setEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Starts at 0 to match the index-based x values, and granularity 1 keeps labels on whole
        // indices, so the label formatters always receive integral values.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1);

        // The left axis starts at 0, so negative values would be drawn below its visible range.
        leftYAxis.setAxisMinimum(0f);
        rightYAxis.setAxisMinimum(0f);

        // 图例样式
        legend = lineChart.getLegend();
        // Legend style and position are set, but the legend is then disabled, so these settings
        // only take effect if it is turned back on.
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        //显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //水平排列，不绘制在图表里面
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        // 关闭Legend
        legend.setEnabled(false);
    }

    /**
     * @param dataList      显示的数据
     * @param label         显示线的名字
     * @param color         线的颜色
     * @param isPercentage  是否是百分比
     */
    public void showLineChart(List<StatisticalNum> dataList, String label, int color, boolean isPercentage) {

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            StatisticalNum d = dataList.get(i);
            // The x value is the list position; getNumber must parse as a float, or parseFloat
            // throws.
            Entry entry = new Entry(i, Float.parseFloat(d.getNumber()));
            entries.add(entry);
        }
        // 每一个LineDataSet代表一条线
        xAxis.setLabelCount(10, false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(10);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an axis value back to a list item. With 5 items, value 6 shows item 1. With
                // an empty list the modulo by zero throws if a label is requested.
                StatisticalNum statisticalNum = dataList.get((int) value % dataList.size());
                return statisticalNum.getDate();
            }
        });


        leftYAxis.setLabelCount(10);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setZeroLineColor(Color.GRAY);
        leftYAxis.setZeroLineWidth(1f);
        leftYAxis.setAxisLineWidth(1f);
        leftYAxis.setAxisLineColor(Color.GRAY);
        leftYAxis.setDrawAxisLine(false);
        // Left-axis labels are truncated to whole numbers: 87.6 shows as "87%" in percentage mode,
        // or "87" otherwise.
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return isPercentage ? (int)value +"%" : String.valueOf((int)value);
            }
        });


        LineDataSet lineDataSet = new LineDataSet(entries, label);
        // CUBIC_BEZIER is passed explicitly, so the null branch in initLineDataSet is not reached
        // from here.
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Point values are turned off in initLineDataSet, so this formatter only matters
                // if drawing values is enabled again.
                return String.valueOf(value);
            }
        });
        // setData replaces earlier data, so each call leaves one line on the chart and drops any
        // fill set on the old data set.
        LineData lineData = new LineData(lineDataSet);
        // 设置数据
        lineChart.setData(lineData);
    }

    /**
     * 初始化lineDataSet
     *
     * @param lineDataSet
     */

    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        // The line and its circles share one colour; circles and values are then turned off, so
        // radius and text size only matter if they are enabled again.
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        //这里是设置线的宽度
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setLineWidth(3f);
        lineDataSet.setDrawFilled(false);

        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        // A null mode falls back to CUBIC_BEZIER, so the data set always ends up with a mode.
        if (mode != null) {
            lineDataSet.setMode(mode);
        } else {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //        1.LINEAR：普通
            //        2.STEPPED：阶梯样式
            //        3.CUBIC_BEZIER：贝塞尔曲线
            //        4.HORIZONTAL_BEZIER：水平线
        }


    }

    /****
     * 设置x轴值显示
     * @param min
     * @param max
     * @param labelCount
     */
    public void setXAxisData(float min, float max, int labelCount) {
        //X轴最小值
        xAxis.setAxisMinimum(min);
        //X轴最大值
        xAxis.setAxisMaximum(max);

        // The label count is not forced, so the chart may show fewer labels than labelCount to fit
        // the axis range.
        xAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    public void setXAxisData(List<String> xAxisStr, int labelCount) {
        // Replaces the formatter set by showLineChart. Labels come from xAxisStr by index modulo
        // its size; an empty list throws when a label is requested.
        xAxis.setLabelCount(labelCount, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return xAxisStr.get((int) value % xAxisStr.size());
            }
        });
        lineChart.invalidate();
    }


    /**
     * y轴数据设置
     *
     * @param max
     * @param min
     * @param labelCount
     */
    public void setYAxisData(float max, float min, int labelCount) {
        //y轴最大值
        leftYAxis.setAxisMaximum(max);
        //y轴最小值
        leftYAxis.setAxisMinimum(min);

        // The parameter order is max, then min. The left axis range is fixed here and no longer
        // follows the data.
        leftYAxis.setLabelCount(labelCount, false);


        // The disabled right axis is given the same range and labels so that it matches the left
        // one if it is enabled.
        rightYAxis.setAxisMaximum(max);
        //y轴最小值
        rightYAxis.setAxisMinimum(min);
        //y轴标签数量
        rightYAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * This acts on the left y axis, setting its label count and formatter from yAxisStr in the same
     * way as setXAxisData(List, int).
     */
    public void setYAxisData(List<String> yAxisStr, int labelCount) {
        leftYAxis.setLabelCount(labelCount, false);
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Here the values are axis values, not indices. With 4 strings, value 25 shows
                // yAxisStr.get(1).
                return yAxisStr.get((int) value % yAxisStr.size());
            }
        });
        lineChart.invalidate();
    }

    /**
     * 设置高限制线
     *
     * @param high
     * @param name
     * @param color
     */
    public void setHighLimitLine(float high, String name, int color) {
        // A null name gets a default label. Each call adds a further limit line, and none are ever
        // removed here.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine highLimit = new LimitLine(high, name);
        highLimit.setLineWidth(2f);
        highLimit.setTextSize(10f);
        highLimit.setLineColor(color);
        highLimit.setTextColor(color);
        // Added to the left axis only, so the line is placed on the visible value scale.
        leftYAxis.addLimitLine(highLimit);
        lineChart.invalidate();
    }

    /**
     * 设置低限制线
     *
     * @param low
     * @param name
     * @param color
     */
    public void setLowLimitLine(float low, String name, int color) {
        if (name == null) {
            name = "低限制线";
        }
        // Same as setHighLimitLine apart from the default label; calls add up in the same way.
        LimitLine lowLimit = new LimitLine(low, name);
        lowLimit.setLineWidth(2f);
        lowLimit.setTextSize(10f);
        lowLimit.setLineColor(color);
        lowLimit.setTextColor(color);
        leftYAxis.addLimitLine(lowLimit);
        lineChart.invalidate();
    }

    /**
     * 设置描述信息
     *
     * @param str
     */
    public void setDescription(String str) {
        // A new Description is enabled by default, which undoes the disabled one set in initChart.
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }

    /**
     * 设置折线图填充
     *
     * @param drawable
     */
    public void setChartFillDrawable(Drawable drawable) {
        // Only the first data set gets the fill, and before showLineChart has set data the call
        // does nothing.
        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            lineChart.invalidate();
        }
    }


    /**
     * 设置可以交互的View
     *
     * @param context
     */
    public void setMarkerView(Context context, boolean isPercentage) {
        // Captures the x formatter in place now; a formatter set later by setXAxisData is not seen
        // by this marker.
        MPLineChartMarkView markerView = new MPLineChartMarkView(context, xAxis.getValueFormatter(), isPercentage);
        markerView.setChartView(lineChart);  // For bounds control
        lineChart.setMarker(markerView); // Set the marker to the chart
        lineChart.invalidate();
    }


}
