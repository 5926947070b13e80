/*
 * Binds NewAddGroupActivity's member grid, name field, delete text and title bar by id, checking
 * each view's type. No click listeners are attached here because the activity sets its own. unbind
 * nulls the four fields and the target, and a second call throws IllegalStateException.
 */
package com.valmeren.teacher.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeren.teacher.view.TitleBar;
import com.landerix.teacher.R;

public class NewAddGroupActivity_ViewBinding<T extends NewAddGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewAddGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A layout missing any of these ids fails here with an exception naming the field.
    target.rvTeamMembers = Utils.findRequiredViewAsType(source, R.id.rvTeamMembers, "field 'rvTeamMembers'", RecyclerView.class);
    target.mNamEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNamEt'", EditText.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'mDeleteTv'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvTeamMembers = null;
    target.mNamEt = null;
    target.mDeleteTv = null;
    target.mTitleBar = null;

    this.target = null;
  }
}
