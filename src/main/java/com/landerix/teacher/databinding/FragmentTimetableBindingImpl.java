/*
 * Binds the timetable fragment layout to a TimetableFragment presenter. The constructor maps the
 * inflated view tree into 33 slots, hands the typed views to the base class, wraps twelve click
 * ids in OnClickListener callbacks and calls invalidateAll. Setters and the included empty-view
 * binding record changes as bits in mDirtyFlags under a lock, and executeBindings later takes and
 * clears those bits to decide what to push to the views. Clicks come back through
 * _internalCallbackOnClick, which turns the callback id into a call on whatever presenter is set
 * at that moment. The included view_empty binding is kept in step for invalidation, pending
 * checks, lifecycle owner and execution.
 */
package com.landerix.teacher.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Implements the Listener interface so that each OnClickListener created in the constructor can
 * route its click back here together with its id.
 */
public class FragmentTimetableBindingImpl extends FragmentTimetableBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    /**
     * Slot 13 of the 33 binding slots holds the FrameLayout into which the view_empty layout is
     * included, and slot 14 receives that included layout's binding; mapBindings uses this table
     * to build the nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 15 through 32 for views that have ids but no expressions of their
     * own; they are still captured so the base class can expose them, for example msg_count lands
     * in slot 15 and timetable_list in slot 32.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(13, 
            new String[] {"view_empty"},
            new int[] {14},
            new int[] {com.landerix.teacher.R.layout.view_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landerix.teacher.R.id.msg_count, 15);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_date, 16);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_monday_date, 17);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_monday_count, 18);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_tuesday_date, 19);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_tuesday_count, 20);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_wednesday_date, 21);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_wednesday_count, 22);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_thursday_date, 23);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_thursday_count, 24);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_friday_date, 25);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_friday_count, 26);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_saturday_date, 27);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_saturday_count, 28);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_sunday_date, 29);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_sunday_count, 30);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_refresh, 31);
        sViewsWithIds.put(com.landerix.teacher.R.id.timetable_list, 32);
    }
    /**
     * Root LinearLayout at slot 0; only its tag is cleared, nothing is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container at slot 13 that hosts the included view_empty layout.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    /**
     * Each mCallbackNN wraps this binding with an id from 1 to 12; the id, not the field name,
     * selects the branch in _internalCallbackOnClick, so mCallback96 with id 6 on the Monday view
     * ends in onWeekdayClicked(1).
     */
    @Nullable
    private final View.OnClickListener mCallback100;
    @Nullable
    private final View.OnClickListener mCallback94;
    @Nullable
    private final View.OnClickListener mCallback101;
    @Nullable
    private final View.OnClickListener mCallback95;
    @Nullable
    private final View.OnClickListener mCallback92;
    @Nullable
    private final View.OnClickListener mCallback93;
    @Nullable
    private final View.OnClickListener mCallback99;
    @Nullable
    private final View.OnClickListener mCallback91;
    @Nullable
    private final View.OnClickListener mCallback102;
    @Nullable
    private final View.OnClickListener mCallback96;
    @Nullable
    private final View.OnClickListener mCallback98;
    @Nullable
    private final View.OnClickListener mCallback97;

    /**
     * Public entry point: mapBindings walks root and fills an array of 33 slots using the include
     * and id tables, which the private constructor then unpacks.
     */
    public FragmentTimetableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentTimetableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 14, the included ViewEmptyBinding, is
        // that field and its changes arrive in onFieldChange as local field 0. Every cast must
        // match the view actually found at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (com.valmeren.teacher.timetable.HorizontalSlideView) bindings[16]
            , (com.landerix.teacher.databinding.ViewEmptyBinding) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (RecyclerView) bindings[32]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (com.valmeren.teacher.view.PullRefreshLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate bound views, leaving
        // the tags free for other use.
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.timetableFriday.setTag(null);
        this.timetableMessage.setTag(null);
        this.timetableMonday.setTag(null);
        this.timetableMonth.setTag(null);
        this.timetableSaturday.setTag(null);
        this.timetableSchedule.setTag(null);
        this.timetableSearch.setTag(null);
        this.timetableSunday.setTag(null);
        this.timetableTextbook.setTag(null);
        this.timetableThursday.setTag(null);
        this.timetableTuesday.setTag(null);
        this.timetableWednesday.setTag(null);
        // Marks root as belonging to this binding so later lookups on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback100 = new com.landerix.teacher.generated.callback.OnClickListener(this, 10);
        mCallback94 = new com.landerix.teacher.generated.callback.OnClickListener(this, 4);
        mCallback101 = new com.landerix.teacher.generated.callback.OnClickListener(this, 11);
        mCallback95 = new com.landerix.teacher.generated.callback.OnClickListener(this, 5);
        mCallback92 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback93 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback99 = new com.landerix.teacher.generated.callback.OnClickListener(this, 9);
        mCallback91 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback102 = new com.landerix.teacher.generated.callback.OnClickListener(this, 12);
        mCallback96 = new com.landerix.teacher.generated.callback.OnClickListener(this, 6);
        mCallback98 = new com.landerix.teacher.generated.callback.OnClickListener(this, 8);
        mCallback97 = new com.landerix.teacher.generated.callback.OnClickListener(this, 7);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first pass,
        // which installs the twelve click listeners and the retry callback.
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-rebind bit; setting it alone is enough because executeBindings treats it
     * as covering both the retry callback (mask 0x6) and the listeners (mask 0x4). The included
     * binding is invalidated too so its views refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        timetableEmpty.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set here or when the included empty-view binding
     * has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timetableEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted, and its value must be a TimetableFragment or the cast
     * throws; any other id returns false so the caller can tell the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setPresenter((com.valmeren.teacher.timetable.TimetableFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 rather than 0x4, so the next executeBindings only updates the retry callback;
     * the click listeners are not reinstalled because they read mPresenter at click time. A null
     * presenter is allowed and makes every click a no-op.
     */
    @Override
    public void setPresenter(@Nullable com.valmeren.teacher.timetable.TimetableFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Forwarded to the included binding so it observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timetableEmpty.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included ViewEmptyBinding registered through the count of 1 in the
     * constructor; any other local field id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimetableEmpty((com.landerix.teacher.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with field id 0 from the included binding sets bit 0x1 and returns true;
     * executeBindings has no step tied to 0x1 alone, but the next pass still runs
     * executeBindingsOn for the include.
     */
    private boolean onChangeTimetableEmpty(com.landerix.teacher.databinding.ViewEmptyBinding TimetableEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock so that setters running during this pass set
     * fresh bits for the next one instead of being lost. Example: after only setPresenter the bits
     * are 0x2; 0x2 & 0x6 is nonzero so the retry callback is set, while 0x2 & 0x4 is zero so the
     * listeners stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;
        if ((dirtyFlags & 0x6L) != 0) {
            this.timetableEmpty.setRetryCallback(presenter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.timetableFriday.setOnClickListener(mCallback100);
            this.timetableMessage.setOnClickListener(mCallback92);
            this.timetableMonday.setOnClickListener(mCallback96);
            this.timetableMonth.setOnClickListener(mCallback91);
            this.timetableSaturday.setOnClickListener(mCallback101);
            this.timetableSchedule.setOnClickListener(mCallback95);
            this.timetableSearch.setOnClickListener(mCallback93);
            this.timetableSunday.setOnClickListener(mCallback102);
            this.timetableTextbook.setOnClickListener(mCallback94);
            this.timetableThursday.setOnClickListener(mCallback99);
            this.timetableTuesday.setOnClickListener(mCallback97);
            this.timetableWednesday.setOnClickListener(mCallback98);
        }
        // Runs the included empty-view binding's pending work after this binding's own, on every
        // pass.
        executeBindingsOn(timetableEmpty);
    }
    // Callback Functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter once into a local and drops the click when it is null. Ids 1
        // to 5 map month, message, search, textbook and schedule to their handlers; ids 6 to 12
        // map Monday through Sunday onto onWeekdayClicked(1) through onWeekdayClicked(7), so
        // Friday's listener has id 10 and passes 5.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onDateClicked();
                }
                break;
            }
            case 10: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onWeekdayClicked(5);
                }
                break;
            }
            case 11: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onWeekdayClicked(6);
                }
                break;
            }
            case 12: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onWeekdayClicked(7);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onMessageClicked();
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onSearchClicked();
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onTextbookClicked();
                }
                break;
            }
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onScheduleClicked();
                }
                break;
            }
            case 6: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onWeekdayClicked(1);
                }
                break;
            }
            case 7: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onWeekdayClicked(2);
                }
                break;
            }
            case 8: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onWeekdayClicked(3);
                }
                break;
            }
            case 9: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.valmeren.teacher.timetable.TimetableFragment presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onWeekdayClicked(4);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timetableEmpty
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
