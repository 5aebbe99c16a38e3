/*
 * Binds the activity's annotated view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it to the target. unbind sets every bound field and the stored target to null.
 */
package com.zalrito.mz_seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.LineChart;
import com.jn.chart.charts.PieChart;

/**
 * Generic over the activity type so that subclasses of VipAnalysisctivity can use the same
 * binding.
 */
public class VipAnalysisctivity_ViewBinding<T extends VipAnalysisctivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each lookup is "required", so a missing id or a view of another type fails with the quoted
   * field name in the message instead of leaving the field null.
   */
  @UiThread
  public VipAnalysisctivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.ct_toobar, "field 'customToolBar'", CustomToolBar.class);
    target.mLineChar = Utils.findRequiredViewAsType(source, R.id.lc_line_chart, "field 'mLineChar'", LineChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.mp_piechart, "field 'pieChart'", PieChart.class);
    target.tvAllVip = Utils.findRequiredViewAsType(source, R.id.tv_all_vip, "field 'tvAllVip'", TextView.class);
    target.tvGrowthRate = Utils.findRequiredViewAsType(source, R.id.tv_growth_rate, "field 'tvGrowthRate'", TextView.class);
    target.tvTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvTimeOne'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    target.tvTimeThree = Utils.findRequiredViewAsType(source, R.id.tv_time_three, "field 'tvTimeThree'", TextView.class);
    target.tvTimeFour = Utils.findRequiredViewAsType(source, R.id.tv_time_four, "field 'tvTimeFour'", TextView.class);
    target.tvTimeFive = Utils.findRequiredViewAsType(source, R.id.tv_time_five, "field 'tvTimeFive'", TextView.class);
    target.tvPercentOne = Utils.findRequiredViewAsType(source, R.id.tv_percent_one, "field 'tvPercentOne'", TextView.class);
    target.tvPercentTwo = Utils.findRequiredViewAsType(source, R.id.tv_percent_two, "field 'tvPercentTwo'", TextView.class);
    target.tvPercentThree = Utils.findRequiredViewAsType(source, R.id.tv_percent_three, "field 'tvPercentThree'", TextView.class);
    target.tvPercentFour = Utils.findRequiredViewAsType(source, R.id.tv_percent_four, "field 'tvPercentFour'", TextView.class);
    target.tvPercentFive = Utils.findRequiredViewAsType(source, R.id.tv_percent_five, "field 'tvPercentFive'", TextView.class);
    target.tvPersonOne = Utils.findRequiredViewAsType(source, R.id.tv_person_one, "field 'tvPersonOne'", TextView.class);
    target.tvPersonTwo = Utils.findRequiredViewAsType(source, R.id.tv_person_two, "field 'tvPersonTwo'", TextView.class);
    target.tvPersonThree = Utils.findRequiredViewAsType(source, R.id.tv_person_three, "field 'tvPersonThree'", TextView.class);
    target.tvPersonFour = Utils.findRequiredViewAsType(source, R.id.tv_person_four, "field 'tvPersonFour'", TextView.class);
    target.tvPersonFive = Utils.findRequiredViewAsType(source, R.id.tv_person_five, "field 'tvPersonFive'", TextView.class);
    target.tvDatas = Utils.findRequiredViewAsType(source, R.id.tv_datas, "field 'tvDatas'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.customToolBar = null;
    target.mLineChar = null;
    target.barChart = null;
    target.pieChart = null;
    target.tvAllVip = null;
    target.tvGrowthRate = null;
    target.tvTimeOne = null;
    target.tvTimeTwo = null;
    target.tvTimeThree = null;
    target.tvTimeFour = null;
    target.tvTimeFive = null;
    target.tvPercentOne = null;
    target.tvPercentTwo = null;
    target.tvPercentThree = null;
    target.tvPercentFour = null;
    target.tvPercentFive = null;
    target.tvPersonOne = null;
    target.tvPersonTwo = null;
    target.tvPersonThree = null;
    target.tvPersonFour = null;
    target.tvPersonFive = null;
    target.tvDatas = null;

    // Cleared last so that a repeated unbind hits the check above.
    this.target = null;
  }
}
