/*
 * Presenter that loads hero rankings page by page for a HeroView. rankList and loadMoreRankList
 * issue the same SonznApi rankList request with the shared pagSize and a rank type, differing only
 * in the page value they send. Both hand the HeroBean data to getRankList, and hide progress on
 * success, on failure and after each emitted item.
 */
package com.valmeren.teacher.lesson.presenter;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.teacher.heroes.HeroBean;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.valmeren.teacher.lesson.base.BasePresenter;
import com.valmeren.teacher.lesson.view.HeroView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HeroPresenter extends BasePresenter<HeroView> {

    /**
     * Page size sent with every ranking request.
     */
    int pagSize=10;
    /**
     * 获取英雄榜数据
     */
    public void rankList(int pagNo,String rankType) {
        // pagNo is sent unchanged, so the numbering of the first page is set by the caller.
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .rankList(pagNo,pagSize,rankType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HeroBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HeroBean> homeBeanResponseBase) {
                            if (isViewAttached()) {
                                getView().hideProgress();
                                getView().getRankList(homeBeanResponseBase.getData());
                            }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    // Hides progress after super.onNext returns for each emitted response, on top
                    // of any hide done in onSuccess, so the view must tolerate repeated
                    // hideProgress calls.
                    @Override
                    public void onNext(ResponseBase<HeroBean> homeBeanResponseBase) {
                        super.onNext(homeBeanResponseBase);
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 获取英雄榜数据
     */
    public void loadMoreRankList(int pagNo,String rankType) {
        // The page is multiplied by the literal 10 rather than pagSize before sending, e.g. pagNo
        // 2 sends 20 with size 10; changing pagSize alone leaves this factor at 10.
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .rankList(pagNo*10,pagSize,rankType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HeroBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HeroBean> homeBeanResponseBase) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // Results go to the same getRankList as rankList, so the view has to
                            // tell a fresh load from an appended page on its own side.
                            getView().getRankList(homeBeanResponseBase.getData());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseBase<HeroBean> homeBeanResponseBase) {
                        super.onNext(homeBeanResponseBase);
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
