/*
 * Serializable copy of a doodle action from the SDK, so drawn actions can be stored or passed and
 * rebuilt later. The constructor copies an SDK action, toJCDoodleAction builds a new one back, and
 * the two static helpers do this for whole lists. A saved flag, which the SDK type lacks, rides
 * along as a set of list indices: createListFrom reads that set and toJCList fills it.
 */
package com.valmeren.teacher.video.model;

import com.juphoon.cloud.JCDoodleAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class XSDoodleAction implements Serializable {

    public boolean saved;
    private String userId;
    private int actionType;
    // 行为所在页面ID
    private int pageId;
    // 画笔颜色
    private int paintColor;
    // 画笔宽度
    private float paintStrokeWidth;
    private List<List<String>> intervalPointList;

    /**
     * The outer point list is new, but each inner list is added by reference, not copied; saved
     * always starts false.
     */
    public XSDoodleAction(JCDoodleAction jcDoodleAction) {
        saved = false;
        userId = jcDoodleAction.getUserId();
        actionType = jcDoodleAction.getActionType();
        pageId = jcDoodleAction.getPageId();
        paintColor = jcDoodleAction.getPaintColor();
        paintStrokeWidth = jcDoodleAction.getPaintStrokeWidth();

        intervalPointList = new ArrayList<>();
        List<List<String>> list = jcDoodleAction.getIntervalPointList();
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            intervalPointList.add(list.get(i));
        }
    }

    /**
     * An action is marked saved when its index is in savedIndices; indices beyond the list are
     * ignored. Example: three actions with {0, 2} mark the first and last.
     */
    public static List<XSDoodleAction> createListFrom(List<JCDoodleAction> src, Set<Integer> savedIndices) {
        List<XSDoodleAction> result = new ArrayList<>();
        final int size = src.size();
        for (int i = 0; i < size; i++) {
            XSDoodleAction action = new XSDoodleAction(src.get(i));
            if (savedIndices.contains(i)) {
                action.saved = true;
            }
            result.add(action);
        }
        return result;
    }

    /**
     * Adds to the caller's set without clearing it, so pass an empty set. Saved flags on positions
     * 0 and 2 put 0 and 2 into it.
     */
    public static List<JCDoodleAction> toJCList(List<XSDoodleAction> src, Set<Integer> savedIndices) {
        List<JCDoodleAction> result = new ArrayList<>();
        final int size = src.size();
        for (int i = 0; i < size; i++) {
            XSDoodleAction xs = src.get(i);
            if (xs.saved) {
                savedIndices.add(i);
            }
            result.add(xs.toJCDoodleAction());
        }
        return result;
    }

    /**
     * Each point entry is read as [int, float, float] strings, so ["3","10.5","20"] adds point 3,
     * 10.5, 20. A bad number or an entry shorter than three stops the loop; the stack trace is
     * printed and the action is built with the points added so far.
     */
    public JCDoodleAction toJCDoodleAction() {
        JCDoodleAction.Builder builder = new JCDoodleAction.Builder(actionType)
                .userId(userId)
                .pageId(pageId)
                .paintColor(paintColor)
                .paintStrokeWidth(paintStrokeWidth);
        try {
            int size = intervalPointList.size();
            for (int i = 0; i < size; i++) {
                List<String> action = intervalPointList.get(i);
                builder.addActionPoint(Integer.parseInt(action.get(0)),
                        Float.parseFloat(action.get(1)),
                        Float.parseFloat(action.get(2)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }

}
