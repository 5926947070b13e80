/*
 * Declares the view handles for the monthly salary detail layout plus two bindable variables: a
 * MonthSalaryDetailActivity presenter and a PaymentMonthBean.TeacherPayment record. The setters
 * are abstract so the concrete binding can flag what changed and schedule a rebind; the getters
 * just return the stored fields. Instances come from inflate, which builds
 * R.layout.activity_month_salary_detail, or from bind on an existing view of that layout.
 * Overloads without a DataBindingComponent use DataBindingUtil's default component.
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmeren.teacher.user.salary.MonthSalaryDetailActivity;
import com.valmeren.teacher.user.salary.PaymentMonthBean;
import com.landerix.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMonthSalaryDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalIncomeTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only through setPresenter. The layout reads its year_month and month fields and calls
   * its chooseMonth on a date tap.
   */
  @Bindable
  protected MonthSalaryDetailActivity mPresenter;

  /**
   * Read on each rebind to fill the three amount texts and the total. While it is null, every
   * amount is treated as 0.
   */
  @Bindable
  protected PaymentMonthBean.TeacherPayment mData;

  protected ActivityMonthSalaryDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout headerLayout, MagicIndicator indicator, TextView tvDate,
      TextView tvTitle, TextView tvTotalIncome, TextView tvTotalIncomeTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.indicator = indicator;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalIncomeTitle = tvTotalIncomeTitle;
    this.viewPager = viewPager;
  }

  /**
   * The concrete setter stores the presenter, sets its dirty bit, notifies property 4 and requests
   * a rebind.
   */
  public abstract void setPresenter(@Nullable MonthSalaryDetailActivity presenter);

  @Nullable
  public MonthSalaryDetailActivity getPresenter() {
    return mPresenter;
  }

  /**
   * The concrete setter stores the record, sets its dirty bit, notifies property 3 and requests a
   * rebind.
   */
  public abstract void setData(@Nullable PaymentMonthBean.TeacherPayment data);

  @Nullable
  public PaymentMonthBean.TeacherPayment getData() {
    return mData;
  }

  @NonNull
  public static ActivityMonthSalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload behaves like the four-argument one with
    // DataBindingUtil's defaults.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonthSalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMonthSalaryDetailBinding>inflate(inflater, R.layout.activity_month_salary_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMonthSalaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonthSalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root is detached and the caller must attach it.
    return DataBindingUtil.<ActivityMonthSalaryDetailBinding>inflate(inflater, R.layout.activity_month_salary_detail, null, false, bindingComponent);
  }

  public static ActivityMonthSalaryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMonthSalaryDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast to this type, so view should come from activity_month_salary_detail.
    return (ActivityMonthSalaryDetailBinding)bind(bindingComponent, view, R.layout.activity_month_salary_detail);
  }
}
