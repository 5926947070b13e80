/*
 * Shows one image from a URL in a dialog stretched to fill the screen; tapping the image or the
 * close view dismisses it. createInstance puts the URL into the fragment arguments, and
 * onCreateView reads it back and loads it into the image view with Glide. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView.
 */
package com.valmeren.teacher.lesson.fregment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.valmeren.teacher.video.utils.AnimationUtils;
import com.landerix.teacher.R;

public class ImagePreviewFragment extends DialogFragment {

    @BindView(R.id.score_image)
    ImageView m_ivScoreImage;
    @BindView(R.id.close_view)
    TextView m_tvCloseView;

    String m_ImageUrl;

    Unbinder unbinder;

    public ImagePreviewFragment() {
    }

    /**
     * Stores the URL as a Serializable under "URL"; onCreateView casts it back to String, so the
     * key and the type must match on both sides.
     */
    public static final ImagePreviewFragment createInstance(String imageUrl) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("URL", imageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window exists, to set both the width and the height to
        // MATCH_PARENT.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed here, before the dialog gets its content, because window
        // features have to be requested before the content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_image_preview, container);
        unbinder = ButterKnife.bind(this, view);
        AnimationUtils.slideToUp(view);
        m_ImageUrl = (String) getArguments().getSerializable("URL");
        Glide.with(this.getActivity()).load(m_ImageUrl).into(m_ivScoreImage);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so this fragment must not touch them after its
        // view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.close_view, R.id.score_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_view:
                dismiss();
                break;
            case R.id.score_image:
                dismiss();
                break;
        }
    }
}
