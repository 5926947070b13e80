/*
 * Hooks up the cancel-lesson and start-lesson views of a FrogNotificationFragment so that clicks
 * on either go to the fragment's single onViewClicked(View) handler. unbind then detaches the
 * listeners and drops the view references. The target's handler has to tell the two views apart by
 * id.
 */
package com.valmeren.teacher.lesson.fregment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.teacher.R;

public class FrogNotificationFragment_ViewBinding<T extends FrogNotificationFragment> implements Unbinder {
    protected T target;

    private View cancelLessonView;
    private View startLessonView;

    @UiThread
    public FrogNotificationFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails with an error message built from the description string when the
        // id is missing from source, so both views must exist in the inflated layout.
        cancelLessonView = Utils.findRequiredView(source, R.id.cancel_lesson, "method 'onViewClicked'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap reaches onViewClicked once.
        cancelLessonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        startLessonView = Utils.findRequiredView(source, R.id.start_lesson, "method 'onViewClicked'");
        startLessonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of a successful unbind, so a second call reaches this throw
        // instead of touching the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        cancelLessonView.setOnClickListener(null);
        cancelLessonView = null;
        startLessonView.setOnClickListener(null);
        startLessonView = null;

        this.target = null;
    }
}
