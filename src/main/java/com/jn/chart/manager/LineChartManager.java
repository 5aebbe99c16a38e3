/*
 * Builds a single red, filled line on a LineChart from label and entry lists, with fixed legend
 * and axis styling. initLineChart first calls initDataStyle for the legend, X-axis and right-axis
 * setup. It then wraps the entries in one data set, attaches it, sets drawing flags on each set,
 * starts the animations and redraws. The series label comes from a static field that setLineName
 * writes, so every chart built here shares it.
 */
package com.jn.chart.manager;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.animation.Easing;
import com.jn.chart.charts.LineChart;
import com.jn.chart.components.Legend;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.interfaces.datasets.ILineDataSet;
import com.jn.chart.utils.Utils;

import java.util.ArrayList;

public class LineChartManager {

    /**
     * Series label, null until setLineName runs. It must run before initLineChart to take effect,
     * because the value is read only when the data set is built.
     */
    private static String lineName = null;

    public static void initLineChart(Context context, LineChart mLineChart, ArrayList<String> xValues, ArrayList<Entry> yValue) {

        // Runs first so that the setTouchEnabled(false) below overrides the true it sets;
        // reversing these steps would leave touch enabled.
        initDataStyle(context, mLineChart);

        //禁止墙体缩放
        mLineChart.setTouchEnabled(false);
        LineDataSet mLineDataSet = new LineDataSet(yValue, lineName);
        //设置修饰折线
        mLineDataSet.setColor(Color.RED);
        mLineDataSet.setValueTextSize(12f);
        mLineDataSet.setCircleColor(Color.DKGRAY);
        //允许值描述
        mLineDataSet.setDrawValues(true);

        // API level 18 or higher gets a pink fill, and older levels fall back to black.
        if (Utils.getSDKInt() >= 18)//Android4.3
            mLineDataSet.setFillColor(Color.parseColor("#FFACB0"));
        else
            mLineDataSet.setFillColor(Color.BLACK);
        ArrayList<ILineDataSet> mLineDataSets = new ArrayList<>();
        mLineDataSets.add(mLineDataSet);
        LineData mLineData = new LineData(xValues, mLineDataSets);
        mLineChart.setData(mLineData);

        //遍历Data的Set,设置每一条折线的样式，是否显示目标点
        for (ILineDataSet set : mLineDataSets) {
            LineDataSet lineDataSet = (LineDataSet) set;
            lineDataSet.setDrawCircles(false);
        }

        for (ILineDataSet set : mLineDataSets) {
            LineDataSet lineDataSet = (LineDataSet) set;
            lineDataSet.setDrawFilled(true);
        }

        mLineChart.animateY(1000, Easing.EasingOption.Linear);//Y轴附近
        mLineChart.animateX(1000, Easing.EasingOption.Linear);//X轴附近
        //刷新数据
        mLineChart.invalidate();
    }

    private static void initDataStyle(Context context, LineChart mLineChart) {
        //禁用意味着X和Y轴和墙体都不会缩放
        mLineChart.setTouchEnabled(true);

        //底部说明条形
        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(false);

        //设置X轴样式
        XAxis xAxis = mLineChart.getXAxis();
        //X轴显示在顶部还是底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴绘制的颜色
        xAxis.setAxisLineColor(Color.parseColor("#F0EAEC"));
        //X轴宽度
        xAxis.setAxisLineWidth(1);
        //网格线
        xAxis.setDrawGridLines(false);
        //开启X轴
        xAxis.setEnabled(true);

        //Y轴
        YAxis rightAxis = mLineChart.getAxisRight();

        //右边Y轴
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setEnabled(false);
        rightAxis.setLabelCount(5, false);
        rightAxis.setAxisLineColor(Color.WHITE);
        rightAxis.setAxisLineWidth(1f);
        rightAxis.setTextSize(12);
        rightAxis.setAxisMaxValue(40);
        rightAxis.setAxisMinValue(0);
        rightAxis.resetAxisMaxValue();
        
    }

    public static void setLineName(String lineName) {
        LineChartManager.lineName = lineName;
    }
}
