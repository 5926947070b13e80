/*
 * Stand-in for MultiItemEntity of BaseRecyclerViewAdapterHelper (com.chad.library), which no
 * registry serves. Written from this project's callers: an item of BaseMultiItemQuickAdapter tells
 * its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
