/*
 * Builds a teacher home screen. When the view is created it starts several independent network
 * loads: the banner carousel, a four-column courseware grid, an app update check and the course
 * type ids used by some entry buttons. It also refreshes an unread-message badge on every resume.
 * State is shared across callbacks: listAll ties banner positions to their items, and mElegant,
 * mMetronome and mHighCourseware are written by getHomeCourseId and read later by onClick.
 * onCreateView must find the views and initGoodCourse must create mAdapter before any response
 * that touches them is handled. Clicks end in activity launches, mostly through ActivityUtils.
 */
package com.valmeren.teacher.lesson.fregment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.student.lib.beans.HomeCourseBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.LibObjectPool;
import com.valmeren.teacher.App;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.banner.BannerLayout;
import com.valmeren.teacher.heroes.HeroesListActivity;
import com.valmeren.teacher.lesson.activity.HomeBannerWebActivity;
import com.valmeren.teacher.lesson.activity.HomeworkActivity;
import com.valmeren.teacher.lesson.activity.LessonListActivity;
import com.valmeren.teacher.lesson.activity.ScheduleActivity;
import com.valmeren.teacher.lesson.adapter.GoodCourseAdapter;
import com.valmeren.teacher.lesson.adapter.WebBannerAdapter;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.valmeren.teacher.lesson.bean.BannerParamsBean;
import com.valmeren.teacher.lesson.bean.HomeBean;
import com.valmeren.teacher.lesson.bean.ResponseHomeBanner;
import com.valmeren.teacher.message.MessageActivity;
import com.valmeren.teacher.message.SubTypeManager;
import com.valmeren.teacher.message.SubTypeRespBean;
import com.valmeren.teacher.network.MessageApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ServiceApi;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.valmeren.teacher.user.AppUpdateInfoBean;
import com.valmeren.teacher.user.ConfirmDialog;
import com.valmeren.teacher.user.UserInfoBean;
import com.valmeren.teacher.user.favorite.FavouriteActivity;
import com.landerix.teacher.R;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One onClick switch serves every entry view registered in onCreateView; the message icon is the
 * exception and has its own anonymous listener.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created lazily on the first paramsConvert call and then reused for every later banner click.
     */
    private Gson mGson;
    /**
     * Course type ids for three entry buttons. They stay at -1 until getHomeCourseId succeeds, and
     * onClick passes whatever value they hold straight to openPracticeBookActivity.
     */
    private int mElegant = -1, mMetronome = -1, mHighCourseware = -1;
    /**
     * Items from the latest banner response, kept in the same order as the image list given to the
     * banner adapter, so a clicked position indexes straight into this list.
     */
    private List<ResponseHomeBanner.ListAllBean> listAll;
    /**
     * Number of courseware items requested by getHomeData; in the four-column grid, 8 items fill
     * two rows.
     */
    private static int pageSize = 8;

    TextView msgCount;
    BannerLayout mHomeBanner;
    RecyclerView rvGoodCourse;
    private GoodCourseAdapter mAdapter;
    ConfirmDialog confirmDialog;
    ImageView timetableMessage;

    /**
     * Fragments are recreated through a public no-argument constructor, so this stays even though
     * createInstance passes no arguments.
     */
    public HomeFragment() {
    }

    public static HomeFragment createInstance() {
        HomeFragment fragmtent = new HomeFragment();
        return fragmtent;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home1, container, false);

        msgCount = view.findViewById(R.id.msg_count);
        mHomeBanner = view.findViewById(R.id.mHome_banner);
        rvGoodCourse = view.findViewById(R.id.rvGoodCourse);
        timetableMessage = view.findViewById(R.id.timetable_message);

        // These views share this fragment as listener, so each click is resolved by the id switch
        // in onClick; a registered id without its own case falls to that switch's default branch.
        view.findViewById(R.id.mHome_lesson).setOnClickListener(this);
        view.findViewById(R.id.mHome_offline).setOnClickListener(this);
        view.findViewById(R.id.mHome_homework).setOnClickListener(this);
        view.findViewById(R.id.mLayoutPop).setOnClickListener(this);
        view.findViewById(R.id.mLayoutYinj).setOnClickListener(this);
        view.findViewById(R.id.mLayoutWxbz).setOnClickListener(this);
        view.findViewById(R.id.mLayoutDouy).setOnClickListener(this);
        view.findViewById(R.id.mLayoutBanzou).setOnClickListener(this);
        view.findViewById(R.id.mLayoutTeacher).setOnClickListener(this);
        view.findViewById(R.id.mLayoutStudent).setOnClickListener(this);
        view.findViewById(R.id.more_course_tv).setOnClickListener(this);
        timetableMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMessageClicked();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each loader is started without waiting on the others, so their responses can arrive and
        // update the UI in any order.
        getHomeBanner();
        getHomeData();
        initGoodCourse();
        intiVersion();
        getHomeCourseId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed on every resume, not only at view creation, so it updates after
        // the user returns from another screen.
        refreshMessageCount();
        // Umeng page tracking needs onPageStart and onPageEnd to be paired under the same page
        // name; onPause closes what this opens.
        MobclickAgent.onPageStart("首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
    }

    //进入消息页
    public void onMessageClicked() {
        MessageActivity.launch(getActivity());
    }

    //更新最新消息数
    private void refreshMessageCount() {
        // The handle is passed to manageRequestHandle. On success the type list is stored in the
        // shared SubTypeManager first, and the badge then reads its unread total back from that
        // manager.
        manageRequestHandle(MessageApi.getMsgType(new ResponseHandler<SubTypeRespBean>() {
            @Override
            public void onSuccess(SubTypeRespBean respBean) {
                SubTypeManager.getInstance().updateData(respBean.resultList);
                refreshMessageRedDot();
            }
            @Override
            public void onFailure(int status, int code, String message) {
                showToast(message);
            }
        }));
    }

    //更新消息小红点
    private void refreshMessageRedDot() {
        // For example, a count of 3 shows the badge with "3". Zero or a negative count uses GONE,
        // so the badge takes no layout space.
        int unreadCount = SubTypeManager.getInstance().getUnreadCount();
        if (unreadCount > 0) {
            msgCount.setVisibility(View.VISIBLE);
            msgCount.setText(String.valueOf(unreadCount));
        } else {
            msgCount.setVisibility(View.GONE);
        }
    }

    private void initGoodCourse() {
        // Four columns per row; with the requested page size of 8, the grid shows at most two full
        // rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        rvGoodCourse.setLayoutManager(manager);
        // The grid neither takes focus nor scrolls on its own. With nested scrolling off, an
        // enclosing scrolling layout handles the scroll, and fixed size means content changes do
        // not re-measure the RecyclerView.
        rvGoodCourse.setFocusable(false);
        rvGoodCourse.setHasFixedSize(true);
        rvGoodCourse.setNestedScrollingEnabled(false);
        // Starts with no data; getHomeData later replaces the contents through setNewData.
        mAdapter = new GoodCourseAdapter(null);
        rvGoodCourse.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data, which is the list supplied by
                // the last setNewData call.
                List<HomeBean.PaginationBean.ResultListBean> list = adapter.getData();
                //判断老师是否有权限查看教材，没有权限则提示
                boolean permission = list.get(position).isHasPermission();
                if (!permission) {
                    showToast("您暂无权限查看该教材，请联系管理员");
                    return;
                }
                // Course type id, book group id and group name together pick the courseware group
                // that the practice music screen opens.
                int courseTypeId = list.get(position).getCourseTypeId();
                String bookGroupId = list.get(position).getBookGroupId();
                String groupName = list.get(position).getGroupName();
                ActivityUtils.openPracticeMusicActivity(getActivity(), false, courseTypeId,
                        bookGroupId, groupName, true);
            }
        });

    }

    /**
     * 获取首页精品课件
     **/
    private void getHomeData() {
        // The ShowLoadingRH handler is built with the hosting activity. On success, the response's
        // pagination result list replaces whatever the grid held before.
        ServiceApi.getQualityCourseware(pageSize, new ShowLoadingRH<HomeBean>(getActivity()) {
            @Override
            public void onSuccess(HomeBean respBean) {
                // The whole response is logged as JSON under the tag "TAG" on every successful
                // load.
                Log.e("TAG", new Gson().toJson(respBean));
                mAdapter.setNewData(respBean.getPagination().getResultList());
            }

            @Override
            public void onFailure(int status, int code, String message) {
                showToast(message);
            }
        });
    }

    /**
     * 获取首页轮播图
     */
    public void getHomeBanner() {
        // homeBanner(1, 1) runs on the io scheduler and is observed on the main thread, so the
        // private overload can build adapters and touch views directly.
        RetrofitClient.getInstance().getService(SonznApi.class)
                .homeBanner(1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<ResponseHomeBanner>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ResponseHomeBanner> baseData) {
                        // Hands only the data payload to the private overload of the same name,
                        // which builds the carousel.
                        getHomeBanner(baseData.getData());
                    }

                    // A failed request leaves the banner without an adapter, and no message is
                    // shown.
                    @Override
                    protected void onError(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getHomeBanner(ResponseHomeBanner homeBanner) {
        // A null response or a null list returns before any adapter is created. An empty list
        // still gets an adapter, just with no images.
        if (homeBanner == null) return;
        listAll = homeBanner.getListAll();
        if (listAll == null) return;
        // One image string is added per banner item, in list order, so adapter position n always
        // matches listAll.get(n).
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < listAll.size(); i++) {

            if (listAll.get(i).getCampusId() == 0) {
                imageUrls.add("" + listAll.get(i).getImg());

            } else {
                imageUrls.add("" + listAll.get(i).getImg());

            }
        }
        WebBannerAdapter webBannerAdapter = new WebBannerAdapter(getActivity(), imageUrls);
        webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // For example, urlState 2 opens the item's url in HomeBannerWebActivity without a
                // permission check, and urlState 1 checks hasPermission before calling jumpMusic.
                // Any other value, 0 included, does nothing.
                ResponseHomeBanner.ListAllBean item = listAll.get(position);
                int urlState = item.getUrlState();//0不可链接,1本地,2外链
                boolean hasPermission = item.isHasPermission();
                if (urlState == 2) {//外链
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listAll.get(position).getUrl());
                    // Uses the class-plus-bundle startActivity overload defined below; the web
                    // page address travels under the key "url".
                    startActivity(HomeBannerWebActivity.class, bundle);
                } else if (urlState == 1) {//本地
                    if (!hasPermission) {
                        showToast("您暂无权限查看该教材，请联系管理员");
                        return;
                    }
                    jumpMusic(item);
                }
            }
        });
        mHomeBanner.setAdapter(webBannerAdapter);
    }

    //按 url 中的类型编号跳转到对应页面
    private void jumpMusic(ResponseHomeBanner.ListAllBean item) {

        // type stays 0 when url is empty or does not parse as an integer, and 0 matches no case,
        // so such an item does nothing. For example, url "3" gives type 3 and opens the music
        // practice screen.
        int type = 0;
        if (!TextUtils.isEmpty(item.getUrl())) {
            try {
                type = Integer.parseInt(item.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Parsed before the switch. A null result makes cases 2 through 14 do nothing, while cases
        // 1 and 7 do not need it.
        BannerParamsBean beanData = paramsConvert(item.getParams());
        switch (type) {
            case 2:
            case 4:
            case 9:
            case 13:
                if (beanData != null) {
                    // Opens the practice book screen for the course type id taken from the banner
                    // params.
                    ActivityUtils.openPracticeBookActivity(getActivity(), false, beanData.typeId);
                }
                break;
            case 3:
            case 8:
            case 10:
            case 14:
                if (beanData != null) {
                    // groupId is turned into a String by concatenation because the launcher takes
                    // the book group id as text.
                    ActivityUtils.openPracticeMusicActivity(getActivity(),
                            false,
                            beanData.typeId,
                            beanData.groupId + "",
                            beanData.groupName, true);
                }
                break;
            case 5:
            case 11:
                if (beanData != null) {
                    // The extras carry the book id, book name, a non-student flag and the course
                    // type id as a String to the more-songs screen.
                    Bundle bundle = new Bundle();
                    bundle.putInt("tbid", beanData.bookId);
                    bundle.putString("tbName", beanData.bookName);
                    bundle.putBoolean("isStudent", false);
                    bundle.putString("courseTypeId", beanData.typeId + "");
                    ActivityUtils.openStudentMoreSongActivity(getActivity(), bundle);
                }
                break;
            case 1:
            case 7:
                // Cases 1 and 7 ignore params and open the practice book screen with -1 as the
                // type id.
                ActivityUtils.openPracticeBookActivity(getActivity(), false, -1);
                break;
        }

    }

    /**
     * Returns null for empty input or JSON that Gson cannot parse (the exception is printed and
     * swallowed), so every caller must null-check the result.
     */
    private BannerParamsBean paramsConvert(String json) {
        if (TextUtils.isEmpty(json)) return null;
        if (mGson == null) mGson = new Gson();
        BannerParamsBean bean = null;
        try {
            bean = mGson.fromJson(json, BannerParamsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mHome_lesson:
                onVideoLessonClick();
                break;
            case R.id.mHome_offline:
                startActivity(ScheduleActivity.class, null);
                break;
            case R.id.mHome_homework:
                startActivity(HomeworkActivity.class, null);
                break;
            case R.id.mLayoutPop:
                startActivity(new Intent(getActivity(), FavouriteActivity.class));
                break;
            case R.id.mLayoutWxbz:
                // Sets the shared "location_video" flag in LibObjectPool to true before opening
                // the book screen with -1; nothing here resets it.
                LibObjectPool.getInstance().set("location_video", true);
                ActivityUtils.openPracticeBookActivity(getActivity(), false, -1);
                break;
            case R.id.mLayoutStudent:

                // This entry and more_course_tv both open the book screen with mHighCourseware,
                // which is still -1 if getHomeCourseId has not succeeded.
                ActivityUtils.openPracticeBookActivity(getActivity(), false, mHighCourseware);
                break;
            case R.id.mLayoutTeacher:
                ActivityUtils.openPracticeBookActivity(getActivity(), false, mMetronome);
                break;
            case R.id.mLayoutYinj:
                ActivityUtils.openPracticeBookActivity(getActivity(), false, mElegant);
                break;
            case R.id.mLayoutDouy:
                startActivity(HeroesListActivity.class, null);
                break;
            case R.id.more_course_tv:

                ActivityUtils.openPracticeBookActivity(getActivity(), false, mHighCourseware);
                break;
            default:
                // Reached by registered views without a case, such as mLayoutBanzou. A numeric tag
                // of 0 or more opens the book screen with -1; for example tag "5" opens it, while
                // a missing, negative or non-numeric tag does nothing.
                if (v.getTag() != null) {
                    int type = -1;
                    try {
                        type = Integer.parseInt(v.getTag().toString());
                    } catch (NumberFormatException e) {
                    }
                    if (type > -1) {
                        ActivityUtils.openPracticeBookActivity(getActivity(), false, -1);
                    }
                }
                break;
        }
    }

    /**
     * Launches an activity by class and attaches the bundle only when it is non-null; a null
     * bundle starts the activity with no extras.
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void onVideoLessonClick() {
        // User info is fetched on every tap. yesOpenTraining equal to 1 opens the lesson list; any
        // other value shows a confirm dialog whose only action closes it.
        UserApi.getUserInfo(new ShowLoadingRH<UserInfoBean>(getActivity()) {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (1 == userInfoBean.teacherInfo.yesOpenTraining) {
                    startActivity(LessonListActivity.class, null);
                } else {
                    // Kept in a field so the anonymous confirm callback can reach the dialog to
                    // dismiss it.
                    confirmDialog = new ConfirmDialog(getActivity());
                    confirmDialog.showAlert(R.string.not_open_training, new ConfirmDialog.IConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            confirmDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailure(int status, int code, String message) {
                showToast(message);
            }
        });
    }

    private void intiVersion() {
        // The TypeToken subclass keeps the full generic type PageBean<AppUpdateInfoBean> at
        // runtime, which the loader needs to parse the page despite type erasure.
        Type nodeType = new TypeToken<PageBean<AppUpdateInfoBean>>() {
        }.getType();
        // The page request ignores pageIndex and pageSize and always calls checkUpdate. The handle
        // is registered with manageRequestHandle and also returned to the loader.
        PageLoader<AppUpdateInfoBean> pageLoader = new PageLoader<>(nodeType, new PageLoader.PageRequestImpl() {
            @Override
            public RequestHandle onPageRequest(int pageIndex, int pageSize, ResponseHandler handler) {
                RequestHandle handle = UserApi.checkUpdate(handler);
                manageRequestHandle(handle);
                return handle;
            }
        });
        pageLoader.refresh(new ResponseHandler<PageBean<AppUpdateInfoBean>>() {
            @Override
            public void onSuccess(PageBean<AppUpdateInfoBean> pageBean) {
                // Only the first entry of a non-null, non-empty list is considered; an empty
                // result or a failure shows nothing.
                if (pageBean.getList() != null && !pageBean.getList().isEmpty()) {
                    AppUpdateInfoBean mUpdateInfoBean = pageBean.getList().get(0);
                    // A dialog is built only when the reported versionCode is above the fixed
                    // threshold in this comparison.
                    if (mUpdateInfoBean.versionCode > 20210121 && mUpdateInfoBean != null && mUpdateInfoBean.versionCode > 20210121) {
                        // The regex matches a literal backslash followed by n, so escaped newlines
                        // in the description become real line breaks in the dialog message.
                        String describeContent=mUpdateInfoBean.describeContent.replaceAll("\\\\n","\n");
                        AlertDialog.Builder builder;
                        // App.isVersionDia is a process-wide flag that is set once the dialog is
                        // shown, so the prompt appears at most once while it stays true, even if
                        // this fragment is recreated.
                        if (!App.isVersionDia) {
                            builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("版本更新");
                            builder.setMessage(describeContent);
                            // A forced update makes the dialog non-cancelable and adds a key
                            // listener that consumes first back-key presses (repeat count 0). No
                            // negative button is added, so the positive button is the only action.
                            if (mUpdateInfoBean.isForce) {
                                builder.setCancelable(false);
                                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                            } else {
                                builder.setNegativeButton("暂不更新", null);
                            }
                            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the download url through ACTION_VIEW, so any app that
                                    // handles that URI, such as a browser, takes over the
                                    // download.
                                    Uri uri = Uri.parse(mUpdateInfoBean.downloadUrl);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            });
                            builder.show();
                            App.isVersionDia = true;
                        }
                    }
                }
            }

            @Override
            public void onFailure(int status, int code, String message) {

            }
        });

    }


    /**
     * 获取首页各入口对应的课程类型 id
     */
    public void getHomeCourseId() {
        // The ServiceApi from the lib retrofit package is fully qualified because the teacher
        // network ServiceApi is the one imported.
        RetrofitClient.getInstance().getService(com.valmeren.student.lib.retrofit.ServiceApi.class)
                .getHomeCourseId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<HomeCourseBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<HomeCourseBean> baseData) {
                        // Null data leaves the three ids at their previous values, which are -1
                        // until a response first sets them.
                        HomeCourseBean data = baseData.getData();
                        if (data != null) {
                            mElegant = data.getShishengfengcai();
                            mMetronome = data.getJiepaiqi();
                            mHighCourseware = data.getYouzhikejian();
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
