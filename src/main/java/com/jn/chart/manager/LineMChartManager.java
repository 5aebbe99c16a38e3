/*
 * Sets up a LineChart as a non-interactive trend chart with one filled red series and attaches the
 * data. Dragging, scaling and double-tap zoom are switched off, and the legend and right axis are
 * hidden. The left axis is pinned from 0 to the caller's yMax and shows whole-number labels. A
 * custom X-axis formatter shows only selected labels from months, chosen by lineTpye, so months
 * must line up index for index with the chart's X positions. Everything happens in one call, and
 * no state is kept between calls.
 */
package com.jn.chart.manager;

import android.graphics.Color;

import com.jn.chart.charts.LineChart;
import com.jn.chart.components.Legend;
import com.jn.chart.components.LimitLine;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.formatter.XAxisValueFormatter;
import com.jn.chart.formatter.YAxisValueFormatter;
import com.jn.chart.interfaces.datasets.ILineDataSet;
import com.jn.chart.utils.Utils;
import com.jn.chart.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LineMChartManager {


    public static void initLineChart(LineChart mLineChart, ArrayList<String> xValues, ArrayList<Entry> yValue, ArrayList<String> months, int yMax, int lineTpye) {


        /*************X轴和Y轴的样式*********************/
        mLineChart.setTouchEnabled(true);
        mLineChart.setDescription("");
        //设置是否可以拖拽
        mLineChart.setDragEnabled(false);
        //设置是否可以缩放
        mLineChart.setScaleEnabled(false);
        //设置X轴是否可以缩放
        mLineChart.setScaleXEnabled(false);
        //设置Y轴是否可以缩放
        mLineChart.setScaleYEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);

        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(false);
        mLegend.setYEntrySpace(18f);
        mLegend.setFormToTextSpace(18f);


        LimitLine limitLine = new LimitLine(10, "");
        limitLine.setLineWidth(1f);

        /***X轴 设置***/
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(11f);
        // 设置X轴线的颜色
        xAxis.setAxisLineColor(Color.parseColor("#F0EAEC"));
        // X轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        /***
         * X轴显示的Label（返回String）
         */
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {

                // Type 1 labels odd indices only: index 3 shows months.get(3) and index 4 shows an
                // empty string. months must hold an entry for every odd index the chart asks for,
                // or ArrayList.get throws IndexOutOfBoundsException.
                if (lineTpye == 1) {
                    if (index % 2 != 0) {
                        return months.get(index);
                    } else {
                        return "";
                    }
                } else if (lineTpye == 2) {


                    // Type 2 labels only indices 1, 6, 11 and 15, so months needs at least 16
                    // entries once index 15 is drawn.
                    if (index == 1) {
                        return months.get(index);
                    } else if (index == 6) {
                        return months.get(index);
                    } else if (index == 11) {
                        return months.get(index);

                    } else if (index == 15) {
                        return months.get(index);
                    } else {
                        return "";
                    }
                } else if (lineTpye == 3) {

                    // Type 3 labels indices 1, 11, 21 and 30, which needs at least 31 entries in
                    // months when index 30 is drawn.
                    if (index == 1) {
                        return months.get(index);
                    } else if (index == 11) {
                        return months.get(index);
                    } else if (index == 21) {
                        return months.get(index);
                    } else if (index == 30) {
                        return months.get(index);
                    } else {
                        return "";
                    }
                }
                // Any other lineTpye value leaves every X label blank.
                return "";
            }
        });


        /*************Y轴的样式*********************/
        YAxis leftAxis = mLineChart.getAxisLeft();
        //设置坐标轴显示在图标左边
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setLabelCount(5, true);

        //线条颜色
        leftAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));
        leftAxis.setAxisLineWidth(1f);

        //文字颜色和大小
        leftAxis.setTextSize(12);

        //数值设置，以下两项的设置文字是图表最上到最下
        leftAxis.setAxisMaxValue(yMax);
        // Together with the maximum above, this pins the left axis to the range 0 to yMax,
        // whatever the entry values are.
        leftAxis.setAxisMinValue(0);

        // Clears any limit lines left on this axis from an earlier setup of the same chart, so
        // repeated calls do not pile them up.
        leftAxis.removeAllLimitLines();
        //取消原点
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGridColor(Color.parseColor("#F0EAEC"));

        /***
         * Y轴显示的Label（返回String）
         */
        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Rounds to the nearest whole number before turning it into text, so 12.5 becomes
                // "13" and 7.4 becomes "7".
                return Math.round(value) + "";
            }
        });


        //设置最大线才有用
        leftAxis.setDrawLimitLinesBehindData(false);
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false); //不显示Y轴右边的线及文字

        /** 折现 **/
        LineDataSet mLineDataSet = new LineDataSet(yValue, "");
        mLineDataSet.setDrawValues(false);

        //设置修饰折线
        mLineDataSet.setColor(Color.RED);
        mLineDataSet.setValueTextSize(12f);

        if (Utils.getSDKInt() >= 18)//Android4.3
            mLineDataSet.setFillColor(Color.parseColor("#FFB7BA"));
        else
            mLineDataSet.setFillColor(Color.BLACK);


        mLineDataSet.setFillColor(Color.parseColor("#FFB7BA"));
        mLineDataSet.setLineWidth(1f);
        mLineDataSet.setDrawCircles(false);
        mLineDataSet.setDrawFilled(true);
        mLineDataSet.setValueTextSize(10f);
        mLineDataSet.setMode(LineDataSet.Mode.LINEAR);
        mLineDataSet.setDrawFilled(true);
        mLineDataSet.setValueTextColor(Color.RED);
        mLineDataSet.setCircleColor(Color.RED);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(mLineDataSet);
        mLineChart.animateXY(1000, 1000);
        LineData mLineData = new LineData(xValues, dataSets);
        mLineChart.setData(mLineData);

    }


}
