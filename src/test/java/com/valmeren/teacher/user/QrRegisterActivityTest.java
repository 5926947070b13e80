/*
 * Checks that the invite QR code, built at 70% of the screen width once its centre avatar has
 * loaded, is saved as exactly one IMG_*.png file in the public pictures folder on a long press. It
 * also checks that the earnings link opens the earnings screen.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.utils.CommonUtil;
import java.io.File;
import org.junit.Test;

public class QrRegisterActivityTest extends MineTestCase {

    @Test
    public void inviteCodeIsSavedToTheGalleryOnALongPress() {
        mine().onQrClicked();
        QrRegisterActivity screen = next(QrRegisterActivity.class);
        ImageView code = screen.findViewById(R.id.mRegister_img);
        // Waiting for this exact width tells the finished code apart from any earlier drawable.
        int size = (int) (CommonUtil.getScreenWidth(screen) * 0.7);
        // built once the avatar for its centre has loaded
        waitUntil("the QR code", () -> code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() == size);

        code.performLongClick();
        waitUntil("the save", () -> "二维码已保存到相册".equals(lastToast()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("IMG_") && name.endsWith(".png"));
        // One matching file shows that a single long press saved a single picture.
        assertEquals(1, saved.length);

        screen.onEarningsClicked(null);
        next(EarningsActivity.class);
    }
}
