/*
 * Favourite song item: a server id and name, the favourite record id used for deletion, and
 * UI-only observable flags that bound views watch.
 */
package com.valmeren.teacher.user.favorite;

import android.databinding.ObservableField;

import com.valmeren.teacher.base.BaseBean;

public class FavorSongBean extends BaseBean {

    public int id;
    public String name;
    public int favouriteId;

    //transient：界面状态字段，不参与序列化
    public transient ObservableField<Boolean> isSelected = new ObservableField<>(false);
    // 该曲目当前是否处于编辑模式
    public transient ObservableField<Boolean> isEditMode = new ObservableField<>(false);

}
