/*
 * Callback that reports a clicked view and its position.
 */
package com.valmeren.teacher.video.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
