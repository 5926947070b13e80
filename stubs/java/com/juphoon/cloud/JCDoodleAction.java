/*
 * Plain stand-in for JCDoodleAction of the Juphoon cloud SDK (com.juphoon.cloud), a video-call
 * service that no registry serves. Written from XSDoodleAction: one doodle stroke (who drew it, its
 * kind, page, paint colour and width) with its points, each kept as [index, x, y] in text, and a
 * Builder to make one.
 */
package com.juphoon.cloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class JCDoodleAction {

    private final String userId;
    private final int actionType;
    private final int pageId;
    private final int paintColor;
    private final float paintStrokeWidth;
    private final List<List<String>> intervalPointList;

    private JCDoodleAction(Builder builder) {
        userId = builder.userId;
        actionType = builder.actionType;
        pageId = builder.pageId;
        paintColor = builder.paintColor;
        paintStrokeWidth = builder.paintStrokeWidth;
        intervalPointList = Collections.unmodifiableList(new ArrayList<>(builder.points));
    }

    public String getUserId() {
        return userId;
    }

    public int getActionType() {
        return actionType;
    }

    public int getPageId() {
        return pageId;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public float getPaintStrokeWidth() {
        return paintStrokeWidth;
    }

    public List<List<String>> getIntervalPointList() {
        return intervalPointList;
    }

    public static class Builder {
        private final int actionType;
        private String userId;
        private int pageId;
        private int paintColor;
        private float paintStrokeWidth;
        private final List<List<String>> points = new ArrayList<>();

        public Builder(int actionType) {
            this.actionType = actionType;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder pageId(int pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder paintColor(int paintColor) {
            this.paintColor = paintColor;
            return this;
        }

        public Builder paintStrokeWidth(float paintStrokeWidth) {
            this.paintStrokeWidth = paintStrokeWidth;
            return this;
        }

        public Builder addActionPoint(int index, float x, float y) {
            points.add(Arrays.asList(String.valueOf(index), String.valueOf(x), String.valueOf(y)));
            return this;
        }

        public JCDoodleAction build() {
            return new JCDoodleAction(this);
        }
    }
}
