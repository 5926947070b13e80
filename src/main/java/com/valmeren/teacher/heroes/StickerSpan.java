/*
 * Draws an image span placed against the bottom of its line and pushed slightly lower, replacing
 * ImageSpan's own placement.
 */
package com.valmeren.teacher.heroes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.valmeren.teacher.App;

public class StickerSpan extends ImageSpan {
    public StickerSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // The state is saved so that restore undoes the translate. In the offset below, dip2px(-2)
        // is negative, so subtracting it lowers the image: at density 2 it gives -3.5, truncated
        // to -3, so the image sits 3 px lower.
        canvas.save();

        //transY = bottom - paddingBottom -  imageHeight(staticLayout)
        int transY = bottom - b.getBounds().bottom - dip2px(-2);
        if (mVerticalAlignment == ALIGN_BASELINE) {
            int len = text.length();
            for (int i = 0; i < len; i++) {
                char ch = text.charAt(i);
                // A single letter or digit anywhere in the text is enough to lift the image by the
                // font's descent; text with none keeps the bottom placement.
                if (Character.isLetterOrDigit(ch)) {
                    transY -= paint.getFontMetricsInt().descent;
                    break;
                }
            }
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     *
     * @param f dp值
     * @return 转化的px
     */
    public static int dip2px(float f) {
        float f1 = f * App.getInstance().getResources().getDisplayMetrics().density;
        return (int) (f1 + 0.5F);
    }
}
