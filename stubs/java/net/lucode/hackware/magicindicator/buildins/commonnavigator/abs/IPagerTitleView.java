/*
 * Stand-in for IPagerTitleView of MagicIndicator (net.lucode.hackware.magicindicator), which no
 * registry serves. Written from this project's callers: a tab title (SimplePagerTitleView) that
 * CommonNavigator marks selected or not.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
