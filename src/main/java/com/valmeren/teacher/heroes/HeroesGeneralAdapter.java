/*
 * Renders each point-group row of a hero's overall details: an icon chosen by the row's numeric
 * type, the type description, and the point value, whose view is hidden when the value is empty.
 * BaseQuickAdapter calls convert with each visible row's bean.
 */
package com.valmeren.teacher.heroes;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.teacher.R;

import java.util.List;

/**
 * 英雄榜综合adapter
 */

public class HeroesGeneralAdapter extends BaseQuickAdapter<HeroesDetailsBean.GroupPointListBean, BaseViewHolder> {

    public HeroesGeneralAdapter(int layoutResId, @Nullable List<HeroesDetailsBean.GroupPointListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeroesDetailsBean.GroupPointListBean bean) {
        setImg(helper, bean.getType());
        helper.setText(R.id.name_tv, bean.getPoinTypeDesc());
        String point = bean.getPoint();
        // Empty covers both null and zero length; the else branch makes the view visible again
        // because a recycled row may have hidden it.
        if (TextUtils.isEmpty(point)) {
            helper.setVisible(R.id.gold_tv, false);
        } else {
            helper.setVisible(R.id.gold_tv, true);
            helper.setText(R.id.gold_tv, point);
        }
    }

    private void setImg(BaseViewHolder helper, int type) {
        switch (type) {
            case 1:
                helper.setImageResource(R.id.type_im, R.drawable.icon_exercise_teacher);
                break;
            case 2:
                helper.setImageResource(R.id.type_im, R.drawable.icon_operation_teacher);
                break;
            case 3:
                helper.setImageResource(R.id.type_im, R.drawable.icon_richang_teacher);
                break;

            case 6:
                helper.setImageResource(R.id.type_im, R.drawable.icon_ranking_teacher);
                break;
            case 8:
                helper.setImageResource(R.id.type_im, R.drawable.icon_upgrade_teacher);
                break;
            // Types other than 1, 2, 3, 6 and 8 set no image, so the row keeps whatever image its
            // view already showed.
            default:
                break;
        }
    }
}
