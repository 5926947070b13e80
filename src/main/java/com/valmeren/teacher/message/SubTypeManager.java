/*
 * Keeps one in-memory list of SubTypeBean entries, replaced wholesale by updateData and cleared by
 * release, and answers queries over it: the entries of one MessageType, and unread totals over all
 * entries or over one type. Matching compares each bean's type field with MessageType.getCode().
 * getListByType also fills in a missing title and icon on each matched bean from its msgTypeId,
 * which changes the stored bean objects in place. getInstance hands out one shared, lazily created
 * instance, though the public constructor still allows separate managers with their own lists.
 */
package com.valmeren.teacher.message;

import android.text.TextUtils;

import com.landerix.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class SubTypeManager {

    /**
     * Refers to the caller's list itself rather than a copy; it is null until updateData runs and
     * again after release.
     */
    private List<SubTypeBean> mSubTypeBeans;

    private static SubTypeManager sInstance;

    public SubTypeManager() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SubTypeManager getInstance() {
        if (sInstance == null) {
            sInstance = new SubTypeManager();
        }
        return sInstance;
    }

    public void updateData(List<SubTypeBean> subTypeBeans) {
        mSubTypeBeans = subTypeBeans;
    }

    public void release() {
        mSubTypeBeans = null;
    }

    /**
     * Returns null when no data is loaded, but an empty list when data exists and nothing matches,
     * so callers must handle both cases. The returned list is new, yet its elements are the stored
     * beans.
     */
    public List<SubTypeBean> getListByType(MessageType type) {
        if (mSubTypeBeans == null || mSubTypeBeans.isEmpty()) {
            return null;
        }
        List<SubTypeBean> result = new ArrayList<>();
        for (SubTypeBean bean : mSubTypeBeans) {
            if (bean.type == type.getCode()) {
                setTitleAndIcon(bean);
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Sums getUnreadNum over every entry regardless of type, and returns 0 when nothing is loaded.
     */
    public int getUnreadCount() {
        if (mSubTypeBeans == null || mSubTypeBeans.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (SubTypeBean bean : mSubTypeBeans) {
            count += bean.getUnreadNum();
        }
        return count;
    }

    public int getUnreadCount(MessageType type) {
        if (mSubTypeBeans == null || mSubTypeBeans.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (SubTypeBean bean : mSubTypeBeans) {
            if (bean.type == type.getCode()) {
                count += bean.getUnreadNum();
            }
        }
        return count;
    }

    /**
     * Beans that already have a non-empty title are left untouched. The default branch sets an
     * empty title, so those beans pass the check again and go through the switch on every
     * getListByType call.
     */
    private void setTitleAndIcon(SubTypeBean bean) {
        if (!TextUtils.isEmpty(bean.title)) {
            return;
        }
        switch (bean.msgTypeId) {
            case 1:
                bean.title = "系统消息";
                bean.icon = R.drawable.msg_system;
                break;
            case 3:
                bean.title = "校区通知";
                bean.icon = R.drawable.msg_school;
                break;
            case 20:
                bean.title = "学生绑定";
                bean.icon = R.drawable.msg_system;
                break;
            case 16:
                bean.title = "确认课程";
                bean.icon = R.drawable.msg_courser_confirm;
                break;
            case 17:
                bean.title = "上传作业";
                bean.icon = R.drawable.msg_upload_homework;
                break;
            // msgTypeId 23 gets the same title as 17 but the system icon.
            case 23:
                bean.title = "上传作业";
                bean.icon = R.drawable.msg_system;
                break;
            case 10:
                bean.title = "工资结算";
                bean.icon = R.drawable.msg_salary;
                break;
            case 9:
                bean.title = "考勤扣款";
                bean.icon = R.drawable.msg_withhold;
                break;
            case 8:
                bean.title = "提成到账";
                bean.icon = R.drawable.msg_royalty;
                break;
            case 7:
                bean.title = "其他费用";
                bean.icon = R.drawable.msg_other_income;
                break;
            default:
                bean.title = "";
                bean.icon = R.drawable.msg_system;
                break;
        }
    }

}
