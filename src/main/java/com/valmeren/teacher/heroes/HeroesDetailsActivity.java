/*
 * Shows one student's ranking details: a header with avatar, name, points and rank, above a
 * two-tab pager holding a general fragment and a dynamic fragment. The launcher passes a studentId
 * through the intent, and onCreate builds the fragments with it, wires the pager to a
 * MagicIndicator tab strip, then requests the rank info. The response arrives on the main thread,
 * fills the header views and hands the student's id, time range, name, image URL and sex to the
 * dynamic fragment. That fragment therefore gets its parameters only after the request succeeds.
 */
package com.valmeren.teacher.heroes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.NormalFragmentAdapter;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.landerix.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HeroesDetailsActivity extends BaseActivity {
    /**
     * Tab labels; their count drives the navigator's getCount and their order must match the
     * fragments array, with index 0 general and index 1 dynamic.
     */
    String[] titles = {"概况", "动态"};

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    @BindView(R.id.mine_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.frog_tv)
    TextView mFrogTv;
    @BindView(R.id.ranking_tv)
    TextView mRankingTv;
    /**
     * Holds the two page fragments in tab order; getRankInfo casts index 1 to
     * HeroesDynamicFragment, so that position must not change.
     */
    private BaseFragment[] fragments;

    /**
     * The id is stored under the "studentId" key, which onCreate reads back.
     */
    public static void startActivity(Context context, int studentId) {
        Intent intent = new Intent(context, HeroesDetailsActivity.class);
        intent.putExtra("studentId", studentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heroes_details);

        // Binding must come before the pager and indicator are used below, otherwise those fields
        // are still null.
        ButterKnife.bind(this);

        // A missing extra falls back to 0, which is then passed unchanged to both the general
        // fragment and the request.
        int studentId = getIntent().getIntExtra("studentId", 0);
        fragments = new BaseFragment[]{HeroesGeneralFragment.getFragment(studentId), HeroesDynamicFragment.getFragment()};
        NormalFragmentAdapter adapter = new NormalFragmentAdapter(getFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);

        // The limit equals the page count, 2, so the pager keeps both pages created instead of
        // destroying the one off screen.
        mViewPager.setOffscreenPageLimit(fragments.length);

        initIndicator();
        rankInfo(studentId);
    }

    private void initIndicator() {
        final CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(0xff333333);
                titleView.setSelectedColor(0xff00b6ff);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                titleView.setText(titles[position]);

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Exactly mode fixes the underline at 14dp wide and 3dp tall, with a 3dp corner
                // radius, instead of sizing it to the title. The two interpolators make the line's
                // ends move at different speeds while it slides between tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(0xff00b6ff);
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // Binding makes the strip follow pager scrolls and selections; item 0 is then selected
        // without animation so the screen opens on the first tab.
        ViewPagerHelper.bind(indicator, mViewPager);
        mViewPager.setCurrentItem(0,false);
    }

    /**
     * Fills the header from the response's rank student and forwards that same student's details
     * to the dynamic tab.
     */
    private void getRankInfo(HeroesDetailsBean data) {
        // With no image URL, the avatar falls back to a drawable chosen by sex: 0 shows the boy
        // image, and any other value shows the girl image.
        if (!TextUtils.isEmpty(data.getRankStudent().getPortraitImgUrl())) {
            ImageLoaderUtils.displayStudentImage(data.getRankStudent().getPortraitImgUrl() + "", mAvatar);
        } else {
            if (data.getRankStudent().getSex()==0) {
                mAvatar.setImageResource(R.drawable.boy);
            }else {
                mAvatar.setImageResource(R.drawable.girl);
            }
        }
        mNameTv.setText(data.getRankStudent().getStudentName());
        mFrogTv.setText(data.getRankStudent().getRankPoint());
        mRankingTv.setText(data.getRankStudent().getRankSort());

        ((HeroesDynamicFragment) fragments[1]).setRequestParams(
                data.getRankStudent().getStudentId(),
                data.getRankStudent().getStartTm(),
                data.getRankStudent().getEndTm(),
                data.getRankStudent().getStudentName(),
                data.getRankStudent().getPortraitImgUrl()+"",
                data.getRankStudent().getSex()
        );

    }

    /**
     * The request runs on an IO thread, and results switch back to the main thread because
     * getRankInfo updates views.
     */
    public void rankInfo(long studentId) {
        RetrofitClient
                .getInstance()
                .getService(SonznApi.class)
                .rankInfo(studentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HeroesDetailsBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HeroesDetailsBean> heroesDetailsBeanResponseBase) {
                        HeroesDetailsBean data = heroesDetailsBeanResponseBase.getData();
                        // Only the success path updates the screen; the error and completion
                        // callbacks leave the header and the dynamic tab untouched.
                        getRankInfo(data);
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        Toast.makeText(HeroesDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
