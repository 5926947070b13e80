/*
 * Declares the binding type for the timetable layout, a weekly schedule screen. The layout has a
 * strip of seven day cells, Monday through Sunday, and each cell has a FrameLayout, a count
 * TextView and a date TextView. Around the strip are a month label, a message count, four icons, a
 * horizontal slide view, a pull-to-refresh list and an included empty-state binding. One bindable
 * variable, a TimetableFragment presenter, is exposed through getPresenter. Its setter is
 * abstract, so a concrete subclass must store the value. The static inflate and bind overloads all
 * resolve to DataBindingUtil with the fragment_timetable layout id.
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeren.teacher.timetable.HorizontalSlideView;
import com.valmeren.teacher.timetable.TimetableFragment;
import com.valmeren.teacher.view.PullRefreshLayout;
import com.landerix.teacher.R;

public abstract class FragmentTimetableBinding extends ViewDataBinding {
  @NonNull
  public final TextView msgCount;

  @NonNull
  public final HorizontalSlideView timetableDate;

  @NonNull
  public final ViewEmptyBinding timetableEmpty;

  @NonNull
  public final FrameLayout timetableFriday;

  @NonNull
  public final TextView timetableFridayCount;

  @NonNull
  public final TextView timetableFridayDate;

  @NonNull
  public final RecyclerView timetableList;

  @NonNull
  public final ImageView timetableMessage;

  @NonNull
  public final FrameLayout timetableMonday;

  @NonNull
  public final TextView timetableMondayCount;

  @NonNull
  public final TextView timetableMondayDate;

  @NonNull
  public final TextView timetableMonth;

  @NonNull
  public final PullRefreshLayout timetableRefresh;

  @NonNull
  public final FrameLayout timetableSaturday;

  @NonNull
  public final TextView timetableSaturdayCount;

  @NonNull
  public final TextView timetableSaturdayDate;

  @NonNull
  public final ImageView timetableSchedule;

  @NonNull
  public final ImageView timetableSearch;

  @NonNull
  public final FrameLayout timetableSunday;

  @NonNull
  public final TextView timetableSundayCount;

  @NonNull
  public final TextView timetableSundayDate;

  @NonNull
  public final ImageView timetableTextbook;

  @NonNull
  public final FrameLayout timetableThursday;

  @NonNull
  public final TextView timetableThursdayCount;

  @NonNull
  public final TextView timetableThursdayDate;

  @NonNull
  public final FrameLayout timetableTuesday;

  @NonNull
  public final TextView timetableTuesdayCount;

  @NonNull
  public final TextView timetableTuesdayDate;

  @NonNull
  public final FrameLayout timetableWednesday;

  @NonNull
  public final TextView timetableWednesdayCount;

  @NonNull
  public final TextView timetableWednesdayDate;
  /**
   * Holds the presenter given to setPresenter; getPresenter reads this field directly and returns
   * null until one is set.
   */
  @Bindable
  protected TimetableFragment mPresenter;

  /**
   * The view parameters follow the alphabetical order of the field names. A subclass must pass
   * them in exactly this order, because swapping two arguments of the same type still compiles but
   * puts the wrong view in each field.
   */
  protected FragmentTimetableBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView msgCount, HorizontalSlideView timetableDate,
      ViewEmptyBinding timetableEmpty, FrameLayout timetableFriday, TextView timetableFridayCount,
      TextView timetableFridayDate, RecyclerView timetableList, ImageView timetableMessage,
      FrameLayout timetableMonday, TextView timetableMondayCount, TextView timetableMondayDate,
      TextView timetableMonth, PullRefreshLayout timetableRefresh, FrameLayout timetableSaturday,
      TextView timetableSaturdayCount, TextView timetableSaturdayDate, ImageView timetableSchedule,
      ImageView timetableSearch, FrameLayout timetableSunday, TextView timetableSundayCount,
      TextView timetableSundayDate, ImageView timetableTextbook, FrameLayout timetableThursday,
      TextView timetableThursdayCount, TextView timetableThursdayDate, FrameLayout timetableTuesday,
      TextView timetableTuesdayCount, TextView timetableTuesdayDate, FrameLayout timetableWednesday,
      TextView timetableWednesdayCount, TextView timetableWednesdayDate) {
    super(bindingComponent, root, localFieldCount);
    this.msgCount = msgCount;
    this.timetableDate = timetableDate;
    this.timetableEmpty = timetableEmpty;
    // Registers the included empty-state binding as a child of this one, right after it is stored.
    setContainedBinding(this.timetableEmpty);
    this.timetableFriday = timetableFriday;
    this.timetableFridayCount = timetableFridayCount;
    this.timetableFridayDate = timetableFridayDate;
    this.timetableList = timetableList;
    this.timetableMessage = timetableMessage;
    this.timetableMonday = timetableMonday;
    this.timetableMondayCount = timetableMondayCount;
    this.timetableMondayDate = timetableMondayDate;
    this.timetableMonth = timetableMonth;
    this.timetableRefresh = timetableRefresh;
    this.timetableSaturday = timetableSaturday;
    this.timetableSaturdayCount = timetableSaturdayCount;
    this.timetableSaturdayDate = timetableSaturdayDate;
    this.timetableSchedule = timetableSchedule;
    this.timetableSearch = timetableSearch;
    this.timetableSunday = timetableSunday;
    this.timetableSundayCount = timetableSundayCount;
    this.timetableSundayDate = timetableSundayDate;
    this.timetableTextbook = timetableTextbook;
    this.timetableThursday = timetableThursday;
    this.timetableThursdayCount = timetableThursdayCount;
    this.timetableThursdayDate = timetableThursdayDate;
    this.timetableTuesday = timetableTuesday;
    this.timetableTuesdayCount = timetableTuesdayCount;
    this.timetableTuesdayDate = timetableTuesdayDate;
    this.timetableWednesday = timetableWednesday;
    this.timetableWednesdayCount = timetableWednesdayCount;
    this.timetableWednesdayDate = timetableWednesdayDate;
  }

  @Nullable
  public TimetableFragment getPresenter() {
    return mPresenter;
  }

  /**
   * Each concrete binding decides how a new presenter is stored and when the views are bound
   * again.
   */
  public abstract void setPresenter(@Nullable TimetableFragment presenter);

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding class that belongs to this layout
    // id. When attachToRoot is true, the inflated view is added to root.
    return (FragmentTimetableBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_timetable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false are passed, so the view is left detached for the caller to place.
    return (FragmentTimetableBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_timetable, null, false, component);
  }

  public static FragmentTimetableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTimetableBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated. The view must come from fragment_timetable, or the
    // cast fails.
    return (FragmentTimetableBinding)bind(component, view, R.layout.fragment_timetable);
  }
}
