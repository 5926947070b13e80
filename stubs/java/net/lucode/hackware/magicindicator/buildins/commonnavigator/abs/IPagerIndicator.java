/*
 * Stand-in for IPagerIndicator of MagicIndicator (net.lucode.hackware.magicindicator), which no
 * registry serves. Written from this project's callers: the mark under the tabs
 * (LinePagerIndicator), told where the titles are and how the pager moves.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title, in this indicator's coordinates, after the titles are laid out. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
