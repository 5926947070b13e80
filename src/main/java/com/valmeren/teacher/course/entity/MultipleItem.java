/*
 * Pairs a LocalMedia with one of four item-type constants so BaseMultiItemQuickAdapter can pick a
 * layout from getItemType. The type is fixed at construction; the media can be replaced with
 * setContent.
 */
package com.valmeren.teacher.course.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

public class MultipleItem implements MultiItemEntity {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_3 = 3;

    private int itemType;

    public LocalMedia getContent() {
        return selectList;
    }

    public void setContent(LocalMedia content) {
        this.selectList = content;
    }

    /**
     * Holds one LocalMedia, exposed through getContent and setContent.
     */
    private LocalMedia selectList;


    public MultipleItem(int itemType, LocalMedia selectList) {
        this.itemType = itemType;
        this.selectList = selectList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
