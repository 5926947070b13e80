package com.valmeren.teacher.utils;

import com.valmeren.student.lib.utils.AudioRecordUtils;

/**
 * The teacher app's name for the library's recorder (a homework voice note is recorded under a
 * fixed id); getRecordFile, startRecording, stopRecording and the stop listener
 * (setOnStopRecordingListener) are the library's.
 */
public class TeacherAudioRecordUtils extends AudioRecordUtils {
}
