/*
 * Binds the students fragment layout to a StudentFragment and routes taps on the all-groups row to
 * it. The constructor maps the layout's views into seven slots, sets up the included empty-state
 * binding, creates one click listener and schedules a first bind. Three dirty bits record pending
 * work: bit 0 (0x1) is a change in the included binding, bit 1 (0x2) is a new fragment, and bit 2
 * (0x4) is a full invalidation. executeBindings takes and clears those bits under the lock. It
 * attaches the click listener only when bit 2 is set, then runs the included binding's own pending
 * work.
 */
package com.landerix.teacher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valmeren.teacher.lesson.fregment.StudentFragment;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.valmeren.teacher.view.PullRefreshLayout;
import com.valmeren.teacher.view.TitleBar;
import com.landerix.teacher.R;
import com.landerix.teacher.generated.callback.OnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentStudentsBindingImpl extends FragmentStudentsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root is 0, llAllGroup is 1 and the included view_empty is 2, declared
        // here as an include inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty"},
            new int[] {2},
            new int[] {R.layout.view_empty});
        // Views that have ids but no expressions take slots 3 to 6, and these indices must match
        // the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTitleBar, 3);
        sViewsWithIds.put(R.id.homework_refresh, 4);
        sViewsWithIds.put(R.id.mine_avatar, 5);
        sViewsWithIds.put(R.id.rvGroupEr, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener llAllGroupClickListener;

    public FragmentStudentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an Object[7] using the two static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStudentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included homeworkEmpty binding is the only observed
        // field, and it is field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ViewEmptyBinding) bindings[2]
            , (PullRefreshLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (TitleBar) bindings[3]
            , (CircleImageView) bindings[5]
            , (LoadMoreRecyclerView) bindings[6]
            );
        // Clears the tag that located this view during mapping.
        this.llAllGroup.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        llAllGroupClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any earlier bits are replaced by the
                // full-invalidation bit, which makes the next pass reattach the click listener.
                mDirtyFlags = 0x4L;
        }
        homeworkEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding's own bits are set or if the included binding still has
        // work.
        if (homeworkEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id handled here; for any other id nothing is stored and false is
        // returned.
        if (9 == variableId) {
            setFragment((StudentFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable StudentFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The click callback reads mFragment when the tap happens, so a new fragment takes
            // effect without the listener being set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeworkEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeworkEmpty((ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0 and returns true; any other field id leaves the flags unchanged
     * and returns false.
     */
    private boolean onChangeHomeworkEmpty(ViewEmptyBinding HomeworkEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so changes that arrive during
            // this pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentFragment fragment = mFragment;
        // With only setFragment pending (0x2), this test is false and the listener is left as it
        // was; the first bind after the constructor has 0x4 set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llAllGroup.setOnClickListener(llAllGroupClickListener);
        }
        // Runs the included empty-state binding's pending bindings within this pass.
        executeBindingsOn(homeworkEmpty);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        StudentFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // A tap before setFragment, or after setFragment(null), does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onOpenGroupClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeworkEmpty
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
