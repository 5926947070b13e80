/*
 * Fills one row from a CourseInfoBean and forwards a click on the row to a SearchStudentAdapter.
 * The constructor maps six views, tags the root, builds one click callback and schedules a full
 * rebind. setData and setAdapter each store their value, set their dirty bit, announce the
 * property and request a rebind. executeBindings then reads the bean once, derives the image
 * address, the sign-in label and its colour, and writes the five data views only when data changed
 * or a full rebind is due. The adapter is not read during binding, only when the row is clicked.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valmeren.teacher.timetable.SearchStudentAdapter;
import com.landerix.teacher.R;

/**
 * Binds one course row of the student search: picture, course type, time, students and a sign-in
 * label whose text and colour follow data.isSignIn. A click on the row goes to the adapter, which
 * opens the course. Dirty bits: 0x1 data, 0x2 adapter, 0x4 full rebind.
 */
public class ItemSearchStudentBindingImpl extends ItemSearchStudentBinding  implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback115;

    public ItemSearchStudentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, filled by their binding tags: the root at 0 and the five data views at 1 to
        // 5; with no includes and no ids, both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchStudentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value of the field, so the first pass runs with
                // only the full-rebind bit, which also covers every data view through the 0x5
                // mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 3 and 2 return false so the caller can tell the variable does not belong
        // to this layout; a value of the wrong type throws ClassCastException in the cast.
        if (3 == variableId) {
            setData((com.valmeren.teacher.timetable.CourseInfoBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((SearchStudentAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valmeren.teacher.timetable.CourseInfoBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The bean is not observed, since onFieldChange always returns false, so later changes to
        // its fields show only after another setData or a full rebind.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable SearchStudentAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Setting only the adapter leaves the flags at 0x2, which matches neither the 0x5 nor the
        // 0x4 test, so the rebind changes no view.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsSignIn = false;
        java.lang.String dataStartTmFormat = null;
        java.lang.String dataCourseImgUrl = null;
        com.valmeren.teacher.timetable.CourseInfoBean data = mData;
        com.valmeren.teacher.timetable.SearchStudentAdapter adapter = mAdapter;
        java.lang.String javaLangStringDataCourseImgUrl = null;
        int dataIsSignInColor = 0;
        java.lang.String dataIsSignInText = null;
        java.lang.String dataCourseType = null;
        java.lang.String dataCourseStudentsString = null;

        // Bit 0x1 or 0x4: with flags 0x4 after construction and no data yet, every read below is
        // skipped, so dataIsSignIn stays false and the strings stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.isSignIn
                    dataIsSignIn = data.isSignIn();
                    // read data.startTmFormat
                    dataStartTmFormat = data.startTmFormat;
                    // read data.courseImgUrl
                    dataCourseImgUrl = data.courseImgUrl;
                    // read data.courseType
                    dataCourseType = data.courseType;
                    // read data.getCourseStudentsString()
                    dataCourseStudentsString = data.getCourseStudentsString();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataIsSignIn) {
                        // Records the chosen branch in the local copy only, 0x10 and 0x40 when
                        // signed in and 0x8 and 0x20 otherwise; mDirtyFlags was already cleared
                        // above.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                    // read data.isSignIn ? @color/mainColor : @color/redColor
                    dataIsSignInColor = dataIsSignIn ? getColorFromResource(mboundView5, R.color.mainColor) : getColorFromResource(mboundView5, R.color.redColor);
                    // read data.isSignIn ? signed-in text : not-signed-in text
                    dataIsSignInText = dataIsSignIn ? "\u5df2\u7b7e\u5230" : "\u672a\u7b7e\u5230";
                    // read com.valmeren.teacher.network.ServiceInfo.getFileUrlForHQMS(data.courseImgUrl)
                    javaLangStringDataCourseImgUrl = com.valmeren.teacher.network.ServiceInfo.getFileUrlForHQMS(dataCourseImgUrl);
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full rebind, since the listener never changes and reads data and
            // adapter when clicked.
            this.mboundView0.setOnClickListener(mCallback115);
        }
        // The label colour comes from the label view's resources; with null data the not-signed-in
        // branch is taken, so redColor and the second label apply, and getFileUrlForHQMS is still
        // called, with null.
        if ((dirtyFlags & 0x5L) != 0) {

            com.valmeren.teacher.utils.BindingUtils.showImage(this.mboundView1, javaLangStringDataCourseImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataCourseType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataStartTmFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCourseStudentsString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataIsSignInText);
            this.mboundView5.setTextColor(dataIsSignInColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.valmeren.teacher.timetable.CourseInfoBean data = mData;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.valmeren.teacher.timetable.SearchStudentAdapter adapter = mAdapter;



        // Both values are read when the click happens, not when the row was bound; with no adapter
        // the click is dropped, while a null data is passed on as it is.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.onItemClicked(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
