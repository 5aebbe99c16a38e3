/*
 * Fills a PieChart with one data set built from the caller's entries and styles it as a hollow,
 * rotatable ring that shows percentage values. initPieChart builds the fixed labels, the colors
 * and the selection shift. It then hands the finished PieData to initDataStyle, which sets the
 * chart options, attaches the data, configures and hides the legend, and starts the animation.
 */
package com.jn.chart.manager;

import android.graphics.Color;
import android.util.DisplayMetrics;

import com.jn.chart.charts.PieChart;
import com.jn.chart.components.Legend;
import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;

import java.util.ArrayList;

public class PieChartManager {
    public static void initPieChart(PieChart pieChart, ArrayList<Entry> yValues, DisplayMetrics metrics) {

        // Slice labels are always the five strings "1" to "5", matching the five colors below, so
        // yValues is expected to hold five entries.
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            xValues.add(i + 1 + "");
        }

        PieDataSet mPieDataSet = new PieDataSet(yValues, "");
        mPieDataSet.setSliceSpace(0f);
        mPieDataSet.setValueTextSize(12f);
        mPieDataSet.setValueTextColor(Color.parseColor("#00000000"));

        //设置区域染色
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(255, 124, 114));
        colors.add(Color.rgb(252, 186, 119));
        colors.add(Color.rgb(255, 230, 188));
        colors.add(Color.rgb(155, 222, 255));
        colors.add(Color.rgb(144, 153, 221));

        mPieDataSet.setColors(colors);

        // Scales the selected-slice offset with screen density: 480 dpi gives 5 * 0.96 = 4.8, and
        // 160 dpi gives 1.6.
        float px = 5 * (metrics.densityDpi / 500f);
        mPieDataSet.setSelectionShift(px); // 选中态多出的长度

        PieData mPieData = new PieData(xValues, mPieDataSet);

        initDataStyle(pieChart, mPieData);


    }

    private static void initDataStyle(PieChart pieChart, PieData pieData) {


        // 设置中间的那个空心原圆的半径
        pieChart.setHoleRadius(50f);

        // 在绘制时会与空心圆之间产生一个透明圆环
        pieChart.setTransparentCircleRadius(30f);
        pieChart.setDescription("");

        pieChart.setDrawSliceText(true);//设置饼图上是否绘制内容的值
        pieChart.setDrawCenterText(true); // 饼状图中间可以添加文字

        pieChart.setDrawHoleEnabled(true);//设置饼图是否是空心

        pieChart.setRotationAngle(90f); // 初始旋转角度

        // 触摸旋转
        pieChart.setRotationEnabled(true);
        pieChart.setUsePercentValues(true);//设置饼图显示的值是否是百分比
        pieChart.setCenterTextSize(14f);//设置中间文字大小
        pieChart.setCenterTextColor(Color.parseColor("#F7483B"));

        //设置数据
        pieChart.setData(pieData);


        Legend mLegend = pieChart.getLegend();//设置比例图
        mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);//最右边显示


        //设置说明
        mLegend.setXEntrySpace(7f);

        // The legend is positioned and spaced above but then disabled, so those settings only show
        // if it is enabled later.
        mLegend.setEnabled(false);

        mLegend.setYEntrySpace(5f);
        mLegend.setTextSize(12f);

        pieChart.animateXY(1000, 1000);  //设置动画

    }

}
