/*
 * A dialog fragment that records audio through TeacherAudioRecordUtils. One record button switches
 * between start and stop using mStartRecording. Before it does, it asks PermissionHandler for the
 * audio and storage permissions; if that check does not pass, the toggle can run later from
 * onPermissionGranted. A stop, whether the user taps stop or the recorder stops and calls back,
 * resets the icon, stops the timer and calls OnRecordingFinishListener. The close icon stops
 * recording and calls OnAudioCancelListener. Both listeners are called without null checks, so set
 * them before showing the dialog.
 */
package com.valmeren.teacher.common;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Toast;

import com.valmeren.teacher.utils.PermissionHandler;
import com.valmeren.teacher.utils.TeacherAudioRecordUtils;
import com.landerix.teacher.R;

public class RecordAudioDialogFragment extends DialogFragment implements TeacherAudioRecordUtils.setOnStopRecordingListener,
        PermissionHandler.PermissionRequestCallback {

    private ImageView recordAudioFabRecord;
    /**
     * True means the next toggle starts recording. It is flipped only after onRecord has run, both
     * in the click handler and in onPermissionGranted.
     */
    private boolean mStartRecording = true;
    private TeacherAudioRecordUtils recordUtils;
    private OnRecordingFinishListener recordingFinishListener;
    private Chronometer mChronometerTime;
    private ImageView mIvClose;
    private OnAudioCancelListener mListener;
    long timeWhenPaused = 0;

    public void setRecordingFinishListener(OnRecordingFinishListener listener) {
        this.recordingFinishListener = listener;
    }

    public static RecordAudioDialogFragment newInstance() {
        RecordAudioDialogFragment frag = new RecordAudioDialogFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        //设置封装时录音停止的回调
        recordUtils = new TeacherAudioRecordUtils();
        // Registers this fragment so onStopRecordingListener runs when the recorder reports that
        // it stopped.
        recordUtils.setStopRecordingListener(this);

        //创建AlertDialog对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Together with setCanceledOnTouchOutside(false) below, this means back and taps outside
        // the dialog do nothing. The close icon is the way to abandon a recording.
        builder.setCancelable(false);

        // get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        //inflate and set the layout for the dialog
        //pass null as the parent view because its going in the dialog layout
        View rootView = inflater.inflate(R.layout.fragment_record_audio, null);

        initView(rootView);

        recordAudioFabRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle runs here only when this returns false. Otherwise it runs later from
                // onPermissionGranted, if that callback comes.
                boolean isNeedRequestPermissions = PermissionHandler.requestPermissionsIfNeed(getActivity(), RecordAudioDialogFragment.this,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!isNeedRequestPermissions) {
                    // onRecord reads the current value first, and the flag is flipped afterwards,
                    // so start and stop take turns.
                    onRecord(mStartRecording);
                    mStartRecording = !mStartRecording;
                }
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon does not dismiss the dialog itself. It stops the recorder and
                // leaves the rest to mListener.onCancel().
                recordUtils.stopRecording();
                mListener.onCancel();
            }
        });
        builder.setView(rootView);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    private void initView(View view) {
        mChronometerTime = (Chronometer) view.findViewById(R.id.record_audio_chronometer_time);
        mIvClose = (ImageView) view.findViewById(R.id.record_audio_iv_close);
        recordAudioFabRecord = (ImageView) view.findViewById(R.id.record_audio_fab_record);
    }

    // Recording Start/Stop
    private void onRecord(boolean start) {
        if (start) {
            recordUtils.startRecording(666);
            recordAudioFabRecord.setImageResource(R.drawable.icon_work_record_stop);
            Toast.makeText(getActivity(), "开始录音...", Toast.LENGTH_SHORT).show();
            //Starting recording
            mChronometerTime.setBase(SystemClock.elapsedRealtime());
            mChronometerTime.start();
        } else {
            recordUtils.stopRecording();
            recordAudioFabRecord.setImageResource(R.drawable.icon_work_record_start);
            mChronometerTime.stop();
            timeWhenPaused = 0;

            Toast.makeText(getActivity(), "录音结束...", Toast.LENGTH_SHORT).show();
            // Clears the keep-screen-on flag on the host Activity's window now that recording has
            // ended.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Sends the same finish notice that onStopRecordingListener sends when the recorder
            // stops on its own.
            recordingFinishListener.recordingFinishListener();
        }
    }

    public void setOnCancelListener(OnAudioCancelListener listener) {
        this.mListener = listener;
    }

    public interface OnRecordingFinishListener {
        void recordingFinishListener();
    }
    public interface OnAudioCancelListener {
        void onCancel();
    }

    @Override
    public void onStopRecordingListener() {
        // Runs when the recorder reports a stop through the listener registered in onCreateDialog.
        // It resets the icon and timer and sets mStartRecording so the next tap starts recording.
        recordAudioFabRecord.setImageResource(R.drawable.icon_work_record_start);
        mStartRecording = true;
        mChronometerTime.stop();
        recordingFinishListener.recordingFinishListener();
    }

    @Override
    public void showPermissionRationale(PermissionHandler.PermissionRequestInterface permissionRequest) {
        // Shows no explanation to the user and goes straight to the system permission request.
        permissionRequest.requestPermission(); //直接申请权限
    }

    @Override
    public void onPermissionGranted() {
        // Runs the toggle that the click handler held back, in the same order: act on the current
        // flag, then flip it.
        onRecord(mStartRecording);
        mStartRecording = !mStartRecording;
    }

    @Override
    public void onPermissionDenied(String[] permissions) {
    }
}
