/*
 * Offers keyword search over songs, with an optional course type filter, a saved history of recent
 * keywords and a list of recently practised songs. Typing "done" on the keyboard or tapping the
 * search button pushes a token into a debounced subject; the subject then reads the text box,
 * opens the result screen and updates the stored history. The history is one comma-joined string
 * in shared preferences, newest first, capped at five entries. The type filter is a reusable
 * full-screen dialog; its item clicks come back to this activity's onClick, which also handles
 * taps on history and recent-song chips.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.PracticeRecentBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.ui.PredicateLayout;
import com.valmeren.student.lib.utils.EasySharePreference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

public class PracticeSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Upper bound on stored history keywords, enforced by trimItems after each save.
     */
    private static final int MAX_HISTORY_COUNT = 5;

    @BindView(R2.id.fragmentToolBar)
    LinearLayout fragmentTooBar;

    @BindView(R2.id.etSearch)
    EditText etSearch;

    @BindView(R2.id.ivSearchType)
    TextView ivSearchType;

    @BindView(R2.id.predicateSearchHistory)
    PredicateLayout predicateSearchHistory;

    @BindView(R2.id.predicateRecentPractice)
    PredicateLayout predicateRecentPractice;

    @BindView(R2.id.libButtonBack)
    ImageButton libButtonBack;

    private MusicTypeDialog musicTypeDialog;

    private PracticeMusicTypeBean musicTypeBean;
    private String searchKeyword;
    /**
     * 0 means no type filter; a value p above 0 refers to result list entry p - 1.
     */
    private int selectedPosition;

    //历史搜索需要一个定位器，来控制防止重复点击
    private Subject<String> searchKeywordSubject;

    private boolean isStudent;
    /**
     * Read from the intent with a default of true and only forwarded to the result screen.
     */
    private boolean isPlay;

    public static void navigationTo(Activity activity, PracticeMusicTypeBean musicTypeBean,boolean isStudent) {
        Intent intent = new Intent(activity, PracticeSearchActivity.class);
        intent.putExtra("bean", musicTypeBean);
        intent.putExtra("isStudent", isStudent);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        musicTypeBean = (PracticeMusicTypeBean) getIntent().getSerializableExtra("bean");

        isStudent = getIntent().getBooleanExtra("isStudent", true);

        isPlay = getIntent().getBooleanExtra("isPlay", true);

        if (isStudent) {
            this.setContentView(R.layout.lib_practice_search_activity);
        } else {
            this.setContentView(R.layout.lib_practice_search_activity_teacher);
        }

        ButterKnife.bind(this);

        //防重定点击事件器初始化
        initialEditorActionListener();

        // Posting defers the history and recent-song rendering to a later pass of the main
        // thread's message queue, after onCreate has returned.
        etSearch.post(new Runnable() {
            @Override
            public void run() {
                renderSearchItems();
                loadRecentPractice();
            }
        });

    }

    //初始化
    private void initialEditorActionListener() {
        searchKeywordSubject = PublishSubject.create();
        // debounce emits only after 500 ms with no new token, so a keyboard that fires the action
        // more than once, or a double tap on the button, still runs a single search.
        searchKeywordSubject.debounce(500, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {

                        // The text is read when the debounced token arrives, not when it was sent,
                        // and blank input is ignored.
                        if(etSearch.getText().toString().trim().length() == 0)
                            return;

                        if ("searchCourse".equals(s)) {
                            //这里防重定
                            searchKeyword = etSearch.getText().toString();
                            // The search is started before the keyword is saved and the chips are
                            // redrawn, so the stored history does not affect this search.
                            doSearch();
                            saveSearchItems();
                            renderSearchItems();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                searchKeywordSubject.onNext("searchCourse");
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }

    /**
     * Rebuilds the history chips from the stored string; with nothing stored, the existing chips
     * are left as they are.
     */
    private void renderSearchItems() {
        String searchItems = EasySharePreference
                .getPrefInstance(getApplication())
                .getString("searchItems", null);

        if (searchItems == null) return;

        // Stored order is newest first, so the chips appear with the latest keyword first.
        String[] searchItemArray = searchItems.split(",");
        predicateSearchHistory.removeAllViews();
        for (String item : searchItemArray) {
            View view;
            if (isStudent) {
                view = LayoutInflater.from(PracticeSearchActivity.this).inflate(R.layout.lib_search_history_item, null);
            } else {
                view = LayoutInflater.from(PracticeSearchActivity.this).inflate(R.layout.lib_search_history_item_teacher, null);
            }

            TextView tvHistoryName = (TextView) view.findViewById(R.id.tvHistoryName);
            tvHistoryName.setText(item);
            tvHistoryName.setOnClickListener(this);
            // The tag holds the keyword that onClick reads back to search again.
            tvHistoryName.setTag(item);
            predicateSearchHistory.addView(view);
        }
    }

    //保存搜索键
    private void saveSearchItems() {
        String searchItems = EasySharePreference
                .getPrefInstance(getApplication())
                .getString("searchItems", null);
        // The first save stores the raw text. Later saves return early when the keyword is already
        // stored, so a repeated keyword keeps its old place instead of moving to the front.
        if (searchItems == null) {
            searchItems = etSearch.getText().toString();
        } else {
            String skey = etSearch.getText().toString();

            if (searchItems.contains(",")) {
                String[] searchItemArray = searchItems.split(",");

                for (String item :
                        searchItemArray) {
                    if (item.equals(skey)) {
                        return;
                    }
                }
            } else {
                if (skey.equals(searchItems)) {
                    return;
                }
            }
            // New keywords are prepended, which keeps the newest entry first and the oldest last.
            searchItems = skey + "," + searchItems;
        }

        //少于最大条历史记录时不删除记录
        searchItems = trimItems(searchItems);

        EasySharePreference.getEditorInstance(getApplication())
                .putString("searchItems", searchItems)
                .apply();
    }

    /**
     * Drops the last, oldest entry when there are more than MAX_HISTORY_COUNT; since saves add one
     * entry at a time, one removal keeps the list at five. For example "f,a,b,c,d,e" has six
     * items, so "e" is set to null and skipped, and the result is "f,a,b,c,d".
     */
    @NonNull
    private String trimItems(String searchItems) {
        if (searchItems.contains(",")) {
            String[] items = searchItems.split(",");
            if (items.length > MAX_HISTORY_COUNT) {
                StringBuilder builder = new StringBuilder();
                items[items.length - 1] = null;
                for (String item :
                        items) {
                    if (item == null) continue;
                    builder.append(item).append(",");
                }
                // Removes the trailing comma left by the append loop.
                builder.deleteCharAt(builder.length() - 1);
                searchItems = builder.toString();
            }
        }
        return searchItems;
    }

    @OnClick(R2.id.fragmentToolBar)
    void onClickSearchType() {
        // The dialog is built once and reused, so its adapter keeps the selected position between
        // openings.
        if (musicTypeDialog == null) {
            musicTypeDialog = new MusicTypeDialog();
            musicTypeDialog.setMusicTypeBean(musicTypeBean);
            musicTypeDialog.setOnClickListener(this);
        }
        musicTypeDialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R2.id.libButtonBack)
    void onClickBack(){finish();}

    //点击事件
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnItem) {
            selectedPosition = (int) v.getTag();
            // The position is pushed to the dialog before it closes so the highlight is right when
            // it opens again; the label is then updated to match.
            musicTypeDialog.setSelectedPosition(selectedPosition);
            musicTypeDialog.dismiss();
            renderMusicTypeName();
        } else if (v.getId() == R.id.tvHistoryName) {
            searchKeyword = (String) v.getTag();
            doSearch();
        }
    }

    @OnClick(R2.id.imgBtnSearch)
    void onSearchImgBtn() {
        searchKeywordSubject.onNext("searchCourse");
    }

    //历史搜索执行
    private void doSearch() {
        // Position 0 sends 0 as the type id; any other position is shifted by one into the result
        // list, so position 3 sends the id of entry 2. The label text, keyword and flags go along
        // with the full type bean.
        PracticeSearchResultActivity.navigationToSearchResult(
                this, selectedPosition == 0 ? selectedPosition : musicTypeBean.getPagination().getResultList().get(selectedPosition - 1).getId(),
                ivSearchType.getText().toString(), searchKeyword,isStudent,isPlay,musicTypeBean);
    }

    private void loadRecentPractice() {
        // Asks for five recent practice records and also stops the loop after five, so at most
        // five chips are shown.
        RetrofitClient
                .getInstance()
                .getServiceApi()
                .getRecentPractice(0, 5).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<PracticeRecentBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<PracticeRecentBean> practiceRecentBeanResponseBase) {
                        if(null==predicateRecentPractice){
                            return;
                        }

                        predicateRecentPractice.removeAllViews();


                        // The chips were cleared above, so an empty record list leaves the section
                        // blank.
                        if(practiceRecentBeanResponseBase.getData().getPracticeRecordList() == null){
                            return;
                        }

                        for (int i = 0; i < practiceRecentBeanResponseBase.getData().getPracticeRecordList().size(); i++) {

                            if(i > 4){
                                return;
                            }

                            PracticeRecentBean.PracticeRecordListBean practiceRecordListBean =
                                    practiceRecentBeanResponseBase.getData().getPracticeRecordList().get(i);

                            // Recent chips always use the student item layout, whatever isStudent
                            // is.
                            View view = LayoutInflater.from(PracticeSearchActivity.this).inflate(R.layout.lib_search_history_item, null);
                            TextView tvHistoryName = (TextView) view.findViewById(R.id.tvHistoryName);
                            tvHistoryName.setText(practiceRecordListBean.getSongName());
                            tvHistoryName.setOnClickListener(PracticeSearchActivity.this);
                            tvHistoryName.setTag(practiceRecordListBean.getSongName());
                            predicateRecentPractice.addView(view);
                        }
                    }

                    @Override
                    protected void onError(String error, String code) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void renderMusicTypeName() {
        // Mirrors the index shift in doSearch: position 0 shows a fixed label, and any other
        // position shows the name of result entry position - 1.
        if(selectedPosition == 0){
            ivSearchType.setText("全部");
        }else{
            ivSearchType.setText(musicTypeBean.getPagination().getResultList().get(selectedPosition-1).getCourseType());
        }
    }


    /**
     * Full-screen, untitled dialog with a transparent background that shows the types in a
     * four-column grid. Its setters pass through to an adapter created with the fragment, so they
     * work before the view exists.
     */
    public static class MusicTypeDialog extends DialogFragment {

        @BindView(R2.id.recyclerView)
        RecyclerView recyclerView;

        Unbinder unbinder;
        private DialogMusicTypeAdapter adapter = new DialogMusicTypeAdapter();

        public void setOnClickListener(View.OnClickListener listener){
            this.adapter.setOnClickListener(listener);
        }

        public void setSelectedPosition(int position){
            this.adapter.setSelectedPosition(position);
        }

        public void setMusicTypeBean(PracticeMusicTypeBean musicTypeBean){
            this.adapter.setMusicTypeBean(musicTypeBean);
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Sizing the window in onStart makes the dialog fill the screen both ways.
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View view = inflater.inflate(R.layout.music_type_dialog, container, false);
            unbinder = ButterKnife.bind(this, view);
            return view;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Dialog dialog = super.onCreateDialog(savedInstanceState);
            // The title feature must be requested before any content is added to the window, which
            // is why it is done here before the view is created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            return dialog;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setAdapter(adapter);
        }

        @OnClick(R2.id.libDialogClose)
        void clickDismiss() {
            dismiss();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Releases the ButterKnife view bindings when the dialog's view is torn down, so the
            // fragment does not keep old views.
            unbinder.unbind();
        }
    }
}
