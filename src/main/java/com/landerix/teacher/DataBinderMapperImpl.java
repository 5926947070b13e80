/*
 * Maps this app's layout resources to their binding classes for the Android data binding library,
 * using three lookup tables that must agree. A layout resource id becomes a local id from 1 to 79
 * through INTERNAL_LAYOUT_ID_LOOKUP. That local id selects a switch case, which checks the root
 * view's tag against the single string accepted for that layout and then builds the matching
 * BindingImpl. InnerLayoutIdLookup maps such a tag string back to a resource id, and InnerBrLookup
 * turns numeric variable ids into names. An unknown id or tag yields null or 0, while a known
 * layout with a null or different tag throws.
 */
package com.landerix.teacher;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.landerix.teacher.databinding.ActivityAboutBindingImpl;
import com.landerix.teacher.databinding.ActivityAllGroupBindingImpl;
import com.landerix.teacher.databinding.ActivityAssignHomeworkBindingImpl;
import com.landerix.teacher.databinding.ActivityAssignHomeworkV2BindingImpl;
import com.landerix.teacher.databinding.ActivityAssignHomeworkV2FreeBindingImpl;
import com.landerix.teacher.databinding.ActivityBindSchoolBindingImpl;
import com.landerix.teacher.databinding.ActivityChangePhoneBindingImpl;
import com.landerix.teacher.databinding.ActivityChangePwdBindingImpl;
import com.landerix.teacher.databinding.ActivityChapterListBindingImpl;
import com.landerix.teacher.databinding.ActivityChooseFeedTypeBindingImpl;
import com.landerix.teacher.databinding.ActivityClearMusicBindingImpl;
import com.landerix.teacher.databinding.ActivityCommentStudentBindingImpl;
import com.landerix.teacher.databinding.ActivityCommentTemplateBindingImpl;
import com.landerix.teacher.databinding.ActivityCourseDetailBindingImpl;
import com.landerix.teacher.databinding.ActivityCourseHomeworkBindingImpl;
import com.landerix.teacher.databinding.ActivityEarningsBindingImpl;
import com.landerix.teacher.databinding.ActivityFavouriteBindingImpl;
import com.landerix.teacher.databinding.ActivityFeedbackBindingImpl;
import com.landerix.teacher.databinding.ActivityHistoryWorkBindingImpl;
import com.landerix.teacher.databinding.ActivityHomeWorkBindingImpl;
import com.landerix.teacher.databinding.ActivityInstanceSalaryBindingImpl;
import com.landerix.teacher.databinding.ActivityLoginBindingImpl;
import com.landerix.teacher.databinding.ActivityLoginChangePhoneBindingImpl;
import com.landerix.teacher.databinding.ActivityMainBindingImpl;
import com.landerix.teacher.databinding.ActivityMessageBindingImpl;
import com.landerix.teacher.databinding.ActivityMessageDetailBindingImpl;
import com.landerix.teacher.databinding.ActivityMonthSalaryDetailBindingImpl;
import com.landerix.teacher.databinding.ActivityOfflineBindingImpl;
import com.landerix.teacher.databinding.ActivityRegisterAgreementBindingImpl;
import com.landerix.teacher.databinding.ActivityRetrievePwdBindingImpl;
import com.landerix.teacher.databinding.ActivitySalaryEntryBindingImpl;
import com.landerix.teacher.databinding.ActivitySearchStudentBindingImpl;
import com.landerix.teacher.databinding.ActivitySelectTextbookBindingImpl;
import com.landerix.teacher.databinding.ActivitySelectTextbookV2BindingImpl;
import com.landerix.teacher.databinding.ActivitySettingsBindingImpl;
import com.landerix.teacher.databinding.ActivityTeacherSigninBindingImpl;
import com.landerix.teacher.databinding.ActivityTeamDetailBindingImpl;
import com.landerix.teacher.databinding.ActivityUserInfoBindingImpl;
import com.landerix.teacher.databinding.DialogGradeDetailBindingImpl;
import com.landerix.teacher.databinding.DialogHomeworkCommentBindingImpl;
import com.landerix.teacher.databinding.DialogSearchStudentFiltrateBindingImpl;
import com.landerix.teacher.databinding.DialogSigninBindingImpl;
import com.landerix.teacher.databinding.FragmentHomeworkBindingImpl;
import com.landerix.teacher.databinding.FragmentHomeworkListBindingImpl;
import com.landerix.teacher.databinding.FragmentListviewBindingImpl;
import com.landerix.teacher.databinding.FragmentMineBindingImpl;
import com.landerix.teacher.databinding.FragmentRecycleviewBindingImpl;
import com.landerix.teacher.databinding.FragmentStudentsBindingImpl;
import com.landerix.teacher.databinding.FragmentSubtypeMsgsBindingImpl;
import com.landerix.teacher.databinding.FragmentTimetableBindingImpl;
import com.landerix.teacher.databinding.ItemChapterBindingImpl;
import com.landerix.teacher.databinding.ItemChapterV2BindingImpl;
import com.landerix.teacher.databinding.ItemCheckedHomeworkBindingImpl;
import com.landerix.teacher.databinding.ItemCheckedHomeworkHistoryBindingImpl;
import com.landerix.teacher.databinding.ItemCommentTemplateBindingImpl;
import com.landerix.teacher.databinding.ItemCourseBindingImpl;
import com.landerix.teacher.databinding.ItemCourseHomeworkBindingImpl;
import com.landerix.teacher.databinding.ItemCourseStudentBindingImpl;
import com.landerix.teacher.databinding.ItemFavouriteBookBindingImpl;
import com.landerix.teacher.databinding.ItemFavouriteMusicBindingImpl;
import com.landerix.teacher.databinding.ItemFeedTypeBindingImpl;
import com.landerix.teacher.databinding.ItemHistoryUncheckHomeworkBindingImpl;
import com.landerix.teacher.databinding.ItemLabelBindingImpl;
import com.landerix.teacher.databinding.ItemMessageBindingImpl;
import com.landerix.teacher.databinding.ItemSalaryBindingImpl;
import com.landerix.teacher.databinding.ItemSearchStudentBindingImpl;
import com.landerix.teacher.databinding.ItemSubtypeMsgBindingImpl;
import com.landerix.teacher.databinding.ItemTextbookBindingImpl;
import com.landerix.teacher.databinding.ItemTextbookV2BindingImpl;
import com.landerix.teacher.databinding.ItemUncheckHomeworkBindingImpl;
import com.landerix.teacher.databinding.ItemUnsubmitHomeworkBindingImpl;
import com.landerix.teacher.databinding.ItemUnsubmitHomeworkHistoryBindingImpl;
import com.landerix.teacher.databinding.LayoutChoosePicDialogBindingImpl;
import com.landerix.teacher.databinding.LayoutConfirmDialogBindingImpl;
import com.landerix.teacher.databinding.LayoutPicSelectDialogBindingImpl;
import com.landerix.teacher.databinding.LayoutSalaryDialog2BindingImpl;
import com.landerix.teacher.databinding.LayoutSalaryDialogBindingImpl;
import com.landerix.teacher.databinding.PopupSearchStudentTypeBindingImpl;
import com.landerix.teacher.databinding.ViewEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class keeps no instance state, because every table is static and filled once during class
 * initialization; the methods shown here only read those tables. Adding a layout takes five
 * matching edits: an import, a new unique positive local id, a put in INTERNAL_LAYOUT_ID_LOOKUP, a
 * switch case with the right tag literal, and the same literal in InnerLayoutIdLookup. If one of
 * these is missing, the layout either cannot be resolved or is rejected when it is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as "not one of this mapper's layouts". For that reason no constant may
     * be 0 or negative. The values only need to be unique and positive. They are not resource ids,
     * and the code uses them only as switch labels.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;
    private static final int LAYOUT_ACTIVITYALLGROUP = 2;
    private static final int LAYOUT_ACTIVITYASSIGNHOMEWORK = 3;
    /**
     * activity_assign_homework_v2 (id 4) and activity_assign_homework_v2_free (id 5) are separate
     * layouts with their own tags and binding classes. Sharing a prefix with
     * activity_assign_homework (id 3) does not make any of them a fallback for another at lookup
     * time.
     */
    private static final int LAYOUT_ACTIVITYASSIGNHOMEWORKV2 = 4;
    private static final int LAYOUT_ACTIVITYASSIGNHOMEWORKV2FREE = 5;
    private static final int LAYOUT_ACTIVITYBINDSCHOOL = 6;
    private static final int LAYOUT_ACTIVITYCHANGEPHONE = 7;
    private static final int LAYOUT_ACTIVITYCHANGEPWD = 8;
    private static final int LAYOUT_ACTIVITYCHAPTERLIST = 9;
    private static final int LAYOUT_ACTIVITYCHOOSEFEEDTYPE = 10;
    private static final int LAYOUT_ACTIVITYCLEARMUSIC = 11;
    private static final int LAYOUT_ACTIVITYCOMMENTSTUDENT = 12;
    private static final int LAYOUT_ACTIVITYCOMMENTTEMPLATE = 13;
    private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 14;
    private static final int LAYOUT_ACTIVITYCOURSEHOMEWORK = 15;
    private static final int LAYOUT_ACTIVITYEARNINGS = 16;
    private static final int LAYOUT_ACTIVITYFAVOURITE = 17;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 18;
    private static final int LAYOUT_ACTIVITYHISTORYWORK = 19;
    /**
     * The constant name has no inner underscore, but the resource is activity_home_work, and so is
     * the tag string "layout/activity_home_work_0". When tracing this entry, search by the
     * resource name rather than by the constant.
     */
    private static final int LAYOUT_ACTIVITYHOMEWORK = 20;
    private static final int LAYOUT_ACTIVITYINSTANCESALARY = 21;
    private static final int LAYOUT_ACTIVITYLOGIN = 22;
    /**
     * activity_login_change_phone (23) and activity_change_phone (7) are unrelated entries with
     * different tags. A view tagged for one will be rejected if its resource id resolves to the
     * other.
     */
    private static final int LAYOUT_ACTIVITYLOGINCHANGEPHONE = 23;
    private static final int LAYOUT_ACTIVITYMAIN = 24;
    private static final int LAYOUT_ACTIVITYMESSAGE = 25;
    private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 26;
    private static final int LAYOUT_ACTIVITYMONTHSALARYDETAIL = 27;
    private static final int LAYOUT_ACTIVITYOFFLINE = 28;
    private static final int LAYOUT_ACTIVITYREGISTERAGREEMENT = 29;
    private static final int LAYOUT_ACTIVITYRETRIEVEPWD = 30;
    private static final int LAYOUT_ACTIVITYSALARYENTRY = 31;
    private static final int LAYOUT_ACTIVITYSEARCHSTUDENT = 32;
    private static final int LAYOUT_ACTIVITYSELECTTEXTBOOK = 33;
    private static final int LAYOUT_ACTIVITYSELECTTEXTBOOKV2 = 34;
    private static final int LAYOUT_ACTIVITYSETTINGS = 35;
    private static final int LAYOUT_ACTIVITYTEACHERSIGNIN = 36;
    private static final int LAYOUT_ACTIVITYTEAMDETAIL = 37;
    private static final int LAYOUT_ACTIVITYUSERINFO = 38;
    /**
     * Dialog layouts continue the same count from 39 to 42. The prefix in a constant's name only
     * echoes the resource name and changes nothing about how the layout is looked up or bound.
     */
    private static final int LAYOUT_DIALOGGRADEDETAIL = 39;
    private static final int LAYOUT_DIALOGHOMEWORKCOMMENT = 40;
    private static final int LAYOUT_DIALOGSEARCHSTUDENTFILTRATE = 41;
    private static final int LAYOUT_DIALOGSIGNIN = 42;
    /**
     * Fragment layouts take 43 to 50, and item layouts follow from 51. The numbering runs in
     * resource-name order, but nothing depends on that order beyond each value being unique and
     * positive.
     */
    private static final int LAYOUT_FRAGMENTHOMEWORK = 43;
    private static final int LAYOUT_FRAGMENTHOMEWORKLIST = 44;
    private static final int LAYOUT_FRAGMENTLISTVIEW = 45;
    private static final int LAYOUT_FRAGMENTMINE = 46;
    private static final int LAYOUT_FRAGMENTRECYCLEVIEW = 47;
    private static final int LAYOUT_FRAGMENTSTUDENTS = 48;
    private static final int LAYOUT_FRAGMENTSUBTYPEMSGS = 49;
    private static final int LAYOUT_FRAGMENTTIMETABLE = 50;
    private static final int LAYOUT_ITEMCHAPTER = 51;
    private static final int LAYOUT_ITEMCHAPTERV2 = 52;
    private static final int LAYOUT_ITEMCHECKEDHOMEWORK = 53;
    private static final int LAYOUT_ITEMCHECKEDHOMEWORKHISTORY = 54;
    private static final int LAYOUT_ITEMCOMMENTTEMPLATE = 55;
    private static final int LAYOUT_ITEMCOURSE = 56;
    private static final int LAYOUT_ITEMCOURSEHOMEWORK = 57;
    private static final int LAYOUT_ITEMCOURSESTUDENT = 58;
    private static final int LAYOUT_ITEMFAVOURITEBOOK = 59;
    private static final int LAYOUT_ITEMFAVOURITEMUSIC = 60;
    private static final int LAYOUT_ITEMFEEDTYPE = 61;
    private static final int LAYOUT_ITEMHISTORYUNCHECKHOMEWORK = 62;
    private static final int LAYOUT_ITEMLABEL = 63;
    private static final int LAYOUT_ITEMMESSAGE = 64;
    private static final int LAYOUT_ITEMSALARY = 65;
    private static final int LAYOUT_ITEMSEARCHSTUDENT = 66;
    private static final int LAYOUT_ITEMSUBTYPEMSG = 67;
    private static final int LAYOUT_ITEMTEXTBOOK = 68;
    private static final int LAYOUT_ITEMTEXTBOOKV2 = 69;
    private static final int LAYOUT_ITEMUNCHECKHOMEWORK = 70;
    private static final int LAYOUT_ITEMUNSUBMITHOMEWORK = 71;
    private static final int LAYOUT_ITEMUNSUBMITHOMEWORKHISTORY = 72;
    /**
     * Local ids 73 to 77 belong to resources whose names themselves begin with "layout_". Their
     * tags therefore read "layout/layout_..._0", with the word appearing twice, and the case
     * literals and InnerLayoutIdLookup keys keep that doubled form.
     */
    private static final int LAYOUT_LAYOUTCHOOSEPICDIALOG = 73;
    private static final int LAYOUT_LAYOUTCONFIRMDIALOG = 74;
    private static final int LAYOUT_LAYOUTPICSELECTDIALOG = 75;
    private static final int LAYOUT_LAYOUTSALARYDIALOG = 76;
    /**
     * layout_salary_dialog (76) and layout_salary_dialog2 (77) are distinct resources. Their tags
     * differ only by the "2" before "_0", and the exact string comparison keeps them apart.
     */
    private static final int LAYOUT_LAYOUTSALARYDIALOG2 = 77;
    private static final int LAYOUT_POPUPSEARCHSTUDENTTYPE = 78;
    /**
     * 79 is the highest local id. It equals the number of constants and the initial capacity given
     * to both layout tables, so the next layout added would take 80.
     */
    private static final int LAYOUT_VIEWEMPTY = 79;
    /**
     * Keys are the app's R.layout resource ids and values are the local ids above. The capacity of
     * 79 matches the number of puts, so filling the table needs no growth. Any resource id that
     * was never put here reads back as 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);
    static {
        // This block runs once, when the class is initialized, which is before any getDataBinder
        // call can read the table. Each put pairs one resource with one local id, and a repeated
        // resource id would overwrite the earlier value. Example: R.layout.activity_about is
        // stored with value 1, so looking up that resource id yields LAYOUT_ACTIVITYABOUT.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_group, LAYOUT_ACTIVITYALLGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_homework, LAYOUT_ACTIVITYASSIGNHOMEWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_homework_v2, LAYOUT_ACTIVITYASSIGNHOMEWORKV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_homework_v2_free, LAYOUT_ACTIVITYASSIGNHOMEWORKV2FREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_school, LAYOUT_ACTIVITYBINDSCHOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter_list, LAYOUT_ACTIVITYCHAPTERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_feed_type, LAYOUT_ACTIVITYCHOOSEFEEDTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clear_music, LAYOUT_ACTIVITYCLEARMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_student, LAYOUT_ACTIVITYCOMMENTSTUDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_template, LAYOUT_ACTIVITYCOMMENTTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_homework, LAYOUT_ACTIVITYCOURSEHOMEWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earnings, LAYOUT_ACTIVITYEARNINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favourite, LAYOUT_ACTIVITYFAVOURITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_work, LAYOUT_ACTIVITYHISTORYWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_work, LAYOUT_ACTIVITYHOMEWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instance_salary, LAYOUT_ACTIVITYINSTANCESALARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_change_phone, LAYOUT_ACTIVITYLOGINCHANGEPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_month_salary_detail, LAYOUT_ACTIVITYMONTHSALARYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline, LAYOUT_ACTIVITYOFFLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_agreement, LAYOUT_ACTIVITYREGISTERAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retrieve_pwd, LAYOUT_ACTIVITYRETRIEVEPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salary_entry, LAYOUT_ACTIVITYSALARYENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_student, LAYOUT_ACTIVITYSEARCHSTUDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_textbook, LAYOUT_ACTIVITYSELECTTEXTBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_textbook_v2, LAYOUT_ACTIVITYSELECTTEXTBOOKV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_signin, LAYOUT_ACTIVITYTEACHERSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_detail, LAYOUT_ACTIVITYTEAMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
        // The four dialog resources are registered the same way as the activities. The table tells
        // entries apart only by resource id, never by the prefix of the resource name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_grade_detail, LAYOUT_DIALOGGRADEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_homework_comment, LAYOUT_DIALOGHOMEWORKCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_student_filtrate, LAYOUT_DIALOGSEARCHSTUDENTFILTRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_signin, LAYOUT_DIALOGSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homework, LAYOUT_FRAGMENTHOMEWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homework_list, LAYOUT_FRAGMENTHOMEWORKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listview, LAYOUT_FRAGMENTLISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycleview, LAYOUT_FRAGMENTRECYCLEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_students, LAYOUT_FRAGMENTSTUDENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subtype_msgs, LAYOUT_FRAGMENTSUBTYPEMSGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable, LAYOUT_FRAGMENTTIMETABLE);
        // Item layouts from item_chapter (51) to item_unsubmit_homework_history (72) take up the
        // largest group. Each item layout has its own entry even where the names differ only by a
        // suffix such as _v2 or _history.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter, LAYOUT_ITEMCHAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter_v2, LAYOUT_ITEMCHAPTERV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checked_homework, LAYOUT_ITEMCHECKEDHOMEWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checked_homework_history, LAYOUT_ITEMCHECKEDHOMEWORKHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_template, LAYOUT_ITEMCOMMENTTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course, LAYOUT_ITEMCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_homework, LAYOUT_ITEMCOURSEHOMEWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_student, LAYOUT_ITEMCOURSESTUDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favourite_book, LAYOUT_ITEMFAVOURITEBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favourite_music, LAYOUT_ITEMFAVOURITEMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_type, LAYOUT_ITEMFEEDTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_uncheck_homework, LAYOUT_ITEMHISTORYUNCHECKHOMEWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, LAYOUT_ITEMLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salary, LAYOUT_ITEMSALARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_student, LAYOUT_ITEMSEARCHSTUDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subtype_msg, LAYOUT_ITEMSUBTYPEMSG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_textbook, LAYOUT_ITEMTEXTBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_textbook_v2, LAYOUT_ITEMTEXTBOOKV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uncheck_homework, LAYOUT_ITEMUNCHECKHOMEWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unsubmit_homework, LAYOUT_ITEMUNSUBMITHOMEWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unsubmit_homework_history, LAYOUT_ITEMUNSUBMITHOMEWORKHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_pic_dialog, LAYOUT_LAYOUTCHOOSEPICDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_dialog, LAYOUT_LAYOUTCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pic_select_dialog, LAYOUT_LAYOUTPICSELECTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_salary_dialog, LAYOUT_LAYOUTSALARYDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_salary_dialog2, LAYOUT_LAYOUTSALARYDIALOG2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_search_student_type, LAYOUT_POPUPSEARCHSTUDENTTYPE);
        // view_empty is paired with 79, the last local id. Put order does not affect lookups
        // because the table is searched by key, so a new entry can go anywhere in this block as
        // long as its local id is unique.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    }
    /**
     * Resolves the binding for a single view inflated from layoutId in three steps: map the
     * resource id to a local id, require a tag on the view, then let the matching case compare
     * that tag with the one string it accepts. component is passed unchanged to the binding
     * constructor and is not inspected here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id missing from the table gives 0 here and skips straight to the null return
        // at the end. Examples are a layout without a binding or one handled by a different
        // mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The test is > 0 rather than != 0, but every stored local id is between 1 and 79, so in
        // practice it only checks that the key was found.
        if(localizedLayoutId > 0) {
            // Only the tag of the view passed in is examined; no child views are looked at. The
            // tag is typed as Object because View.getTag can hold any object.
            final Object tag = view.getTag();
            // A known layout with a null tag is a hard error rather than a null result. Because of
            // this, a missing tag cannot be mistaken for an unknown layout, which returns null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern: call equals on the tag literal, so a tag of any type
            // can be compared without a cast. A non-String tag or a different string reaches the
            // throw. No case falls through into the next, because each case either returns or
            // throws.
            switch(localizedLayoutId) {
                // Worked example: R.layout.activity_about looks up to 1 and selects this case. The
                // tag "layout/activity_about_0" builds ActivityAboutBindingImpl. A tag such as
                // "layout/activity_about_1", or an Integer, reaches the throw below, with that
                // value printed after "Received: ".
                case  LAYOUT_ACTIVITYABOUT: {
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(component, view);
                    }
                    // Unlike the plain RuntimeException for a missing tag, this message names the
                    // layout and includes the received tag through string concatenation, which
                    // calls toString on the tag object. That text is the main clue to which layout
                    // and which tag failed.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALLGROUP: {
                    if ("layout/activity_all_group_0".equals(tag)) {
                        return new ActivityAllGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_all_group is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYASSIGNHOMEWORK: {
                    if ("layout/activity_assign_homework_0".equals(tag)) {
                        return new ActivityAssignHomeworkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_assign_homework is invalid. Received: " + tag);
                }
                // Local id 4 accepts only a tag ending in "v2_0". A view tagged
                // "layout/activity_assign_homework_0" is therefore rejected here even though it
                // would pass under id 3. Each case's check is independent of the others.
                case  LAYOUT_ACTIVITYASSIGNHOMEWORKV2: {
                    if ("layout/activity_assign_homework_v2_0".equals(tag)) {
                        return new ActivityAssignHomeworkV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_assign_homework_v2 is invalid. Received: " + tag);
                }
                // Local id 5 requires the full "layout/activity_assign_homework_v2_free_0". The
                // shorter v2 tag is rejected here, and this longer tag is rejected under id 4,
                // because equals needs an exact match and never matches on a prefix.
                case  LAYOUT_ACTIVITYASSIGNHOMEWORKV2FREE: {
                    if ("layout/activity_assign_homework_v2_free_0".equals(tag)) {
                        return new ActivityAssignHomeworkV2FreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_assign_homework_v2_free is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBINDSCHOOL: {
                    if ("layout/activity_bind_school_0".equals(tag)) {
                        return new ActivityBindSchoolBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_school is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEPHONE: {
                    if ("layout/activity_change_phone_0".equals(tag)) {
                        return new ActivityChangePhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEPWD: {
                    if ("layout/activity_change_pwd_0".equals(tag)) {
                        return new ActivityChangePwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHAPTERLIST: {
                    if ("layout/activity_chapter_list_0".equals(tag)) {
                        return new ActivityChapterListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chapter_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHOOSEFEEDTYPE: {
                    if ("layout/activity_choose_feed_type_0".equals(tag)) {
                        return new ActivityChooseFeedTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_feed_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCLEARMUSIC: {
                    if ("layout/activity_clear_music_0".equals(tag)) {
                        return new ActivityClearMusicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_clear_music is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMMENTSTUDENT: {
                    if ("layout/activity_comment_student_0".equals(tag)) {
                        return new ActivityCommentStudentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_comment_student is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMMENTTEMPLATE: {
                    if ("layout/activity_comment_template_0".equals(tag)) {
                        return new ActivityCommentTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_comment_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOURSEDETAIL: {
                    if ("layout/activity_course_detail_0".equals(tag)) {
                        return new ActivityCourseDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOURSEHOMEWORK: {
                    if ("layout/activity_course_homework_0".equals(tag)) {
                        return new ActivityCourseHomeworkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_course_homework is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEARNINGS: {
                    if ("layout/activity_earnings_0".equals(tag)) {
                        return new ActivityEarningsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_earnings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFAVOURITE: {
                    if ("layout/activity_favourite_0".equals(tag)) {
                        return new ActivityFavouriteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_favourite is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHISTORYWORK: {
                    if ("layout/activity_history_work_0".equals(tag)) {
                        return new ActivityHistoryWorkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history_work is invalid. Received: " + tag);
                }
                // Local id 20 belongs to activity_home_work. The literal keeps the underscore
                // inside "home_work", so the string to match is not spelled like the constant
                // name.
                case  LAYOUT_ACTIVITYHOMEWORK: {
                    if ("layout/activity_home_work_0".equals(tag)) {
                        return new ActivityHomeWorkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home_work is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINSTANCESALARY: {
                    if ("layout/activity_instance_salary_0".equals(tag)) {
                        return new ActivityInstanceSalaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_instance_salary is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // Local id 23 is unrelated to case 7 despite the shared "change_phone" in both
                // names. Each case accepts only its own literal and builds its own binding class.
                case  LAYOUT_ACTIVITYLOGINCHANGEPHONE: {
                    if ("layout/activity_login_change_phone_0".equals(tag)) {
                        return new ActivityLoginChangePhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_change_phone is invalid. Received: " + tag);
                }
                // As in every case, the binding object is created fresh on each call and nothing
                // is cached in this mapper. Two calls for the same view and layout id therefore
                // return two separate binding instances.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMESSAGE: {
                    if ("layout/activity_message_0".equals(tag)) {
                        return new ActivityMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
                    if ("layout/activity_message_detail_0".equals(tag)) {
                        return new ActivityMessageDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMONTHSALARYDETAIL: {
                    if ("layout/activity_month_salary_detail_0".equals(tag)) {
                        return new ActivityMonthSalaryDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_month_salary_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOFFLINE: {
                    if ("layout/activity_offline_0".equals(tag)) {
                        return new ActivityOfflineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_offline is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTERAGREEMENT: {
                    if ("layout/activity_register_agreement_0".equals(tag)) {
                        return new ActivityRegisterAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRETRIEVEPWD: {
                    if ("layout/activity_retrieve_pwd_0".equals(tag)) {
                        return new ActivityRetrievePwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_retrieve_pwd is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSALARYENTRY: {
                    if ("layout/activity_salary_entry_0".equals(tag)) {
                        return new ActivitySalaryEntryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_salary_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHSTUDENT: {
                    if ("layout/activity_search_student_0".equals(tag)) {
                        return new ActivitySearchStudentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_student is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTTEXTBOOK: {
                    if ("layout/activity_select_textbook_0".equals(tag)) {
                        return new ActivitySelectTextbookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_textbook is invalid. Received: " + tag);
                }
                // Local id 34 pairs activity_select_textbook_v2 with
                // ActivitySelectTextbookV2BindingImpl. Id 33 handles the non-v2 layout, and each
                // tag is accepted only by its own case.
                case  LAYOUT_ACTIVITYSELECTTEXTBOOKV2: {
                    if ("layout/activity_select_textbook_v2_0".equals(tag)) {
                        return new ActivitySelectTextbookV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_textbook_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEACHERSIGNIN: {
                    if ("layout/activity_teacher_signin_0".equals(tag)) {
                        return new ActivityTeacherSigninBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_teacher_signin is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEAMDETAIL: {
                    if ("layout/activity_team_detail_0".equals(tag)) {
                        return new ActivityTeamDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_team_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERINFO: {
                    if ("layout/activity_user_info_0".equals(tag)) {
                        return new ActivityUserInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
                }
                // The dialog cases, local ids 39 to 42, run through exactly the same tag check as
                // the activity cases. Nothing in this switch treats them differently.
                case  LAYOUT_DIALOGGRADEDETAIL: {
                    if ("layout/dialog_grade_detail_0".equals(tag)) {
                        return new DialogGradeDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_grade_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGHOMEWORKCOMMENT: {
                    if ("layout/dialog_homework_comment_0".equals(tag)) {
                        return new DialogHomeworkCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_homework_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSEARCHSTUDENTFILTRATE: {
                    if ("layout/dialog_search_student_filtrate_0".equals(tag)) {
                        return new DialogSearchStudentFiltrateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_search_student_filtrate is invalid. Received: " + tag);
                }
                // dialog_signin (42) and activity_teacher_signin (36) are separate layouts with
                // separate tags and binding classes. A view inflated from one is never matched by
                // the other's case.
                case  LAYOUT_DIALOGSIGNIN: {
                    if ("layout/dialog_signin_0".equals(tag)) {
                        return new DialogSigninBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_signin is invalid. Received: " + tag);
                }
                // The fragment cases begin here with local id 43 and end with fragment_timetable
                // at 50, each guarded by its own literal.
                case  LAYOUT_FRAGMENTHOMEWORK: {
                    if ("layout/fragment_homework_0".equals(tag)) {
                        return new FragmentHomeworkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_homework is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMEWORKLIST: {
                    if ("layout/fragment_homework_list_0".equals(tag)) {
                        return new FragmentHomeworkListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_homework_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLISTVIEW: {
                    if ("layout/fragment_listview_0".equals(tag)) {
                        return new FragmentListviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_listview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRECYCLEVIEW: {
                    if ("layout/fragment_recycleview_0".equals(tag)) {
                        return new FragmentRecycleviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recycleview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTUDENTS: {
                    if ("layout/fragment_students_0".equals(tag)) {
                        return new FragmentStudentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_students is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSUBTYPEMSGS: {
                    if ("layout/fragment_subtype_msgs_0".equals(tag)) {
                        return new FragmentSubtypeMsgsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subtype_msgs is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTIMETABLE: {
                    if ("layout/fragment_timetable_0".equals(tag)) {
                        return new FragmentTimetableBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_timetable is invalid. Received: " + tag);
                }
                // The item cases, local ids 51 to 72, are checked the same way. For a pair such as
                // item_chapter and item_chapter_v2, the tag must name the exact resource that was
                // passed as layoutId.
                case  LAYOUT_ITEMCHAPTER: {
                    if ("layout/item_chapter_0".equals(tag)) {
                        return new ItemChapterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chapter is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHAPTERV2: {
                    if ("layout/item_chapter_v2_0".equals(tag)) {
                        return new ItemChapterV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chapter_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHECKEDHOMEWORK: {
                    if ("layout/item_checked_homework_0".equals(tag)) {
                        return new ItemCheckedHomeworkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checked_homework is invalid. Received: " + tag);
                }
                // The _history variants (54, 72) and the plain variants (53, 71) are distinct
                // entries. A history tag sent with a plain layout id fails here with
                // IllegalArgumentException.
                case  LAYOUT_ITEMCHECKEDHOMEWORKHISTORY: {
                    if ("layout/item_checked_homework_history_0".equals(tag)) {
                        return new ItemCheckedHomeworkHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checked_homework_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMENTTEMPLATE: {
                    if ("layout/item_comment_template_0".equals(tag)) {
                        return new ItemCommentTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_comment_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOURSE: {
                    if ("layout/item_course_0".equals(tag)) {
                        return new ItemCourseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOURSEHOMEWORK: {
                    if ("layout/item_course_homework_0".equals(tag)) {
                        return new ItemCourseHomeworkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_course_homework is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOURSESTUDENT: {
                    if ("layout/item_course_student_0".equals(tag)) {
                        return new ItemCourseStudentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_course_student is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFAVOURITEBOOK: {
                    if ("layout/item_favourite_book_0".equals(tag)) {
                        return new ItemFavouriteBookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_favourite_book is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFAVOURITEMUSIC: {
                    if ("layout/item_favourite_music_0".equals(tag)) {
                        return new ItemFavouriteMusicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_favourite_music is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFEEDTYPE: {
                    if ("layout/item_feed_type_0".equals(tag)) {
                        return new ItemFeedTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feed_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHISTORYUNCHECKHOMEWORK: {
                    if ("layout/item_history_uncheck_homework_0".equals(tag)) {
                        return new ItemHistoryUncheckHomeworkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history_uncheck_homework is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLABEL: {
                    if ("layout/item_label_0".equals(tag)) {
                        return new ItemLabelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMESSAGE: {
                    if ("layout/item_message_0".equals(tag)) {
                        return new ItemMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSALARY: {
                    if ("layout/item_salary_0".equals(tag)) {
                        return new ItemSalaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_salary is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCHSTUDENT: {
                    if ("layout/item_search_student_0".equals(tag)) {
                        return new ItemSearchStudentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_student is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSUBTYPEMSG: {
                    if ("layout/item_subtype_msg_0".equals(tag)) {
                        return new ItemSubtypeMsgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subtype_msg is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTEXTBOOK: {
                    if ("layout/item_textbook_0".equals(tag)) {
                        return new ItemTextbookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_textbook is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTEXTBOOKV2: {
                    if ("layout/item_textbook_v2_0".equals(tag)) {
                        return new ItemTextbookV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_textbook_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUNCHECKHOMEWORK: {
                    if ("layout/item_uncheck_homework_0".equals(tag)) {
                        return new ItemUncheckHomeworkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_uncheck_homework is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUNSUBMITHOMEWORK: {
                    if ("layout/item_unsubmit_homework_0".equals(tag)) {
                        return new ItemUnsubmitHomeworkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_unsubmit_homework is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUNSUBMITHOMEWORKHISTORY: {
                    if ("layout/item_unsubmit_homework_history_0".equals(tag)) {
                        return new ItemUnsubmitHomeworkHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_unsubmit_homework_history is invalid. Received: " + tag);
                }
                // Local ids 73 to 77 hold resources named layout_..., so their literals read
                // "layout/layout_..._0". Dropping the repeated word from either the literal or the
                // InnerLayoutIdLookup key would break the match.
                case  LAYOUT_LAYOUTCHOOSEPICDIALOG: {
                    if ("layout/layout_choose_pic_dialog_0".equals(tag)) {
                        return new LayoutChoosePicDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_choose_pic_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCONFIRMDIALOG: {
                    if ("layout/layout_confirm_dialog_0".equals(tag)) {
                        return new LayoutConfirmDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_confirm_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPICSELECTDIALOG: {
                    if ("layout/layout_pic_select_dialog_0".equals(tag)) {
                        return new LayoutPicSelectDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pic_select_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSALARYDIALOG: {
                    if ("layout/layout_salary_dialog_0".equals(tag)) {
                        return new LayoutSalaryDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_salary_dialog is invalid. Received: " + tag);
                }
                // Local id 77 accepts "layout/layout_salary_dialog2_0" and builds
                // LayoutSalaryDialog2BindingImpl. Case 76 accepts the tag without the "2".
                case  LAYOUT_LAYOUTSALARYDIALOG2: {
                    if ("layout/layout_salary_dialog2_0".equals(tag)) {
                        return new LayoutSalaryDialog2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_salary_dialog2 is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPSEARCHSTUDENTTYPE: {
                    if ("layout/popup_search_student_type_0".equals(tag)) {
                        return new PopupSearchStudentTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_search_student_type is invalid. Received: " + tag);
                }
                // The last case, local id 79, closes the 79 cases, so every value in
                // INTERNAL_LAYOUT_ID_LOOKUP has a matching label.
                case  LAYOUT_VIEWEMPTY: {
                    if ("layout/view_empty_0".equals(tag)) {
                        return new ViewEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
                }
        }
        }
        // This line is reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every case
        // returns or throws, and the switch covers all 79 local ids, so a known id never gets
        // here. Returning null signals that this mapper has no binding for the layout.
        return null;
    }

    /**
     * Overload for a layout given as an array of views rather than a single view. Only the first
     * element's tag is checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same resource-to-local mapping as the single-view overload, so an unknown
        // layoutId again gives 0 and reaches the final return without reading any tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. The remaining elements are not examined, and a
            // null first element would fail at this call.
            final Object tag = views[0].getTag();
            // As with a single view, a known layout whose first view has no tag throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here. In this class the array overload returns null
        // for every input, including known layouts whose first view carries a tag.
        return null;
    }

    /**
     * Turns a tag string back into an R.layout resource id, the reverse of the tag check in
     * getDataBinder. Example: "layout/item_label_0" yields R.layout.item_label.
     * "layout/item_label_1", or any other unregistered tag, yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return handles null before the map is touched. No null key was ever put, so a
        // lookup would also give 0, but returning first also avoids initializing
        // InnerLayoutIdLookup for a null tag.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
        // The 79-entry map is therefore built when a tag is first looked up, not when this mapper
        // is created.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map holds Integer values, so a miss comes back as null. Checking for null before
        // auto-unboxing avoids a NullPointerException and turns a miss into 0, the same "not
        // found" value the layout table uses.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name for a numeric id. SparseArray.get returns null for a key that was
     * never put, so ids 0 to 14 return names and any other id, negative or 15 and above, returns
     * null rather than throwing. Example: 4 returns "presenter" and 12 returns "position".
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists further mappers whose layouts are resolved alongside this one's, and here there is
     * exactly one. It is the DataBinderMapperImpl from the library's baseAdapters package, named
     * in full because it shares this class's simple name.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single add. A new list and a new mapper object are created
        // on every call, so a caller that keeps the result owns its copy.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in its own nested class so the name table is filled only when convertBrIdToString first
     * reads it. The ids are small consecutive integers starting at 0, which suits SparseArray: its
     * keys are held in a sorted int array, so they are never boxed.
     */
    private static class InnerBrLookup {
        /**
         * An initial capacity of 16 with 15 entries put means the array does not grow during
         * setup.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(16);

        static {
            // Id 0 maps to "_all", the only name beginning with an underscore, and ids 1 to 14
            // carry the variable names. The number-to-name pairing is fixed here, and renumbering
            // an entry changes what convertBrIdToString reports for that id.
            sKeys.put(0, "_all");
            sKeys.put(1, "homeworkGrade");
            sKeys.put(2, "adapter");
            sKeys.put(3, "data");
            sKeys.put(4, "presenter");
            sKeys.put(5, "activity");
            sKeys.put(6, "studentBean");
            sKeys.put(7, "labelClickListener");
            sKeys.put(8, "dialog");
            sKeys.put(9, "fragment");
            sKeys.put(10, "userImgUrl");
            sKeys.put(11, "unreadNum");
            sKeys.put(12, "position");
            sKeys.put(13, "user");
            // 14 is the last id. A new variable would take 15, which still fits the capacity of 16
            // without growth.
            sKeys.put(14, "retryCallback");
        }
    }

    /**
     * Each key is the exact tag literal that the matching getDataBinder case compares against.
     * Each value is the R.layout id whose local id selects that case. Example:
     * "layout/view_empty_0" maps to R.layout.view_empty, which maps to 79, whose case accepts that
     * same string.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested capacity of 79 up to 128 buckets. At the default load
         * factor of 0.75 it resizes only after 96 entries, so the 79 puts cause no rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

        static {
            // Values use the fully qualified com.landerix.teacher.R, the same R used unqualified
            // in INTERNAL_LAYOUT_ID_LOOKUP, so both tables hold identical resource ids. A repeated
            // key would silently replace the earlier value, so each tag string must stay unique.
            sKeys.put("layout/activity_about_0", com.landerix.teacher.R.layout.activity_about);
            sKeys.put("layout/activity_all_group_0", com.landerix.teacher.R.layout.activity_all_group);
            sKeys.put("layout/activity_assign_homework_0", com.landerix.teacher.R.layout.activity_assign_homework);
            sKeys.put("layout/activity_assign_homework_v2_0", com.landerix.teacher.R.layout.activity_assign_homework_v2);
            sKeys.put("layout/activity_assign_homework_v2_free_0", com.landerix.teacher.R.layout.activity_assign_homework_v2_free);
            sKeys.put("layout/activity_bind_school_0", com.landerix.teacher.R.layout.activity_bind_school);
            sKeys.put("layout/activity_change_phone_0", com.landerix.teacher.R.layout.activity_change_phone);
            sKeys.put("layout/activity_change_pwd_0", com.landerix.teacher.R.layout.activity_change_pwd);
            sKeys.put("layout/activity_chapter_list_0", com.landerix.teacher.R.layout.activity_chapter_list);
            sKeys.put("layout/activity_choose_feed_type_0", com.landerix.teacher.R.layout.activity_choose_feed_type);
            sKeys.put("layout/activity_clear_music_0", com.landerix.teacher.R.layout.activity_clear_music);
            sKeys.put("layout/activity_comment_student_0", com.landerix.teacher.R.layout.activity_comment_student);
            sKeys.put("layout/activity_comment_template_0", com.landerix.teacher.R.layout.activity_comment_template);
            sKeys.put("layout/activity_course_detail_0", com.landerix.teacher.R.layout.activity_course_detail);
            sKeys.put("layout/activity_course_homework_0", com.landerix.teacher.R.layout.activity_course_homework);
            sKeys.put("layout/activity_earnings_0", com.landerix.teacher.R.layout.activity_earnings);
            sKeys.put("layout/activity_favourite_0", com.landerix.teacher.R.layout.activity_favourite);
            sKeys.put("layout/activity_feedback_0", com.landerix.teacher.R.layout.activity_feedback);
            sKeys.put("layout/activity_history_work_0", com.landerix.teacher.R.layout.activity_history_work);
            sKeys.put("layout/activity_home_work_0", com.landerix.teacher.R.layout.activity_home_work);
            sKeys.put("layout/activity_instance_salary_0", com.landerix.teacher.R.layout.activity_instance_salary);
            sKeys.put("layout/activity_login_0", com.landerix.teacher.R.layout.activity_login);
            sKeys.put("layout/activity_login_change_phone_0", com.landerix.teacher.R.layout.activity_login_change_phone);
            sKeys.put("layout/activity_main_0", com.landerix.teacher.R.layout.activity_main);
            sKeys.put("layout/activity_message_0", com.landerix.teacher.R.layout.activity_message);
            sKeys.put("layout/activity_message_detail_0", com.landerix.teacher.R.layout.activity_message_detail);
            sKeys.put("layout/activity_month_salary_detail_0", com.landerix.teacher.R.layout.activity_month_salary_detail);
            sKeys.put("layout/activity_offline_0", com.landerix.teacher.R.layout.activity_offline);
            sKeys.put("layout/activity_register_agreement_0", com.landerix.teacher.R.layout.activity_register_agreement);
            sKeys.put("layout/activity_retrieve_pwd_0", com.landerix.teacher.R.layout.activity_retrieve_pwd);
            sKeys.put("layout/activity_salary_entry_0", com.landerix.teacher.R.layout.activity_salary_entry);
            sKeys.put("layout/activity_search_student_0", com.landerix.teacher.R.layout.activity_search_student);
            sKeys.put("layout/activity_select_textbook_0", com.landerix.teacher.R.layout.activity_select_textbook);
            sKeys.put("layout/activity_select_textbook_v2_0", com.landerix.teacher.R.layout.activity_select_textbook_v2);
            sKeys.put("layout/activity_settings_0", com.landerix.teacher.R.layout.activity_settings);
            sKeys.put("layout/activity_teacher_signin_0", com.landerix.teacher.R.layout.activity_teacher_signin);
            sKeys.put("layout/activity_team_detail_0", com.landerix.teacher.R.layout.activity_team_detail);
            sKeys.put("layout/activity_user_info_0", com.landerix.teacher.R.layout.activity_user_info);
            sKeys.put("layout/dialog_grade_detail_0", com.landerix.teacher.R.layout.dialog_grade_detail);
            sKeys.put("layout/dialog_homework_comment_0", com.landerix.teacher.R.layout.dialog_homework_comment);
            sKeys.put("layout/dialog_search_student_filtrate_0", com.landerix.teacher.R.layout.dialog_search_student_filtrate);
            sKeys.put("layout/dialog_signin_0", com.landerix.teacher.R.layout.dialog_signin);
            sKeys.put("layout/fragment_homework_0", com.landerix.teacher.R.layout.fragment_homework);
            sKeys.put("layout/fragment_homework_list_0", com.landerix.teacher.R.layout.fragment_homework_list);
            sKeys.put("layout/fragment_listview_0", com.landerix.teacher.R.layout.fragment_listview);
            sKeys.put("layout/fragment_mine_0", com.landerix.teacher.R.layout.fragment_mine);
            sKeys.put("layout/fragment_recycleview_0", com.landerix.teacher.R.layout.fragment_recycleview);
            sKeys.put("layout/fragment_students_0", com.landerix.teacher.R.layout.fragment_students);
            sKeys.put("layout/fragment_subtype_msgs_0", com.landerix.teacher.R.layout.fragment_subtype_msgs);
            sKeys.put("layout/fragment_timetable_0", com.landerix.teacher.R.layout.fragment_timetable);
            sKeys.put("layout/item_chapter_0", com.landerix.teacher.R.layout.item_chapter);
            sKeys.put("layout/item_chapter_v2_0", com.landerix.teacher.R.layout.item_chapter_v2);
            sKeys.put("layout/item_checked_homework_0", com.landerix.teacher.R.layout.item_checked_homework);
            sKeys.put("layout/item_checked_homework_history_0", com.landerix.teacher.R.layout.item_checked_homework_history);
            sKeys.put("layout/item_comment_template_0", com.landerix.teacher.R.layout.item_comment_template);
            sKeys.put("layout/item_course_0", com.landerix.teacher.R.layout.item_course);
            sKeys.put("layout/item_course_homework_0", com.landerix.teacher.R.layout.item_course_homework);
            sKeys.put("layout/item_course_student_0", com.landerix.teacher.R.layout.item_course_student);
            sKeys.put("layout/item_favourite_book_0", com.landerix.teacher.R.layout.item_favourite_book);
            sKeys.put("layout/item_favourite_music_0", com.landerix.teacher.R.layout.item_favourite_music);
            sKeys.put("layout/item_feed_type_0", com.landerix.teacher.R.layout.item_feed_type);
            sKeys.put("layout/item_history_uncheck_homework_0", com.landerix.teacher.R.layout.item_history_uncheck_homework);
            sKeys.put("layout/item_label_0", com.landerix.teacher.R.layout.item_label);
            sKeys.put("layout/item_message_0", com.landerix.teacher.R.layout.item_message);
            sKeys.put("layout/item_salary_0", com.landerix.teacher.R.layout.item_salary);
            sKeys.put("layout/item_search_student_0", com.landerix.teacher.R.layout.item_search_student);
            sKeys.put("layout/item_subtype_msg_0", com.landerix.teacher.R.layout.item_subtype_msg);
            sKeys.put("layout/item_textbook_0", com.landerix.teacher.R.layout.item_textbook);
            sKeys.put("layout/item_textbook_v2_0", com.landerix.teacher.R.layout.item_textbook_v2);
            sKeys.put("layout/item_uncheck_homework_0", com.landerix.teacher.R.layout.item_uncheck_homework);
            sKeys.put("layout/item_unsubmit_homework_0", com.landerix.teacher.R.layout.item_unsubmit_homework);
            sKeys.put("layout/item_unsubmit_homework_history_0", com.landerix.teacher.R.layout.item_unsubmit_homework_history);
            sKeys.put("layout/layout_choose_pic_dialog_0", com.landerix.teacher.R.layout.layout_choose_pic_dialog);
            sKeys.put("layout/layout_confirm_dialog_0", com.landerix.teacher.R.layout.layout_confirm_dialog);
            sKeys.put("layout/layout_pic_select_dialog_0", com.landerix.teacher.R.layout.layout_pic_select_dialog);
            sKeys.put("layout/layout_salary_dialog_0", com.landerix.teacher.R.layout.layout_salary_dialog);
            sKeys.put("layout/layout_salary_dialog2_0", com.landerix.teacher.R.layout.layout_salary_dialog2);
            sKeys.put("layout/popup_search_student_type_0", com.landerix.teacher.R.layout.popup_search_student_type);
            // This is the last of 79 entries, matching the 79 local ids. A tag listed here whose
            // resource had no switch case would still be found by getLayoutId but would get null
            // from getDataBinder.
            sKeys.put("layout/view_empty_0", com.landerix.teacher.R.layout.view_empty);
        }
    }
}
