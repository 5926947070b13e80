/*
 * Defines three consecutive integer codes, 1280 to 1282, used as custom doodle action type values.
 */
package com.valmeren.teacher.video.doodle;

public class XSDoodleActionType {
    /// 同步评分页坐标图层
    public static final int XSDoodleActionUpdatePiece = 1280;

    /// 同步评分页评分页指针
    public static final int XSDoodleActionSycScorePage = 1281;
    /// 翻页
    public static final int XSDoodleActionTypePageIndex = 1282;
}
