/*
 * Binds a new campus through BindSchoolActivity and checks that it then appears in, and can be
 * chosen from, the mine tab's campus drop-down. An empty code is refused by the screen itself. The
 * server then refuses an unknown code and an already bound one before accepting a third. The
 * screen's OK result is handed back to the mine tab, which reloads the profile.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import com.landerix.teacher.R;
import org.junit.Test;

public class BindSchoolActivityTest extends MineTestCase {

    /** The rows of the campus drop-down that is showing. */
    private static ViewGroup switchRows() {
        // The drop-down's rows are the first child of the dialog's content frame; the last row is
        // the bind entry.
        return (ViewGroup) ((ViewGroup) shownDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Replaces the code, presses OK and waits until the latest toast equals the given text.
     */
    private static void bind(BindSchoolActivity screen, String code, String toast) {
        ((EditText) screen.findViewById(R.id.edt_input)).setText(code);
        screen.onClickOk();
        waitUntil(toast, () -> toast.equals(lastToast()));
    }

    @Test
    public void aBoundCampusJoinsTheSwitchAndCanBeSwitchedTo() {
        MineFragment mine = mine();
        mine.onSwitchSchoolClicked();
        ViewGroup rows = switchRows();
        assertEquals("西城校区\n绑定新校区\n", textOf(rows));
        click(rows.getChildAt(rows.getChildCount() - 1));
        BindSchoolActivity screen = next(BindSchoolActivity.class);

        // With an empty field the toast comes without waiting, so lastToast is asserted directly.
        screen.onClickOk();
        assertEquals("请输入校区号", lastToast());
        bind(screen, "ZZ999", "校区号不存在");
        bind(screen, "XC002", "已绑定该校区");
        assertFalse(screen.isFinishing());
        bind(screen, "NH003", "绑定新校区成功");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // the mine tab refreshes on the result, and the drop-down lists the new campus
        answer(mine.getActivity(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Two brother schools after the refresh: the campus already listed and the newly bound
        // one.
        waitUntil("the refreshed profile", () -> UserInfoManager.getInstance().getTeachInfo().brotherList.size() == 2);
        mine.onSwitchSchoolClicked();
        rows = switchRows();
        assertEquals("西城校区\n南湖校区\n绑定新校区\n", textOf(rows));
        click(rows.getChildAt(2));
        waitUntil("the switch", () -> "南湖校区".equals(UserInfoManager.getInstance().getTeachInfo().campusName));
    }
}
