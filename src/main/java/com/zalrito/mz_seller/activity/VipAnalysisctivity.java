/*
 * Builds a dealer's member-analysis screen with a consumption-frequency bar chart, a last-payment
 * pie chart with five labelled rows, and a daily new-member line chart. initDatas reads the dealer
 * id and sends three presenter requests for a seven-date window, and the presenter answers through
 * the DataAnalysisContract.View callbacks, each of which parses its data and hands it to a chart
 * manager. The toolbar's right button opens a popup whose items send the same three requests for
 * 7, 15 or 30 days and set lineTpye, which getNewVipPolyline later reads to pick the line chart
 * title. Two inner MarkerView classes write into the activity's tvNumber and tvPercent fields when
 * a chart point is highlighted.
 */
package com.zalrito.mz_seller.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.ConsumptionInfo;
import com.zalrito.mz_seller.bean.HistogramInfo;
import com.zalrito.mz_seller.bean.NewVipPolylineInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.DataAnalysisContract;
import com.zalrito.mz_seller.mvp.model.DataAnalysisModel;
import com.zalrito.mz_seller.mvp.presenter.DataAnalysisPresenter;
import com.zalrito.mz_seller.utils.PopupWindowUtil;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.TimeUtils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.LineChart;
import com.jn.chart.charts.PieChart;
import com.jn.chart.components.MarkerView;
import com.jn.chart.data.BarEntry;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.manager.BarChartManager;
import com.jn.chart.manager.LineMChartManager;
import com.jn.chart.manager.PieChartManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 用户分析
 */
public class VipAnalysisctivity extends BaseActivity<DataAnalysisPresenter,DataAnalysisModel> implements DataAnalysisContract.View{


    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    @BindView(R.id.lc_line_chart)
    LineChart mLineChar;

    @BindView(R.id.barChart)
    BarChart barChart;

    @BindView(R.id.mp_piechart)
    PieChart pieChart;

    /**
     * 会员总人数标签
     */
    @BindView(R.id.tv_all_vip)
    TextView tvAllVip;

    /**
     * 用户增长标签
     */
    @BindView(R.id.tv_growth_rate)
    TextView tvGrowthRate;
    /**
     * 时间段
     */
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tv_time_three)
    TextView tvTimeThree;
    @BindView(R.id.tv_time_four)
    TextView tvTimeFour;
    @BindView(R.id.tv_time_five)
    TextView tvTimeFive;
    /**
     * 百分比
     */
    @BindView(R.id.tv_percent_one)
    TextView tvPercentOne;
    @BindView(R.id.tv_percent_two)
    TextView tvPercentTwo;
    @BindView(R.id.tv_percent_three)
    TextView tvPercentThree;
    @BindView(R.id.tv_percent_four)
    TextView tvPercentFour;
    @BindView(R.id.tv_percent_five)
    TextView tvPercentFive;
    /**
     * 人数
     */
    @BindView(R.id.tv_person_one)
    TextView tvPersonOne;
    @BindView(R.id.tv_person_two)
    TextView tvPersonTwo;
    @BindView(R.id.tv_person_three)
    TextView tvPersonThree;
    @BindView(R.id.tv_person_four)
    TextView tvPersonFour;
    @BindView(R.id.tv_person_five)
    TextView tvPersonFive;


    /**
     * Title above the line chart; initLineChart rewrites it from lineTpye on every polyline
     * response.
     */
    @BindView(R.id.tv_datas)
    TextView tvDatas;

    /**
     * 图表弹出框上显示的TextView
     */
    private TextView tvNumber,tvPercent;

    /**
     * 折线图分为7天，15天，30天的日期数
     */
    private int lineTpye;
    /**
     * Replaced by a new instance on each showPopupWindow call; the menu listener dismisses
     * whichever instance is current.
     */
    private PopupWindow mPopupWindow;

    /**
     * Holds the most recent percentage strings from getLastpay, the same list that is passed to
     * initPieChart.
     */
    private List<String> percentageMap;
    /**
     * Read once in initDatas and reused by every request sent from the popup menu.
     */
    private int dealerId;

    private String mMonth;
    /**
     * 传入的分类数
     */
    private int column=5;
    /**
     * Member total from the last-payment response, shown as the pie chart's centre text.
     */
    private int totalPerson;
    /**
     * One decimal place for the percentage rows, e.g. 33.333 is shown as "33.3".
     */
    private DecimalFormat df = new DecimalFormat("0.0");
    @Override
    public int getLayoutId() {
        return R.layout.activity_analysis_bill;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; every mPresenter request below goes
        // through this wiring.
        mPresenter.setVM(this,mModel);
    }
    @Override
    public void initView() {
        // Constructing the two markers also assigns tvNumber and tvPercent, which their
        // refreshContent methods write into.
        final MarkerView mv = new MyMarkerView(this, R.layout.mark_view);
        final MarkerView mp = new PieChartMarkerView(this,R.layout.mark_mp_view);
        mLineChar.setMarkerView(mv);
        pieChart.setMarkerView(mp);
        // Starts the loading dialog and sends the first three requests.
        initDatas();
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        customToolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                showPopupWindow();
            }
        });
    }

    /**
     * Uses today and an offset of -6 as the date range, the same pair as the popup's first item,
     * and sets lineTpye to 1 to match that choice.
     */
    private void initDatas() {
        // The dialog is closed in getNewVipPolyline or showErrorTip.
        startProgressDialog("加载中...");
        // Dealer id comes from the "Info" preferences under the key "ID" and is sent with all
        // requests.
        dealerId = SPUtil.getInstance().init(this,"Info").getInt("ID");
        //当前日期
        String currentData = TimeUtils.getCurrentData();
        //7天前日期
        String specifyData=TimeUtils.getSpecifyData(-6);

        /**
         * 消费频率
         */
        mPresenter.getHistogramInfoRequest(dealerId,specifyData,currentData,column);
        /**
         * 用户分析
         */
        mPresenter.getLastpayRequest(dealerId);
        /**
         * 日新增会员
         */
        mPresenter.getNewVipPolylineRequest(dealerId,specifyData,currentData);

        /**
         * 弹出框点击哪一项，默认为1
         */
        lineTpye=1;
    }
    /**
     * 初始化线性表
     * @param mLineChar   折线图控件
     * @param xnewMember   线性表X轴数据
     * @param ynewMember   折线图Y轴数据
     * @param yMax      折线图Y轴最大值
     * @param lineTpye  用来区别线性图是7天、15天还是30天的
     **/
    private void initLineChart(LineChart mLineChar, List<String> xnewMember, List<String> ynewMember, int yMax, int lineTpye) {

        mLineChar.setDescription(null);
        // Only the values 1, 2 and 3 set a title; any other value leaves the previous text.
        if (lineTpye==1){
            tvDatas.setText("7天新增会员");
        }else if (lineTpye==2){
            tvDatas.setText("15天新增会员");
        }else if (lineTpye==3){
            tvDatas.setText("30天新增会员");
        }
        // Points use x = i + 1 because slot 0 is taken by the blank label added to months, e.g. y
        // values ["3","5"] become (3,1) and (5,2); a non-numeric string makes parseFloat throw
        // NumberFormatException.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i=0;i<ynewMember.size();i++){
            Float yValus = Float.parseFloat(ynewMember.get(i));
            values.add(new Entry(yValus, i+1));
        }
        ArrayList<String> months = new ArrayList<>();
        months.add("");
        for (int i=0;i<xnewMember.size();i++){
            // Labels longer than five characters keep only the text from index 6 on, e.g.
            // "abcdefghij" becomes "ghij" and a six-character label becomes empty; shorter labels
            // are kept whole.
            if (xnewMember.get(i).length()>5){
                months.add(xnewMember.get(i).substring(6,xnewMember.get(i).length()));
            }else{
                months.add(xnewMember.get(i));
            }
        }
        // Index labels "0" to "n" for n dates, one more than the data, so they line up with the
        // blank first month label.
        ArrayList<String> xValues = new ArrayList<>();
        for (int j = 0; j < xnewMember.size()+1; j++) {
            xValues.add( j+ "");
        }

        mLineChar.setDrawGridBackground(false);
        // 调用初始化折线图方法
        LineMChartManager.initLineChart(mLineChar, xValues, values, months,yMax,lineTpye);
    }

    /**initBarChart:(初始化图表). <br/>
     * @param context  context 上下文
     * @param barChart  图表表示
     * @param xBarlineval 传入的X轴坐标值
     * @param yBarlineval 传入的Y轴坐标值
     * @param yBarmax  传入的Y轴最大值
     */
    private void initBarChart(Context context, BarChart barChart, List<String> xBarlineval, List<String> yBarlineval, int yBarmax) {
        // 不显示描述
        barChart.setDescription(null);

        // A label containing "+" loses its last two characters and gets the suffix 次以上, e.g. a
        // four-character label keeps its first two; labels without "+" pass through unchanged.
        ArrayList<String> xValues = new ArrayList<>();
        for (String xBardata : xBarlineval) {
            if (xBardata.contains("+")){
                String lastBar = xBardata.substring(0, xBardata.length() - 2);
                xValues.add(lastBar+"次以上");
            }else {
                xValues.add(xBardata);
            }

        }
        // y轴的数据
        ArrayList<BarEntry> yValues = new ArrayList<>();
        // Bar x indexes start at 0, unlike the line chart's, which start at 1; each y string is
        // parsed to a float.
        for (int i = 0; i < yBarlineval.size(); i++) {
            float yBarValue = Float.parseFloat(yBarlineval.get(i));
            yValues.add(new BarEntry(yBarValue, i));
        }
        //通过xValues和yValues初始化柱形图
        BarChartManager.initBarChart(context, barChart, xValues, yValues,yBarmax);
    }



    /**
     * 柱状图返回值
     * @param info
     */
    @Override
    public void getHistogramInfo(Object info) {

        // A null or empty response still draws a chart: five zero buckets with a y maximum of 4.
        if (info==null || info.toString().length()<=0){
            List<String> xlineval=new ArrayList<>();
            xlineval.add("0-1次");
            xlineval.add("2-3次");
            xlineval.add("4-5次");
            xlineval.add("6-7次");
            xlineval.add("8次以上");
            List<String> ylineval=new ArrayList<>();
            ylineval.add("0");
            ylineval.add("0");
            ylineval.add("0");
            ylineval.add("0");
            ylineval.add("0");
            initBarChart(this,barChart,xlineval,ylineval,4);
        }else {
            // Otherwise the response text is parsed as JSON into HistogramInfo, and its labels,
            // values and maximum go straight to initBarChart.
            HistogramInfo histogramInfo = new Gson().fromJson(info.toString(),HistogramInfo.class);
            List<String> xBarlineval = histogramInfo.getXval();
            List<String> yBarlineval = histogramInfo.getYval();
            int yBarmax = histogramInfo.getYmax();
            Log.d("test", "end");
            initBarChart(this,barChart,xBarlineval,yBarlineval,yBarmax);
        }


    }

    /**
     * 饼图
     * @param info
     */
    @Override
    public void getLastpay(ConsumptionInfo info) {
        // A null response leaves every row and the pie chart unchanged; otherwise indexes 0 to 4
        // are read, so each list must hold at least five entries.
        if (info!=null){
            totalPerson = info.getTotal();
            List<String> amountMap = info.getAmountMap();
            List<String> nameMap = info.getNameMap();
            percentageMap = info.getPercentageMap();
            tvTimeOne.setText(nameMap.get(0));
            tvTimeTwo.setText(nameMap.get(1));
            tvTimeThree.setText(nameMap.get(2));
            tvTimeFour.setText(nameMap.get(3));
            tvTimeFive.setText(nameMap.get(4));
            String s1=percentageMap.get(0);
            String s2=percentageMap.get(1);
            String s3=percentageMap.get(2);
            String s4=percentageMap.get(3);
            String s5=percentageMap.get(4);
            // When every percentage string is shorter than two characters, only the five name
            // labels are updated and the method returns before the percent rows, person rows and
            // pie chart are touched.
            if (s1.length()<2 && s2.length()<2 && s3.length()<2 && s4.length()<2 && s4.length()<2 && s5.length()<2){
                return;
            }
            // Each percentage loses its last character and is reformatted to one decimal, e.g.
            // "25.37%" becomes "25.37" and is shown as "25.4%"; a one-character value becomes "0"
            // and is shown as "0.0%".
            String pOne=stripPercent(s1);
            String pTwo=stripPercent(s2);
            String pThree=stripPercent(s3);
            String pFour=stripPercent(s4);
            String pFive=stripPercent(s5);
            tvPercentOne.setText(df.format(Double.parseDouble(pOne))+"%");
            tvPercentTwo.setText(df.format(Double.parseDouble(pTwo))+"%");
            tvPercentThree.setText(df.format(Double.parseDouble(pThree))+"%");
            tvPercentFour.setText(df.format(Double.parseDouble(pFour))+"%");
            tvPercentFive.setText(df.format(Double.parseDouble(pFive))+"%");
            tvPersonOne.setText(amountMap.get(0)+"人");
            tvPersonTwo.setText(amountMap.get(1)+"人");
            tvPersonThree.setText(amountMap.get(2)+"人");
            tvPersonFour.setText(amountMap.get(3)+"人");
            tvPersonFive.setText(amountMap.get(4)+"人");
            // The pie chart is built from the same percentage strings, with the member total in
            // the centre.
            initPieChart(pieChart,percentageMap,totalPerson);
        }

    }


    /**
     * 设置饼状图
     **/
    private void initPieChart(PieChart pieChart,List<String> percentageMap,int totalPerson) {

        // An empty string anywhere in the list aborts the whole pie setup and leaves the chart
        // unchanged; a one-character string becomes 0 through stripPercent, and slices are indexed
        // from 0.
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < percentageMap.size(); i++) {
            String pieValues = percentageMap.get(i);
            if (pieValues.length()<1){
                return;
            }
            String pieValue = stripPercent(pieValues);
            yValues.add(new Entry(Float.parseFloat(pieValue), i));
        }
        pieChart.setCenterText(totalPerson+"人");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        PieChartManager.initPieChart(pieChart, yValues, metrics);
    }

    /**
     * 去掉百分比末尾的字符，过短的值按0处理
     */
    private static String stripPercent(String s) {
        // Drops the last character, e.g. "40%" becomes "40"; strings of length 0 or 1 yield "0" so
        // that parsing never sees an empty value.
        if (s.length()<2){
            return "0";
        }
        return s.substring(0,s.length()-1);
    }

    /**
     * 折线图返回值
     * @param info
     */
    @Override
    public void getNewVipPolyline(NewVipPolylineInfo info) {
        // The loading dialog closes as soon as this response arrives, whether or not info is null.
        stopProgressDialog();
        if (info!=null) {
            List<String> xnewMember = info.getXnewMember();
            List<String> ynewMember = info.getYnewMember();
            int yNewMax = info.getYnewMax();
            String growthRate = info.getGrowthRate();
            int memberAll = info.getMemberAll();
            DecimalFormat mDf = new DecimalFormat("0.00");
            // The rate is formatted only when it is longer than three characters and contains "%",
            // e.g. "5.5%" becomes "5.50%"; values such as "0%" fall back to a fixed 0.0% text, and
            // the member total is shown in both branches.
            if (growthRate.length()>3 && growthRate.contains("%")){
                String growths = growthRate.substring(0, growthRate.length() - 1);
                tvGrowthRate.setText("较上1天上升"+mDf.format(Double.parseDouble(growths))+"%");
                tvAllVip.setText(""+memberAll);
            }else {
                tvAllVip.setText(""+memberAll);
                tvGrowthRate.setText("较上1天上升0.0%");
            }
             // lineTpye holds the value set by the last date-range choice, or 1 after initDatas.
             initLineChart(mLineChar,xnewMember,ynewMember,yNewMax,lineTpye);
        }
    }

    /**
     * Inflates a new menu view on each call, and one shared listener handles all three items by
     * view id.
     */
    private View getPopupWindowContentView() {
        // 一个自定义的布局，作为显示的内容
        int layoutId = R.layout.popup_content_layout;
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item sends the same three requests with today as the end date and an offset
                // of -6, -14 or -29 as the start, then sets lineTpye to 1, 2 or 3 for
                // getNewVipPolyline to read.
                switch (v.getId()) {
                    //1表示7天  2表示15天  3表示30天
                    case R.id.menu_item1:
                        //当前日期
                        String current7Data = TimeUtils.getCurrentData();
                        //7天前日期
                        String specify7Data=TimeUtils.getSpecifyData(-6);
                        mPresenter.getHistogramInfoRequest(dealerId,specify7Data,current7Data,column);
                        mPresenter.getLastpayRequest(dealerId);
                        mPresenter.getNewVipPolylineRequest(dealerId,specify7Data,current7Data);
                        lineTpye=1;
                        break;
                    case R.id.menu_item2:
                        //当前日期
                        String current15Data = TimeUtils.getCurrentData();
                        //15天前日期
                        String specify15Data=TimeUtils.getSpecifyData(-14);
                        mPresenter.getHistogramInfoRequest(dealerId,specify15Data,current15Data,column);
                        mPresenter.getLastpayRequest(dealerId);
                        mPresenter.getNewVipPolylineRequest(dealerId,specify15Data,current15Data);
                        lineTpye=2;
                        break;
                    case R.id.menu_item3:
                        //当前日期
                        String current30Data = TimeUtils.getCurrentData();
                        //30天前日期
                        String specify30Data=TimeUtils.getSpecifyData(-29);
                        mPresenter.getHistogramInfoRequest(dealerId,specify30Data,current30Data,column);
                        mPresenter.getLastpayRequest(dealerId);
                        mPresenter.getNewVipPolylineRequest(dealerId,specify30Data,current30Data);
                        lineTpye=3;
                        break;
                }
                // The listener belongs to the view inflated for the current popup, so it dismisses
                // mPopupWindow once any item is handled.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };
        view.findViewById(R.id.menu_item1).setOnClickListener(menuItemOnClickListener);
        view.findViewById(R.id.menu_item2).setOnClickListener(menuItemOnClickListener);
        view.findViewById(R.id.menu_item3).setOnClickListener(menuItemOnClickListener);

        return view;
    }

    private void showPopupWindow() {
        View contentView = getPopupWindowContentView();
        // The popup wraps its content and is focusable, and a background drawable is set on it
        // before it is shown.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        // 设置好参数之后再show
        int[] windowPos = PopupWindowUtil.calculatePopWindowPos(customToolBar, contentView);
        // The position computed against the toolbar is moved 50 pixels left and 20 pixels down,
        // e.g. (600, 120) becomes (550, 140), and then used as the top-start offset.
        int xOff = 50;// 可以自己调整偏移
        int yOff = 20;// 可以自己调整偏移
        windowPos[0] -= xOff;
        windowPos[1] += yOff;
        mPopupWindow.showAtLocation(customToolBar, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {
        // The dialog is closed for every error, but a toast appears only for the exact
        // network-unavailable message; any other error shows nothing.
        stopProgressDialog();
        if (TextUtils.equals(msg,"网络不可用,请检查你的网络")) {
            ToastUtils.toast(msg);
        }

    }

    /**
     * 线性图弹出框
     */
    private class MyMarkerView extends MarkerView {


        /**
         * Sets the activity's tvNumber field from the marker layout, so the field holds the view
         * of the last MyMarkerView created.
         */
        public MyMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            tvNumber = (TextView) findViewById(R.id.tv_number);
        }
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // The value is truncated to an integer for display, e.g. 7.9 is shown as "7".
            int n = (int) e.getVal();
            tvNumber.setText(""+n);
        }
        @Override
        public int getXOffset(float xpos) {
            // 设置此MarkerView的显示位置偏移量
            return -(getWidth()/2);
        }
        @Override
        public int getYOffset(float ypos) {
            return -getHeight();
        }
    }

    /**
     * 饼状图弹出框
     */
    private class PieChartMarkerView extends MarkerView {


        public PieChartMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            // Sets the activity's tvPercent field from the marker layout, for refreshContent to
            // write into.
            tvPercent = (TextView) findViewById(R.id.tv_percent);
        }
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // Values whose float text is longer than five characters are shown with one decimal,
            // e.g. 33.333332 becomes "33.3%"; shorter ones print as they are, e.g. 25.5 becomes
            // "25.5%" and 100.0 becomes "100.0%".
            float n = e.getVal();
            if (String.valueOf(n).length()>5){
                DecimalFormat df = new DecimalFormat("0.0");
                tvPercent.setText(df.format(n)+"%");
            }else{
                tvPercent.setText(n + "%");
            }

        }
        @Override
        public int getXOffset(float xpos) {
            // 设置此MarkerView的显示位置偏移量
            return -(getWidth()/2);
        }
        /**
         * Same offsets as the line marker, so the popup sits centred above the highlighted slice.
         */
        @Override
        public int getYOffset(float ypos) {
            return -getHeight();
        }
    }

}
