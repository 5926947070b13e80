package com.valmeren.student.lib.ui.taglayout;

import android.view.View;

public interface OnTagClickListener {
    /**
     * A tag was tapped; position is its position in the layout's adapter.
     */
    void onItemClick(FlowTagLayout parent, View view, int position);
}
