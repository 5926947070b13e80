/*
 * List adapter for the template picker. Each row inflates the template item layout and shows the
 * template's msgDetail as its checkbox text. The selected row is tracked by the list's checked
 * position (see setItemChecked in CommentTemplateActivity), not stored in the bean.
 */
package com.valmeren.teacher.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsLVAdapter;
import com.landerix.teacher.databinding.ItemCommentTemplateBinding;

public class CommentTemplateAdapter extends AbsLVAdapter<CommentTemplateBean> {

    public CommentTemplateAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder findView(ViewGroup parent, LayoutInflater inflater, int viewType) {
        ItemCommentTemplateBinding binding = ItemCommentTemplateBinding.inflate(inflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void bindView(ViewHolder holder, int position, int viewType) {
        CommentTemplateBean item = getItem(position);
        // findView always creates this binding type, so the cast holds for every row.
        ItemCommentTemplateBinding mBinding = (ItemCommentTemplateBinding) ((BindingViewHolder) holder).mBinding;
        mBinding.templateItemCheckbox.setText(item.msgDetail);
    }

}
