/*
 * Shows one remote participant's video, or the student's picture with a hint while no one else is
 * present. The fragment renders at most one participant at a time. showParticipant scans the
 * shared JCManager media channel for the first user other than the caller and swaps the rendering
 * when that user changes. stopVideo tears the rendering down. hintText is kept outside the view,
 * so setHint may run before or after the view exists.
 */
package com.valmeren.teacher.video.fragment.main.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.juphoon.cloud.JCMediaChannel;
import com.juphoon.cloud.JCMediaChannelParticipant;
import com.juphoon.cloud.JCMediaDevice;
import com.juphoon.cloud.JCMediaDeviceVideoCanvas;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.valmeren.teacher.video.juphoon.JCManager;
import com.landerix.teacher.R;

/**
 * The student's video pane. While no one else is in the channel it shows the student's picture
 * and a hint; when someone is, their video is drawn in partpLayout4.
 */
public class VideoFragment extends Fragment {

    @BindView(R.id.partpLayout4)
    FrameLayout partpLayout4;
    @BindView(R.id.pic)
    AppCompatImageView pic;
    @BindView(R.id.hint)
    TextView hint;

    private Unbinder unbinder;
    /**
     * The participant whose video is on screen, or null while the picture is shown;
     * showParticipant compares against it to skip needless restarts.
     */
    private JCMediaChannelParticipant participant;
    private JCMediaDeviceVideoCanvas canvas;
    /**
     * Kept apart from the TextView so a hint set before onCreateView, or across view recreation,
     * is not lost.
     */
    private String hintText;

    public static VideoFragment createInstance(String avatarUrl, String hint) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("AVATAR", avatarUrl);
        bundle.putString("HINT", hint);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The concatenation hands the loader a non-null String even when AVATAR is absent.
            ImageLoaderUtils.displayStudentImage("" + bundle.getString("AVATAR"), pic);
            // The argument hint is only a default: if setHint("Connecting") ran before the view
            // existed, that text wins over HINT.
            if (hintText == null) {
                hintText = bundle.getString("HINT");
            }
        }
        hint.setText(hintText);
        return view;
    }

    public void setHint(String text) {
        hintText = text;
        if (hint != null) {
            hint.setText(text);
        }
    }

    /**
     * Shows the video of the first participant other than selfId, or the picture when there is
     * none; called whenever the channel's participants change.
     */
    public void showParticipant(String selfId) {
        // ButterKnife's unbind clears the bound fields, so before onCreateView or after
        // onDestroyView this call does nothing.
        if (partpLayout4 == null) {
            return;
        }
        JCMediaChannelParticipant other = null;
        JCMediaChannel channel = JCManager.getInstance().mediaChannel;
        if (channel != null) {
            for (JCMediaChannelParticipant p : channel.getParticipants()) {
                if (!TextUtils.equals(p.getUserId(), selfId)) {
                    other = p;
                    break;
                }
            }
        }
        // When the participant is the same as now, or there is still no one (both null), the
        // current display is kept instead of stopping and restarting video.
        if (other == participant) {
            return;
        }
        stopVideo();
        if (other != null) {
            canvas = other.startVideo(JCMediaDevice.RENDER_FULL_CONTENT, JCMediaChannel.PICTURE_SIZE_LARGE);
            // If startVideo gives no canvas, participant stays null after stopVideo, so the
            // picture remains and the next call tries again.
            if (canvas != null) {
                participant = other;
                partpLayout4.addView(canvas.getVideoView(), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                pic.setVisibility(View.GONE);
            }
        }
    }

    private void stopVideo() {
        if (participant != null) {
            participant.stopVideo();
            participant = null;
        }
        canvas = null;
        if (partpLayout4 != null) {
            partpLayout4.removeAllViews();
            pic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind, since stopVideo still needs partpLayout4 and pic.
        stopVideo();
        unbinder.unbind();
    }
}
