package com.valmeren.teacher.lesson.view;

import com.valmeren.teacher.heroes.HeroBean;
import com.valmeren.teacher.lesson.base.BaseView;

/**
 * View of the heroes ranking list, fed by HeroPresenter.
 */
public interface HeroView extends BaseView {

    void getRankList(HeroBean bean);
}
