/*
 * Declares the chapter-list screen's binding: a title bar, a search type label, a search input, a
 * LoadMoreRecyclerView, and the binding of an included empty-state layout. It has no bindable
 * variable. The static inflate and bind overloads all route to DataBindingUtil.inflate or
 * ViewDataBinding.bind for the activity_chapter_list layout, supplying the default component when
 * the caller passes none.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.valmeren.teacher.view.TitleBar;
import com.landerix.teacher.R;

public abstract class ActivityChapterListBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreRecyclerView chapterList;

  /**
   * This is a nested binding rather than a view, so callers reach the empty-state views through
   * its own fields.
   */
  @NonNull
  public final ViewEmptyBinding chapterListEmpty;

  @NonNull
  public final EditText chapterListSearchInput;

  @NonNull
  public final TextView chapterListSearchType;

  @NonNull
  public final TitleBar chapterListTitle;

  protected ActivityChapterListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LoadMoreRecyclerView chapterList, ViewEmptyBinding chapterListEmpty, EditText chapterListSearchInput, TextView chapterListSearchType, TitleBar chapterListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterList = chapterList;
    this.chapterListEmpty = chapterListEmpty;
    // Registering the nested binding with this one makes its changes come back through
    // onFieldChange; the subclass reserves one local field for it.
    setContainedBinding(this.chapterListEmpty);
    this.chapterListSearchInput = chapterListSearchInput;
    this.chapterListSearchType = chapterListSearchType;
    this.chapterListTitle = chapterListTitle;
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the parent only supplies layout parameters, and the view is not
    // added to it.
    return DataBindingUtil.<ActivityChapterListBinding>inflate(inflater, R.layout.activity_chapter_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null, so the root view comes back detached and without parent-derived layout
    // parameters.
    return DataBindingUtil.<ActivityChapterListBinding>inflate(inflater, R.layout.activity_chapter_list, null, false, bindingComponent);
  }

  public static ActivityChapterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChapterListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChapterListBinding)bind(bindingComponent, view, R.layout.activity_chapter_list);
  }
}
