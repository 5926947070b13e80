/*
 * Holds one homework row as parsed fields, plus small derived values the list and grading layouts
 * bind to. isPlay is an observable flag that HomeworkAdapter's player toggles. It is transient, so
 * Java serialization leaves it out.
 */
package com.valmeren.teacher.homework;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.text.TextUtils;

public class HomeworkBean extends BaseObservable {
    public int homeWorkType;
    public String songName;
    public int id;
    public int studentId;
    public String homeworkContent;
    public String homeworkDescribe;
    public Long fileId;
    public String filePath;
    public String studentName;
    public String createTm;
    public String headImgUrl;
    public int point;
    public int homeworkGrade;
    public Long songId;
    public int speed;
    public String courseType;
    public int courseTypeId;
    public Long videoFileId;
    public String videoFilePath;
    public int practiceTimes;

    public transient ObservableField<Boolean> isPlay = new ObservableField<>(false);

    public boolean haveSong() {
        // Applies the same test as isUpload: a row has a recording when filePath is non-empty.
        return !TextUtils.isEmpty(filePath);
    }

    public String getGradeDesc() {
        // Grade codes follow HomeworkCommentDialog.Grade: 1 to 3 are the plain grades and 4 to 6
        // the plus grades. Code 0, and any value outside 0 to 6, gives "--".
        switch (homeworkGrade) {
            case 0:
                return "--";
            case 1:
                return "优";
            case 2:
                return "良";
            case 3:
                return "中";
            case 4:
                return "优+";
            case 5:
                return "良+";
            case 6:
                return "中+";
        }
        return "--";
    }

    public boolean isUpload() {
        return !TextUtils.isEmpty(filePath);
    }

    public boolean isVideoUpload() {
        return !TextUtils.isEmpty(this.videoFilePath);
    }

    public boolean isChecked() {
        // Grade 0 means the work has not been graded. Any non-zero code counts as checked, even
        // one getGradeDesc does not know.
        return homeworkGrade != 0;
    }

    @Bindable
    public int getHomeworkGrade() {
        return homeworkGrade;
    }

    public void setHomeworkGrade(int homeworkGrade) {
        // The change is announced to bound views, so a grade set through this setter updates the
        // layout. Writing the public field directly does not.
        this.homeworkGrade = homeworkGrade;
        notifyPropertyChanged(1);
    }
}
