/*
 * Binds the homework comment dialog layout to a HomeworkCommentDialog. The constructor maps 13
 * views into a bindings array, passes the radio buttons, radio group, edit text and name text view
 * to the superclass, and keeps the root and three clickable text views itself. Each of three click
 * listeners carries a source id, 1 to 3, that _internalCallbackOnClick uses to pick the dialog's
 * template, cancel or ensure handler. The listeners are attached only when executeBindings sees
 * the 0x2 flag set by invalidateAll. mDirtyFlags is shared by the setters and executeBindings and
 * is guarded by synchronizing on this.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.landerix.teacher.R;

public class DialogHomeworkCommentBindingImpl extends DialogHomeworkCommentBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, slots 4 to 12; slots 0 to 3 hold
        // the root and the three text views kept as mboundView0 to mboundView3, which have no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_name, 4);
        sViewsWithIds.put(R.id.comment_grade_rg, 5);
        sViewsWithIds.put(R.id.comment_grade_1, 6);
        sViewsWithIds.put(R.id.comment_grade_2, 7);
        sViewsWithIds.put(R.id.comment_grade_3, 8);
        sViewsWithIds.put(R.id.comment_grade_4, 9);
        sViewsWithIds.put(R.id.comment_grade_5, 10);
        sViewsWithIds.put(R.id.comment_grade_6, 11);
        sViewsWithIds.put(R.id.comment_content, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogHomeworkCommentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 13 is the bindings array length, slots 0 to 12, one more than the highest slot in
        // sViewsWithIds; a new slot above 12 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogHomeworkCommentBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange returns false. Each cast reads the slot given in sViewsWithIds, so
        // comment_content at slot 12 becomes the EditText.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears this view's tag now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this object.
        setRootTag(root);
        // listeners
        mCallback2 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind flag so the first executeBindings attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value and any pending 0x1
                // with 0x2 alone; executeBindings tests only 0x2, so nothing it needs is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a setDialog call alone (0x1) reports pending bindings even
            // though executeBindings does no view work for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted and routed to setDialog; for any other id nothing is stored and
        // false tells the caller this binding did not take the variable.
        if (8 == variableId) {
            setDialog((com.valmeren.teacher.homework.HomeworkCommentDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.valmeren.teacher.homework.HomeworkCommentDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a change for the same id 8 that setVariable accepts, before the rebind is
        // requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter running during the pass sets
            // fresh bits and requests another pass instead of having its bits wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.homework.HomeworkCommentDialog dialog = mDialog;
        // Only the 0x2 bit attaches listeners: flags of 0x1 from setDialog do nothing here, while
        // 0x3 attaches them. Swapping the dialog needs no re-attachment, because each click reads
        // mDialog afresh.
        if ((dirtyFlags & 0x2L) != 0) {

            // View 1 leads to onTemplateClicked (id 1), view 2 to onCancelClicked (id 2) and view
            // 3 to onEnsureClicked (id 3).
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialog
                com.valmeren.teacher.homework.HomeworkCommentDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                // mDialog is read once into a local so that the check and the call use the same
                // reference; with no dialog set, the click is ignored.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onTemplateClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog
                com.valmeren.teacher.homework.HomeworkCommentDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onCancelClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // dialog
                com.valmeren.teacher.homework.HomeworkCommentDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onEnsureClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
