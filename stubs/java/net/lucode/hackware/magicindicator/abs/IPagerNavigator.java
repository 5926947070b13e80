/*
 * Stand-in for IPagerNavigator of MagicIndicator (net.lucode.hackware.magicindicator), which no
 * registry serves. Written from this project's callers: what MagicIndicator.setNavigator takes
 * (CommonNavigator) and the pager events it hands on.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator has been placed in its MagicIndicator: it builds its views. */
    void onAttachToMagicIndicator();
}
