/*
 * Sets up a bar chart to show a single series of bar values against a fixed vertical scale.
 * initBarChart styles the chart in place: touch and the legend are off, the x axis is at the
 * bottom, and the left axis is pinned from 0 to yMax with whole-number labels. The right axis is
 * hidden. The last steps wrap the entries in a data set, attach it to the chart and start a
 * one-second animation.
 */
package com.jn.chart.manager;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.charts.BarChart;
import com.jn.chart.components.Legend;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.formatter.YAxisValueFormatter;

import java.util.ArrayList;

public class BarChartManager {

    /**
     * Draws one red bar per x value, with touch turned off. yMax fixes the top of the left axis,
     * which is split into four equal steps from 0.
     */
    public static void initBarChart(Context context, BarChart barChart, ArrayList<String> xValues, ArrayList<BarEntry> yValues, int yMax) {

        //禁止触摸
        barChart.setTouchEnabled(false);

        // With one data set and an empty label, a legend would have nothing useful to show.
        Legend mLegend = barChart.getLegend();
        mLegend.setEnabled(false);

        /***X轴 设置***/
        XAxis xAxis = barChart.getXAxis();
        // X轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(11f);
        // 设置X轴线的颜色
        xAxis.setAxisLineColor(Color.parseColor("#F0EAEC"));

        /*************Y轴的样式*********************/
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Five labels, forced onto exact steps, so yMax=100 gives 0, 25, 50, 75 and 100.
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));
        leftAxis.setTextSize(12);
        //数值设置，以下两项的设置文字是图表最上到最下
        leftAxis.setAxisMaxValue(yMax);
        leftAxis.setAxisMinValue(0);
        leftAxis.setGridColor(Color.parseColor("#F0EAEC"));
        // Steps that fall between whole numbers are rounded, so yMax=10 shows 0, 3, 5, 8 and 10,
        // because Math.round turns 2.5 into 3 and 7.5 into 8.
        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Counts of people: shown as whole numbers.
                return Math.round(value) + "";
            }
        });
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false); //不显示Y轴右边的线及文字

        /** 柱形 **/
        BarDataSet mBarDataSet = new BarDataSet(yValues, "");
        mBarDataSet.setColor(Color.parseColor("#FFB7BA"));
        mBarDataSet.setValueTextSize(10f);
        mBarDataSet.setValueTextColor(Color.RED);

        // xValues gives the label text under the bars, and yValues gives their heights.
        BarData mBarData = new BarData(xValues, mBarDataSet);
        barChart.setData(mBarData);
        // Both axes animate over 1000 ms each.
        barChart.animateXY(1000, 1000);
    }
}
