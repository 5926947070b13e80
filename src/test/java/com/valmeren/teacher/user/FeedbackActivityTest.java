/*
 * Drives the feedback screen from settings to the server. Text, a category from the chooser, a
 * gallery picture and a mail address go in, then the row the server stored is read back over its
 * stub API and each field is checked. The second test checks that an empty text is refused with a
 * toast and that feedback sent with no category chosen carries the default category id.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landerix.teacher.R;
import java.io.File;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackActivityTest extends MineTestCase {

    @Test
    public void sendsTextCategoryPictureAndMail() throws Exception {
        settings().onClickFeedback();
        FeedbackActivity screen = next(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.edt_content)).setText("课表偶尔不刷新");
        // The seven characters typed leave a counter of 193.
        assertEquals("剩余193字", ((TextView) screen.findViewById(R.id.txt_left)).getText().toString());
        ((EditText) screen.findViewById(R.id.edt_mail)).setText("wang@mail.example");

        // the category comes from the chooser's paged list
        screen.chooseType();
        ChooseFeedTypeActivity chooser = next(ChooseFeedTypeActivity.class);
        ListView list = chooser.findViewById(R.id.listview);
        waitUntil("the categories", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);
        // Position 2 is the third category; the stored row later carries complainTypeId 3, one
        // more than the position.
        list.performItemClick(null, 2, 2);
        assertTrue(chooser.isFinishing());
        // The chooser finished with a result, and handing its code and intent to the feedback
        // screen is what sets the category label.
        answer(screen, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("新功能建议", ((TextView) screen.findViewById(R.id.txt_type)).getText().toString());

        // a picture from the gallery, through the grid's add tile
        GridView grid = screen.findViewById(R.id.pic_gridview);
        // Position 0 of the grid is the add tile. Its first dialog item is the gallery, whose pick
        // request is answered with the file.
        click(grid.getAdapter().getView(0, null, grid));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        File picture = picture("feedback.png");
        Intent pick = answer(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // One picture plus the add tile gives two grid cells.
        assertEquals(2, grid.getAdapter().getCount());

        screen.onCommit();
        waitUntil("the feedback to be sent", screen::isFinishing);
        assertEquals("提交成功", lastToast());
        // The last stored feedback row is the one this test just sent.
        JsonArray rows = post("stub/rows?table=feedback", "").getAsJsonArray("rows");
        JsonObject sent = rows.get(rows.size() - 1).getAsJsonObject();
        assertEquals("课表偶尔不刷新", sent.get("content").getAsString());
        assertEquals(3, sent.get("complainTypeId").getAsInt());
        assertEquals("wang@mail.example", sent.get("email").getAsString());
        JsonObject file = sent.getAsJsonArray("files").get(0).getAsJsonObject();
        // The server records the size as a string equal to the file's byte length.
        assertEquals(String.valueOf(picture.length()), file.get("fileSize").getAsString());
    }

    @Test
    public void emptyTextIsNotSentAndTheDefaultCategoryIsOther() throws Exception {
        settings().onClickFeedback();
        FeedbackActivity screen = next(FeedbackActivity.class);
        screen.onCommit();
        assertEquals("请输入反馈内容", lastToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.edt_content)).setText("好用");
        screen.onCommit();
        waitUntil("the feedback to be sent", screen::isFinishing);
        JsonArray rows = post("stub/rows?table=feedback", "").getAsJsonArray("rows");
        // With no category chosen, the row carries type id 4.
        assertEquals(4, rows.get(rows.size() - 1).getAsJsonObject().get("complainTypeId").getAsInt());
    }
}
