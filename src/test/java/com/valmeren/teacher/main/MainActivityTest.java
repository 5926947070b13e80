/*
 * Covers the main screen's tabs and its update prompt against rows the server holds. Tests sign
 * in, switch tabs and read the current fragment with tab, then read list contents through rows or
 * item counts. Some first seed extra binds or versions through addRow, because the screen loads
 * that data at sign-in. The update tests clear App.isVersionDia before signing in, and the forced
 * one expects it set once the download starts.
 */
package com.valmeren.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landerix.teacher.R;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.App;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.lesson.activity.HomeBannerWebActivity;
import com.valmeren.teacher.lesson.bean.HomeBean;
import com.valmeren.teacher.lesson.fregment.HomeFragment;
import com.valmeren.teacher.lesson.fregment.StudentFragment;
import com.valmeren.teacher.user.MineFragment;
import com.valmeren.teacher.user.UserInfoManager;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import android.support.v7.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestCase {

    /**
     * Posts one JSON row to the named table through stub/add, encoded as UTF-8 so the Chinese text
     * survives; any status but 200 fails the test at the seed rather than later.
     */
    private static void addRow(String table, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + "stub/add?table=" + table).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private static Fragment tab(MainActivity main) {
        // The zero advance comes first so that a pending tab switch has landed before the
        // container is read.
        advance(0);
        // Uses the framework fragment manager, not the support one, where the tab fragments are
        // looked up.
        return main.getFragmentManager().findFragmentById(R.id.main_container);
    }

    private static List<?> rows(View root, int list) {
        // Reads the adapter's data list, the loaded items themselves, instead of the item count.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(list)).getAdapter()).getData();
    }

    @Test
    public void homeTabShowsCoursewareBadgeAndGatesTheVideoLessons() {
        MainActivity main = login();
        assertTrue(tab(main) instanceof HomeFragment);
        View home = tab(main).getView();
        waitUntil("the courseware grid", () -> rows(home, R.id.rvGoodCourse).size() == 4);
        List<String> names = new ArrayList<>();
        for (Object o : rows(home, R.id.rvGoodCourse)) {
            // Each grid item is a result-list bean; the names are collected in grid order.
            names.add(((HomeBean.PaginationBean.ResultListBean) o).getGroupName());
        }
        assertEquals("[钢琴启蒙, 钢琴进阶, 小提琴入门, 声乐与吉他]", names.toString());
        TextView badge = home.findViewById(R.id.msg_count);
        waitUntil("the unread badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("6", badge.getText().toString());
        // Teacher 1's home tab stores 1 here, and the campus switch below expects 0 for the other
        // campus.
        waitUntil("the homework flag", () -> EasySharePreference.getPrefInstance(main).getInt("yesOpenHomework", -1) == 1);

        // A courseware group without permission opens nothing.
        RecyclerView grid = home.findViewById(R.id.rvGoodCourse);
        // The grid has no size in the test, so a fixed 1080 by 1920 layout is forced to create the
        // view holder for position 1.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("您暂无权限查看该教材，请联系管理员", lastToast());
        // Teacher 1 has video training opened.
        home.findViewById(R.id.mHome_lesson).performClick();
        waitUntil("the lesson list", () -> {
            // peek leaves the intent queued, unlike getNextStartedActivity, so the wait can poll
            // it again and again.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("LessonListActivity");
        });
    }

    @Test
    public void bannerOpensItsWebPageOrItsBook() {
        MainActivity main = login();
        // The banner view's first child is the RecyclerView that holds its pages.
        RecyclerView banner = (RecyclerView) ((ViewGroup) main.findViewById(R.id.mHome_banner)).getChildAt(0);
        // Three of the four seeded banners belong to this campus or to all.
        waitUntil("the banners", () -> banner.getAdapter() != null && banner.getAdapter().getItemCount() == 3);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        // Position 0 is a web banner, and position 1 points at a book whose course id is 1.
        banner.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = next(HomeBannerWebActivity.class).getIntent();
        assertTrue(web.getStringExtra("url").endsWith("activity.html"));
        banner.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent book = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(book.getComponent().getClassName().endsWith("PracticeBookActivity"));
        assertEquals(1, book.getIntExtra("selectCourseId", -1));
    }

    @Test
    public void studentsTabPagesThroughTheBoundStudents() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Twelve more binds, cycling student ids 1 to 8 and dated 40 to 51 days back, join the
            // six already bound for 18 rows.
            addRow("binds", "{\"teacherId\":1,\"studentId\":" + (1 + i % 8) + ",\"status\":1,\"day\":-" + (40 + i) + "}");
        }
        MainActivity main = login();
        main.findViewById(R.id.maintabs_homework).performClick();
        StudentFragment students = (StudentFragment) tab(main);
        View root = students.getView();
        RecyclerView list = root.findViewById(R.id.rvGroupEr);
        // The list shows the rows plus one "load more" footer.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 15 + 1);
        students.onLoadMore();
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 18 + 1);
        // A third load with no rows left must keep the count at 18 plus the footer.
        students.onLoadMore();
        advance(100);
        assertEquals(18 + 1, list.getAdapter().getItemCount());
        // The empty view stays hidden once rows have loaded.
        assertEquals(View.GONE, root.findViewById(R.id.homework_empty).getVisibility());
    }

    @Test
    public void mineTabShowsTheProfileSwitchesCampusAndCopiesTheInviteCode() {
        MainActivity main = login();
        main.findViewById(R.id.maintabs_mine).performClick();
        MineFragment mine = (MineFragment) tab(main);
        waitUntil("the profile", () -> textOf(mine.getView()).contains("东城校区"));
        assertTrue(textOf(mine.getView()).contains("王老师"));

        // The invite code comes from the signed-in teacher's info, and copying puts it on the
        // clipboard.
        mine.onCopyCodeClicked(UserInfoManager.getInstance().getTeachInfo().code);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Switching to the first sibling campus stores teacher id 2 and sets the homework flag to
        // 0.
        mine.onSwitchSchool(UserInfoManager.getInstance().getTeachInfo().brotherList.get(0));
        waitUntil("the other campus", () -> textOf(mine.getView()).contains("西城校区"));
        assertEquals("2", EasySharePreference.getPrefInstance(RuntimeEnvironment.getApplication()).getString("TEACHER_ID", null));
        assertEquals(0, EasySharePreference.getPrefInstance(main).getInt("yesOpenHomework", -1));
        mine.onClickSetting();
        next(com.valmeren.teacher.user.SettingsActivity.class);
    }

    @Test
    public void openTypePicksTheFirstTabAndBackAsksTwice() {
        login().finish();
        // openType 2 makes the mine tab the first one shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("openType", 2);
        MainActivity main = launch(MainActivity.class, intent);
        assertTrue(tab(main) instanceof MineFragment);
        // Only the first press: the second one within two seconds ends the process.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        addRow("versions", "{\"type\":4,\"versionCode\":20210301,\"versionNum\":\"3.3.0\","
                + "\"describeContent\":\"新功能\\\\n修复\",\"downloadUrl\":\"app-new.apk\",\"isForce\":true,\"day\":0}");
        // The flag is cleared so this sign-in can show the prompt; the last assertion expects it
        // set again.
        App.isVersionDia = false;
        MainActivity main = login();
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(textOf(dialog.getWindow().getDecorView()).contains("版本更新"));
        assertEquals("新功能\n修复", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A forced update hides the negative button and ignores back, which leaves the positive
        // button as the only way out.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        // The positive button starts a view intent for the download address.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().endsWith("app-new.apk"));
        assertTrue(App.isVersionDia);
    }

    @Test
    public void anOptionalUpdateCanBePutOff() throws Exception {
        addRow("versions", "{\"type\":4,\"versionCode\":20210301,\"versionNum\":\"3.3.0\","
                + "\"describeContent\":\"新功能\",\"downloadUrl\":\"app-new.apk\",\"isForce\":false,\"day\":0}");
        App.isVersionDia = false;
        login();
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An optional update can be cancelled and offers a put-off button.
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals("暂不更新", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(0);
        assertFalse(dialog.isShowing());
        // Putting it off closes the dialog and starts no activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
