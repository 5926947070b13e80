/*
 * Creates or edits a teacher's student group. Callers build the launch intent with getIntent: type
 * 1, the default, creates a group, and type 2 edits an existing group given its id and name,
 * loading its members and showing a delete action. Members appear in a four-column grid, and each
 * time setAdapter installs the list it appends an empty BindStudentBean. Saving from the title bar
 * either creates or renames the group on the server, then attaches the listed students through
 * addGroupStudent, which finishes the activity on success. Student ids are sent as one
 * comma-separated string, and entries whose id is 0 are skipped.
 */
package com.valmeren.teacher.lesson.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.lesson.adapter.NewAddAdapter;
import com.valmeren.teacher.lesson.bean.AddGroupSuccessBean;
import com.valmeren.teacher.lesson.bean.BindStudentBean;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.ServiceApi;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.view.TitleBar;
import com.landerix.teacher.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewAddGroupActivity extends BaseActivity {
    @BindView(R.id.delete_tv)
    TextView mDeleteTv;
    @BindView(R.id.name_et)
    EditText mNamEt;
    @BindView(R.id.rvTeamMembers)
    RecyclerView rvTeamMembers;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    private NewAddAdapter mAdapter;
    private List<BindStudentBean> mStudents;

    private int mType;
    private String mGroupId;
    private String mGroupName;

    public static Intent getIntent(Context context, List<BindStudentBean> list) {
        Intent intent = new Intent(context, NewAddGroupActivity.class);
        // With these flags, an instance already in the task is brought to the top and receives the
        // intent in onNewIntent, which replaces the student list, instead of a new instance being
        // started.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The list must be Serializable at runtime or the cast throws; an ArrayList passes.
        intent.putExtra("students", (Serializable) list);
        return intent;
    }

    /**
     * Edit-mode variant: type selects the save path, and groupId and groupName identify the group
     * being edited.
     */
    public static Intent getIntent(Context context, List<BindStudentBean> list, int type,
                                   String groupId, String groupName) {
        Intent intent = new Intent(context, NewAddGroupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("students", (Serializable) list);
        intent.putExtra("type", type);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add);
        ButterKnife.bind(this);

        mStudents = (List<BindStudentBean>) getIntent().getSerializableExtra("students");
        // A missing "type" extra defaults to 1, so the two-argument getIntent opens in create
        // mode.
        mType = getIntent().getIntExtra("type", 1);
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupName = getIntent().getStringExtra("groupName");

        mTitleBar.setPresenter(this);

        // initAdapter creates mAdapter, which setAdapter and getUserBindId both read.
        initView();
        initAdapter();

        mTitleBar.setRightBtn1Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Any type other than 1 takes the rename-and-update path.
               if(mType == 1) {
                   addGroup();
               }else{
                   updateTeacherGroup();
               }

            }
        });
    }

    private void initView() {
        // Edit mode needs the groupName extra: its length is read to place the cursor at the end
        // of the prefilled name.
        if (mType == 2) {
            queryStudents();
            mNamEt.setText(mGroupName);
            mNamEt.setSelection(mGroupName.length());
            mDeleteTv.setVisibility(View.VISIBLE);
            mDeleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteGroup();
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's list replaces the current one, and setAdapter appends the empty entry
        // again before handing it to the adapter.
        mStudents = (List<BindStudentBean>) intent.getSerializableExtra("students");

        setAdapter();
    }


    private void initAdapter() {
        // Four members per row.
        final GridLayoutManager mLinearLayoutManager = new GridLayoutManager(this, 4);
        rvTeamMembers.setLayoutManager(mLinearLayoutManager);
        // Starts with no data; setAdapter supplies the list just below.
        mAdapter = new NewAddAdapter(null);
        rvTeamMembers.setAdapter(mAdapter);
        setAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BindStudentBean> data = mAdapter.getData();

                if (view.getId() == R.id.ivDel) {
                    // Removes the tapped entry from the adapter's data list, the same list
                    // getUserBindId later reads when saving.
                    data.remove(position);
                    mAdapter.notifyDataSetChanged();
                }

                if (view.getId() == R.id.ivAdd) {
                    Intent intent = new Intent(NewAddGroupActivity.this, SelectStudentActivity.class);
                    intent.putExtra("students", (Serializable) data);
                    // Sends the current list, including the empty entry, to SelectStudentActivity
                    // with request code 100.
                    startActivityForResult(intent, 100);
                }
            }
        });
    }

    private void setAdapter() {
        // A missing "students" extra becomes an empty list, so the empty entry can still be added.
        if (mStudents == null) {
            mStudents = new ArrayList<>();
        }
        // Appends a new empty BindStudentBean to the end of the list on every call.
        mStudents.add(new BindStudentBean());
        mAdapter.setNewData(mStudents);
    }

    public void onSaveClicked(View view) {

    }

    /**
     * 添加小组
     */
    private void addGroup() {

        // The teacher id comes from shared preferences and is null if "TEACHER_ID" was never
        // stored; it is passed on as is.
        String id = EasySharePreference.getPrefInstance(PLWApplication.getInstance())
                .getString("TEACHER_ID", null);

        final String name = mNamEt.getText().toString().trim();
        // trim makes a whitespace-only name count as empty, so the request is not sent.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入小组名称");
            return;
        }

        ServiceApi.addTeacherGroup(name, id, new ShowLoadingRH<AddGroupSuccessBean>(this) {
            @Override
            public void onSuccess(AddGroupSuccessBean addGroupSuccessBean) {
                // A null response ends silently; otherwise the new group's id is used to attach
                // the students.
                if (addGroupSuccessBean == null) {
                    return;
                }

                // The group now exists on the server, so later saves take the edit path.
                mType = 2;
                mGroupId = addGroupSuccessBean.entity.id;
                mGroupName = name;
                addGroupStudent(addGroupSuccessBean.entity.id);
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }


    private void addGroupStudent(String id) {
        String bindId = getUserBindId();
        // With no student ids, only a prompt is shown. In create mode the group already exists on
        // the server by this point.
        if (TextUtils.isEmpty(bindId)) {
            showToast("请选择学生");
            return;
        }
        ServiceApi.addStudentToTeacherGroup(id, bindId, new ShowLoadingRH<AddGroupSuccessBean>(this) {
            @Override
            public void onSuccess(AddGroupSuccessBean addGroupSuccessBean) {
                // The activity closes only after the students are attached.
                finish();
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * 删除分组
     */
    private void deleteGroup() {
        // Deletes the group named by mGroupId; on success a toast is shown and the screen closes.
        ServiceApi.deleteTeacherGroup(mGroupId, new ShowLoadingRH<Void>(this) {
            @Override
            public void onSuccess(Void aVoid) {
                showToast("删除成功");
                finish();
            }

            @Override
            public void onFailure(int i, int i1, String s) {
                showToast(s);
            }
        });
    }

    /**
     * 查询学生
     */
    private void queryStudents() {
        ServiceApi.queryGroupStudent(mGroupId, new ShowLoadingRH<PageBean<BindStudentBean>>(this) {
            @Override
            public void onSuccess(PageBean<BindStudentBean> bindStudentBeanPageBean) {
                // The server page's resultList becomes the member list. setAdapter then appends
                // the empty entry and turns a null list into an empty one.
                List<BindStudentBean> resultList = bindStudentBeanPageBean.pagination.resultList;
                if (mStudents != null) {
                    mStudents.clear();
                }
                mStudents = resultList;
                setAdapter();
            }

            @Override
            public void onFailure(int i, int i1, String s) {
                showToast(s);
            }
        });
    }

    private void updateTeacherGroup() {
        String groupName = mNamEt.getText().toString().trim();
        // If the trimmed name equals the original, the rename request is skipped and only the
        // members are saved. For example, original "A" and input "A " trim to "A" and match.
        if (!TextUtils.isEmpty(mGroupName) && mGroupName.equals(groupName)) {
            addGroupStudent(mGroupId);
            return;
        }

        if (TextUtils.isEmpty(groupName)) {
            showToast("请输入小组名称");
            return;
        }

        // The rename must succeed before the members are saved with the same group id.
        ServiceApi.updateTeacherGroup(mGroupId, groupName, new ShowLoadingRH<Void>(this) {
            @Override
            public void onSuccess(Void aVoid) {
                addGroupStudent(mGroupId);
            }

            @Override
            public void onFailure(int i, int i1, String s) {
                showToast(s);
            }
        });
    }

    private String getUserBindId() {
        List<BindStudentBean> data = mAdapter.getData();
        StringBuffer sb = new StringBuffer();
        for (BindStudentBean bean : data) {
            // Entries whose id is 0 are skipped. For example, ids 3, 7 and 0 build "3,7,", and the
            // trailing comma is removed to give "3,7". If every id is 0, the result is "".
            if (bean.getId()==0) {
                continue;
            }

            sb.append(bean.getId());
            sb.append(",");
        }

        String ids = sb.toString();
        if (TextUtils.isEmpty(ids)) {
            return "";
        }

        // Removes the comma left after the last id.
        sb.delete(sb.length() - 1, sb.length());

        return sb.toString();
    }
}
