package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The profile binds the signed-in teacher's info (ActivityUserInfoBindingImpl through DataBindingUtil),
 * and a new avatar, set on that same info, reaches the bound view.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoActivityTest extends MineTestCase {

    /** The colour in the middle of the picture an image view shows, or 0 while it shows none. */
    private static int shownColour(ImageView view) {
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xffffff;
    }

    @Test
    public void profileShowsTheTeacherAndANewAvatarRebindsIt() throws Exception {
        mine().onClickHeadImage();
        UserInfoActivity screen = next(UserInfoActivity.class);
        String shown = textOf(screen.findViewById(android.R.id.content));
        for (String value : new String[] {"王老师", PHONE, "女", "东城校区", "\n1\n"}) {
            assertTrue(value + " in " + shown, shown.contains(value));
        }
        ImageView head = screen.findViewById(R.id.img_head);
        // the seeded avatar is a blue picture
        waitUntil("the avatar", () -> shownColour(head) == 0x4a90d9);

        // a new avatar: album, crop to 400x400, upload
        screen.onClickHead();
        ViewGroup choices = (ViewGroup) ((ViewGroup) shownDialog().findViewById(android.R.id.content)).getChildAt(0);
        click(choices.getChildAt(1));
        File picked = picture("album.png");
        assertEquals(Intent.ACTION_PICK, answer(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked))).getAction());
        Intent crop = org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(400, crop.getIntExtra("outputX", 0));
        // the crop screen writes its result where it was asked to (the app's pictures folder)
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(picked.toPath(), new File(picked.getParentFile(), output.getLastPathSegment()).toPath());
        answer(screen, Activity.RESULT_OK, null);
        waitUntil("the upload", () -> "头像上传成功".equals(lastToast()));
        String url = UserInfoManager.getInstance().getTeachInfo().userImgUrl;
        assertTrue(url, url.startsWith(SERVER.baseUrl() + "files/"));
        // the bound view shows the uploaded (red) picture without a reload
        waitUntil("the new avatar", () -> shownColour(head) == 0xc82828);

        // and the server keeps it for the next profile fetch
        String token = EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_TOKEN", null);
        assertEquals(url, post("user/User_getUserInfo", "token=" + token).getAsJsonObject("data")
                .getAsJsonObject("teacherInfo").get("userImgUrl").getAsString());
    }
}
