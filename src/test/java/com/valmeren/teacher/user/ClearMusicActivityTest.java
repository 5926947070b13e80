/*
 * Writes a 3072 byte file into the song folder of the app's external files dir and opens the clear
 * audio screen from settings, expecting its size label to read 3.0KB. Confirming the clear dialog
 * must delete the folder and reset the label to 0B.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;
import com.landerix.teacher.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ClearMusicActivityTest extends MineTestCase {

    @Test
    public void showsTheDownloadedAudioAndClearsItAfterConfirm() throws Exception {
        File songs = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "song");
        songs.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(songs, "1.mp3"))) {
            // 3072 bytes is 3 × 1024, which the label shows as 3.0KB.
            out.write(new byte[3072]);
        }
        settings().onClickClearAudio();
        ClearMusicActivity screen = next(ClearMusicActivity.class);
        TextView size = screen.findViewById(R.id.cache_size);
        // Waits on the activity's size field leaving 0B, then advance(4000) moves the clock on
        // before the label is read.
        waitUntil("the size to be measured", () -> !"0B".equals(screen.size));
        advance(4000);
        assertEquals("下载音频：3.0KB", size.getText().toString());

        screen.onClickClear();
        assertEquals("确定清除已下载的曲目吗？", textOf(shownDialog().findViewById(R.id.content)).trim());
        confirm();
        assertFalse(songs.exists());
        assertEquals("下载音频：0B", size.getText().toString());
    }
}
