/*
 * Mirrors a ListAdapter as the child views of the wrapping layout. setAdapter swaps the observed
 * adapter and rebuilds at once. After that, each change or invalidation the adapter reports
 * rebuilds every tag again through reloadTags, which empties the layout and asks the adapter for
 * one view per item. Each tag's click handler reports its position to whichever listener is set
 * when the tap happens.
 */
package com.valmeren.student.lib.ui.taglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.valmeren.student.lib.ui.PredicateLayout;

/**
 * A flowing row of tags whose views come from an adapter: one view per item, rebuilt whenever the
 * adapter's data changes. Tapping a tag tells the OnTagClickListener its position.
 */
public class FlowTagLayout extends PredicateLayout {

    private ListAdapter adapter;
    private OnTagClickListener onTagClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }

        @Override
        public void onInvalidated() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Without unregistering, the old adapter's notifications would keep rebuilding this
            // layout from the new adapter.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    private void reloadTags() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is null, so no view is reused: each rebuild gets fresh views from the
            // adapter.
            final View tag = adapter.getView(i, null, this);
            // This replaces any click listener the adapter set on the view.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onItemClick(FlowTagLayout.this, tag, position);
                    }
                }
            });
            addView(tag);
        }
    }
}
