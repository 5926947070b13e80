package com.valmeren.teacher.video.fragment.main.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.juphoon.cloud.JCDoodleAction;
import com.valmeren.teacher.video.doodle.DoodleView;
import com.valmeren.teacher.video.doodle.TageTwo;
import com.landerix.teacher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The doodle layer over the score: the page image with every stroke drawn on it. The pen button
 * turns drawing on and off; each finished stroke goes to the listener, which keeps it in the
 * page's list and sends it on.
 */
public class DoodleFragment extends Fragment {

    public interface OnDoodleListener {
        void onDoodleAction(JCDoodleAction action);
    }

    @BindView(R.id.doodle_layer)
    FrameLayout doodleLayer;
    @BindView(R.id.doodle)
    FloatingActionButton doodle;

    private Unbinder unbinder;
    private ImageView scoreImage;
    private DoodleView doodleView;
    private OnDoodleListener listener;
    private String userId;

    public static DoodleFragment createInstance(String userId) {
        DoodleFragment fragment = new DoodleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnDoodleListener(OnDoodleListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doodle, container, false);
        unbinder = ButterKnife.bind(this, view);
        userId = getArguments() == null ? null : getArguments().getString("USER_ID");

        scoreImage = new ImageView(getContext());
        scoreImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        doodleLayer.addView(scoreImage, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        doodleView = new DoodleView(getContext());
        doodleView.setOnStrokeListener(new DoodleView.OnStrokeListener() {
            @Override
            public void onStroke(JCDoodleAction action) {
                if (listener != null) {
                    listener.onDoodleAction(action);
                }
            }
        });
        doodleLayer.addView(doodleView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        doodle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDrawEnabled(!doodleView.isDrawEnabled());
            }
        });
        setDrawEnabled(false);
        return view;
    }

    public void setDrawEnabled(boolean enabled) {
        doodleView.setDrawEnabled(enabled);
        doodle.setSelected(enabled);
    }

    /**
     * Shows a page (its url and strokes); pageId is the page's place in the lesson's pages. A null
     * page shows an empty layer.
     */
    public void showPage(TageTwo page, int pageId) {
        if (doodleView == null) {
            return;
        }
        doodleView.setOwner(userId, pageId);
        if (page == null) {
            Glide.with(this).clear(scoreImage);
            scoreImage.setImageDrawable(null);
            doodleView.setActions(null);
            return;
        }
        Glide.with(this).load(page.url).into(scoreImage);
        doodleView.setActions(page.jclist);
    }

    /** Draws the shown page's strokes again after its list changed. */
    public void refresh() {
        if (doodleView != null) {
            doodleView.invalidate();
        }
    }

    /**
     * Writes the page as shown (score and strokes) to a JPEG file; false when the layer has no size
     * yet or the file can't be written.
     */
    public boolean saveSnapshot(File file) {
        if (doodleLayer == null || doodleLayer.getWidth() == 0 || doodleLayer.getHeight() == 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(doodleLayer.getWidth(), doodleLayer.getHeight(), Bitmap.Config.ARGB_8888);
        doodleLayer.draw(new Canvas(bitmap));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        doodleView = null;
        scoreImage = null;
    }
}
