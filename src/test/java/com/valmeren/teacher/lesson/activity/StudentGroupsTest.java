/*
 * Exercises the student and group screens against the binds and groups the server holds. Tests
 * open the students tab or launch the selection screen and click rows by position. They save
 * through the title bar's confirm text, which withText finds, and then ask the server through
 * call, often via groups, whether the change was stored. Row positions follow the server's order,
 * so the picks, the rename and the delete all depend on that data.
 */
package com.valmeren.teacher.lesson.activity;

import static com.valmeren.teacher.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.teacher.lesson.bean.BindStudentBean;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.lesson.fregment.StudentFragment;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StudentGroupsTest extends AppTestCase {

    /** The view showing exactly this text. */
    static View withText(View root, String text) {
        // Depth-first search in child order, returning the first match or null; contentEquals
        // compares against any CharSequence, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View save(Activity screen) {
        // Searches only the title bar, so the same text in the body is never picked.
        return withText(screen.findViewById(R.id.mTitleBar), "确定");
    }

    private static String groups() throws Exception {
        // Posts with no body and returns the raw response, which the tests search for group names
        // as plain JSON text.
        return call("POST", "userBind/UserStudentGroup_findPage", null);
    }

    @Test
    public void aStudentsDetailsAndUnbinding() throws Exception {
        StudentFragment list = tab(login(), R.id.maintabs_homework);
        RecyclerView rows = list.getView().findViewById(R.id.rvGroupEr);
        // Six students and the list's load-more footer.
        waitUntil("the bound students", () -> rows.getAdapter().getItemCount() == 7);
        click(rows.getChildAt(0));
        TeamDetailActivity detail = next(TeamDetailActivity.class);
        String shown = textOf(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张小明") && shown.contains("乐途音乐学校（东城校区）"));
        // Calls the unbind handler directly instead of clicking its button.
        detail.onDelClick();
        waitUntil("the unbinding", () -> detail.isFinishing());
        assertEquals("解绑成功", lastToast());
        // The detail screen reports 1002 as its result code after unbinding.
        assertEquals(1002, shadowOf(detail).getResultCode());
        String left = call("POST", "userBind/UserBind_getMyStudents", null);
        // Six bound students before, five after, and the unbound one no longer listed.
        assertTrue(left, left.contains("\"totalRows\":5") && !left.contains("张小明"));
    }

    @Test
    public void createRenameAndDeleteAGroup() throws Exception {
        StudentFragment list = tab(login(), R.id.maintabs_homework);
        // Opens the all-groups screen through the fragment's handler.
        list.onOpenGroupClick();
        AllGroupActivity all = next(AllGroupActivity.class);
        RecyclerView rows = all.findViewById(R.id.rv_all_group);
        // Two groups and the list's load-more footer.
        waitUntil("the groups", () -> rows.getAdapter().getItemCount() == 3);
        // The first row shows the group name with its member count, then the members joined by
        // commas.
        assertTrue(textOf(rows.getChildAt(0)), textOf(rows.getChildAt(0)).startsWith("周末班 (3)\n张小明,李小红,赵子涵"));

        all.onNewCreateClicked(null);
        SelectStudentActivity select = next(SelectStudentActivity.class);
        RecyclerView students = select.findViewById(R.id.mStudent_recy);
        waitUntil("the bound students", () -> students.getAdapter().getItemCount() == 6);
        // The views come from children 1 and 2, the second and third visible rows.
        View second = students.getChildAt(1).findViewById(R.id.mImgSelected);
        View fourth = students.getChildAt(2).findViewById(R.id.mImgSelected);
        click(second);
        click(fourth);
        click(select.findViewById(R.id.mHeader_right_tv));
        NewAddGroupActivity add = next(NewAddGroupActivity.class);
        RecyclerView members = add.findViewById(R.id.rvTeamMembers);
        // After the two picks the new group's member list holds three rows.
        assertEquals(3, members.getAdapter().getItemCount());
        click(save(add));
        // Saving with an empty name is refused with a toast and the screen stays open.
        assertEquals("请输入小组名称", lastToast());
        ((TextView) add.findViewById(R.id.name_et)).setText("晚班");
        click(save(add));
        waitUntil("the new group", () -> add.isFinishing());
        assertTrue(groups().contains("\"name\":\"晚班\""));

        // Rename the weekend group and drop one of its students.
        click(rows.getChildAt(0));
        NewAddGroupActivity edit = next(NewAddGroupActivity.class);
        RecyclerView editMembers = edit.findViewById(R.id.rvTeamMembers);
        // The weekend group lists three students, and its edit screen shows four rows.
        waitUntil("its members", () -> editMembers.getAdapter().getItemCount() == 4);
        // Removes the first member row before the rename is saved.
        click(editMembers.getChildAt(0).findViewById(R.id.ivDel));
        ((TextView) edit.findViewById(R.id.name_et)).setText("周末提高班");
        click(save(edit));
        waitUntil("the rename", () -> edit.isFinishing());
        String after = groups();
        // The check on the old name includes its closing quote, so it matches only a name that
        // ends right there.
        assertTrue(after, after.contains("\"name\":\"周末提高班\"") && !after.contains("周末班\""));

        // After the rename, the list's second row is the group deleted next.
        click(rows.getChildAt(1));
        NewAddGroupActivity doomed = next(NewAddGroupActivity.class);
        click(doomed.findViewById(R.id.delete_tv));
        waitUntil("the delete", () -> "删除成功".equals(lastToast()));
        // The quoted name must match exactly, so the renamed weekend group, whose name also
        // contains this text, does not count.
        assertTrue(!groups().contains("\"name\":\"提高班\""));
    }

    @Test
    public void pickingGroupsAndStudentsReturnsEachStudentOnce() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectStudentActivity.class)
                .putExtra("selectStudentType", 2);
        SelectStudentActivity select = launch(SelectStudentActivity.class, intent);
        RecyclerView rows = select.findViewById(R.id.mStudent_recy);
        // Two groups, then the six bound students.
        waitUntil("groups and students", () -> rows.getAdapter().getItemCount() == 8);
        // Row 0 is a group and row 2 a student; together they yield three students, a student in
        // both counted once.
        click(rows.getChildAt(0).findViewById(R.id.mImgSelected));
        click(rows.getChildAt(2).findViewById(R.id.mImgSelected));
        click(select.findViewById(R.id.mHeader_right_tv));
        // The result carries the picked students as a serializable list under "students".
        List<BindStudentBean> picked = (List<BindStudentBean>) shadowOf(select).getResultIntent().getSerializableExtra("students");
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(3, picked.size());
    }
}
