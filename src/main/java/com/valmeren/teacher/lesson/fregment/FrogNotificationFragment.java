/*
 * A title-less dialog with two buttons that hands the teacher's choice to a listener.
 * createInstance is how to get one with a listener; the listener lives in a plain field, not in
 * the arguments, so a dialog the system recreates has a null listener and its buttons only close
 * it.
 */
package com.valmeren.teacher.lesson.fregment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landerix.teacher.R;

/**
 * Asks before a lesson is entered. The listener hears 1 when the teacher starts the lesson and 0
 * when he cancels; the dialog closes either way.
 */
public class FrogNotificationFragment extends DialogFragment {

    public interface OnButtonClickListener {
        void onButtonClicked(int buttonId);
    }

    OnButtonClickListener mListener;

    Unbinder unbinder;

    public FrogNotificationFragment() {
    }

    public static FrogNotificationFragment createInstance(OnButtonClickListener listener) {
        FrogNotificationFragment fragment = new FrogNotificationFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be turned off before the content is set, which is why this runs
        // before the layout is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_frog_notification, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; unbinder is created in onCreateView, so this relies on that
        // having run first.
        unbinder.unbind();
    }

    @OnClick({R.id.cancel_lesson, R.id.start_lesson})
    public void onViewClicked(View view) {
        // dismiss comes first, so the dialog is closed before the listener acts and also when
        // there is no listener.
        dismiss();
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancel_lesson:
                mListener.onButtonClicked(0);
                break;
            case R.id.start_lesson:
                mListener.onButtonClicked(1);
                break;
        }
    }
}
