/*
 * Grades one homework. The teacher picks one of six grades in a radio group and writes a comment
 * capped at 100 characters. Confirming dismisses the dialog and passes the bean, the grade code
 * and the trimmed comment to Callback. The template button asks the callback for template text,
 * which comes back through setTemplateSelectResult and is appended to the comment. The views exist
 * only after onCreate, so setData and setTemplateSelectResult need the dialog to have been shown
 * once.
 */
package com.valmeren.teacher.homework;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valmeren.student.lib.utils.UmengEvent;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.DialogHomeworkCommentBinding;

/**
 * 单独批改
 */
public class HomeworkCommentDialog extends Dialog implements RadioGroup.OnCheckedChangeListener {
    private HomeworkBean mHomeworkBean;

    private DialogHomeworkCommentBinding mCommentBinding;

    /**
     * The codes are not in display order. EXCELLENT_PLUS is 4, while EXCELLENT is 1, and these are
     * the values HomeworkBean.getGradeDesc reads back.
     */
    public enum Grade {
        EXCELLENT_PLUS(4),
        EXCELLENT(1),
        GOOD_PLUS(5),
        GOOD(2),
        ORDINARY_PLUS(6),
        ORDINARY(3);
        int mCode;

        Grade(int code) {
            mCode = code;
        }

        public int getCode() {
            return mCode;
        }
    }

    /**
     * Shows another piece in the dialog already built, starting again from an empty comment and the
     * default grade.
     */
    public void setData(HomeworkBean data) {
        mHomeworkBean = data;
        mCommentBinding.commentName.setText(data.studentName);
        mCommentBinding.commentContent.setText("");
        mCommentBinding.commentGradeRg.check(R.id.comment_grade_1);
    }

    public interface Callback {
        void requestCommentHomework(HomeworkBean bean, int point, String comment);

        void selectTemplateClicked();
    }

    public HomeworkCommentDialog(Context context, @NonNull Callback callback, HomeworkBean homeworkBean) {
        super(context, R.style.NoFrameDialog);
        mCallback = callback;
        mHomeworkBean = homeworkBean;
        mContext = context;
    }

    Callback mCallback;
    private Context mContext;
    /**
     * The default matches the comment_grade_1 radio button, which setData checks again for each
     * new piece.
     */
    private Grade mGrade = Grade.EXCELLENT_PLUS;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCommentBinding = DialogHomeworkCommentBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mCommentBinding.getRoot());

        // Exposes this dialog to the layout as a binding variable.
        mCommentBinding.setDialog(this);

        // The bean given to the constructor must be non-null by the time the dialog is first
        // shown.
        mCommentBinding.commentName.setText(mHomeworkBean.studentName);

        mCommentBinding.commentGradeRg.setOnCheckedChangeListener(this);
        mCommentBinding.commentContent.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Caps the comment at 100 characters. When an edit goes over the limit, the extra
            // characters just before the cursor (or at the end of the text if there are too few
            // before it) are deleted and the cursor moves to the end.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    editStart = mCommentBinding.commentContent.getSelectionStart();
                    editEnd = mCommentBinding.commentContent.getSelectionEnd();
                    if (mCommentBinding.commentContent.getText().toString().length() > 100) {
                        Toast.makeText(mContext, "评语100字以内", Toast.LENGTH_LONG).show();
                        // If there are fewer extra characters before the cursor than needed, the
                        // extra characters are removed from the end instead.
                        int excess = s.length() - 100;
                        // Example with 103 characters: excess is 3. If the cursor is at 50,
                        // characters 47 to 50 are deleted. If the cursor is at 2, end becomes 103
                        // and characters 100 to 103 go.
                        int end = editEnd >= excess ? editEnd : s.length();
                        s.delete(end - excess, end);
                        // setText fires this watcher again, but the text is now exactly 100
                        // characters, so the second pass changes nothing.
                        mCommentBinding.commentContent.setText(s);
                        mCommentBinding.commentContent.setSelection(mCommentBinding.commentContent.length());
                    }
                } catch (Exception e) {
                    // Any exception is swallowed, and the text stays as it was at that point.
                    e.getStackTrace();
                }
            }
        });

    }

    /**
     * 选择模板评语
     */
    public void onTemplateClicked() {
        mCallback.selectTemplateClicked();
        UmengEvent.remarkDialogType(7);
    }

    public void onCancelClicked() {
        dismiss();
        UmengEvent.remarkDialogType(8);
    }

    public void onEnsureClicked() {
        // The dialog closes before the callback runs. The comment may be an empty string if
        // nothing but spaces was typed.
        dismiss();
        String comment = mCommentBinding.commentContent.getText().toString().trim();
        mCallback.requestCommentHomework(mHomeworkBean, mGrade.getCode(), comment);
        UmengEvent.remarkDialogType(9);
    }

    public void setTemplateSelectResult(String templateResult) {
        // append also goes through the TextWatcher, so template text is cut to the same
        // 100-character limit.
        mCommentBinding.commentContent.append(templateResult);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio button sets its grade and logs its own event code, 1 to 6. Any other id,
        // including -1 when the group is cleared, falls back to EXCELLENT_PLUS without logging.
        switch (checkedId) {
            case R.id.comment_grade_1:
                mGrade = Grade.EXCELLENT_PLUS;
                UmengEvent.remarkDialogType(1);
                break;
            case R.id.comment_grade_2:
                mGrade = Grade.EXCELLENT;
                UmengEvent.remarkDialogType(2);
                break;
            case R.id.comment_grade_3:
                mGrade = Grade.GOOD_PLUS;
                UmengEvent.remarkDialogType(3);
                break;
            case R.id.comment_grade_4:
                mGrade = Grade.GOOD;
                UmengEvent.remarkDialogType(4);
                break;
            case R.id.comment_grade_5:
                mGrade = Grade.ORDINARY_PLUS;
                UmengEvent.remarkDialogType(5);
                break;
            case R.id.comment_grade_6:
                mGrade = Grade.ORDINARY;
                UmengEvent.remarkDialogType(6);
                break;
            default:
                mGrade = Grade.EXCELLENT_PLUS;
                break;
        }
    }
}
