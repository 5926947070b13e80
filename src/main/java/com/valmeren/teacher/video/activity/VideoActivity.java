/*
 * Runs the teacher's side of a live lesson. onCreate reads the lesson, attaches the doodle and
 * video fragments, joins the channel and asks for the courseware, and channel events then arrive
 * through onEvent on the main thread. All paths share the pages list and pageIndex. rebuildPages
 * rebuilds them from selectedBookPieces, pickedPieces and pictures, while strokes live in doodles
 * under a page key so they outlast each rebuild. Every outgoing message passes through send, which
 * drops it until the join succeeds, so the score is sent again on join and when the student
 * arrives. Before the page shown changes, saveCurrentPage runs, so the old page's snapshot is
 * written while it is still on screen.
 */
package com.valmeren.teacher.video.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.juphoon.cloud.JCDoodle;
import com.juphoon.cloud.JCDoodleAction;
import com.juphoon.cloud.JCMediaChannel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.teacher.Config;
import com.valmeren.teacher.common.LoadingDialog;
import com.valmeren.teacher.lesson.bean.LessonBean;
import com.valmeren.teacher.user.ConfirmDialog;
import com.valmeren.teacher.video.JCEvent.JCConfMessageEvent;
import com.valmeren.teacher.video.JCEvent.JCEvent;
import com.valmeren.teacher.video.JCEvent.JCJoinEvent;
import com.valmeren.teacher.video.base.BaseActivity;
import com.valmeren.teacher.video.bean.CoursewareBean;
import com.valmeren.teacher.video.callback.UploadPicCallBack;
import com.valmeren.teacher.video.doodle.TageTwo;
import com.valmeren.teacher.video.doodle.XSDoodleActionType;
import com.valmeren.teacher.video.fragment.BooksDialogfragment;
import com.valmeren.teacher.video.fragment.main.video.DoodleFragment;
import com.valmeren.teacher.video.fragment.main.video.VideoFragment;
import com.valmeren.teacher.video.juphoon.JCManager;
import com.valmeren.teacher.video.model.ScanpiecesModel;
import com.valmeren.teacher.video.model.ScorePageInfoModel;
import com.valmeren.teacher.video.model.UploadPicModel;
import com.valmeren.teacher.video.model.XSDoodleAction;
import com.valmeren.teacher.video.presenter.CoursewarePresenter;
import com.valmeren.teacher.video.presenter.LessonOperPresenter;
import com.valmeren.teacher.video.utils.VideoUrls;
import com.valmeren.teacher.video.view.CoursewareView;
import com.valmeren.teacher.video.view.LessonOperView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.landerix.teacher.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * The live 1-to-1 lesson (LessonListFragment opens it for result with the lesson as "LESSON").
 * It joins the lesson's Juphoon channel (named by the lesson id), shows the student's video pane
 * over the score, and the score pages of the lesson's courseware with the doodles drawn on them.
 * The books dialog changes the pieces shown or adds a picture. Strokes, undo, clear and page turns
 * go to the channel as XSDoodleAction messages (type "doodle"), the pages shown as a list of
 * ScorePageInfoModel (type "score"); the student's strokes come back as JCConfMessageEvent. A page
 * with doodles is kept as a JPEG in the lesson's folder when it is left, for the report. Ending
 * the lesson closes it on the server and returns 0 with the lesson, which opens the report.
 */
public class VideoActivity extends BaseActivity implements CoursewareView, LessonOperView, View.OnClickListener {

    private static final String TAG = "VideoActivity";
    /**
     * Message types passed to sendMessage: one doodle action per message, or the whole page list.
     */
    private static final String MESSAGE_DOODLE = "doodle";
    private static final String MESSAGE_SCORE = "score";

    private final Gson gson = new Gson();
    private LessonBean lesson;
    private String teacherId;
    private CoursewarePresenter coursewarePresenter;
    private LessonOperPresenter lessonOperPresenter;
    private VideoFragment videoFragment;
    private DoodleFragment doodleFragment;
    private TextView pageView;
    private ConfirmDialog confirmDialog;
    /**
     * True only after a successful CONFERENCE_JOIN and until the channel is left; while it is
     * false, send drops every message.
     */
    private boolean joined;

    /** The lesson's courseware as loaded; a deleted piece's place becomes null. */
    private List<CoursewareBean> coursewares = new ArrayList<>();
    /** The pieces shown, in order, as "bookId:pieceId". */
    private ArrayList<String> selectedBookPieces = new ArrayList<>();
    /** Pieces picked in class that are not courseware, by key. */
    private final HashMap<String, ScanpiecesModel.ResultDataBean.ItemsBean> pickedPieces = new HashMap<>();
    /** Uploaded pictures shown after the pieces. */
    private final ArrayList<String> pictures = new ArrayList<>();
    /**
     * Pages in display order, cleared and refilled by rebuildPages; pageIndex and the pageId of
     * every doodle message index into this list.
     */
    private final ArrayList<ScorePageInfoModel> pages = new ArrayList<>();
    /** The strokes of each page, by page key. */
    private final HashMap<String, TageTwo> doodles = new HashMap<>();
    /** The file each doodled page is saved in, by page key. */
    private final HashMap<String, String> snapshotNames = new HashMap<>();
    /**
     * Can be 0 while pages is empty, so currentPage checks the bound before reading.
     */
    private int pageIndex;
    /** The last number given to a saved page's file. */
    private int snapshotCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Without the lesson nothing can be named, joined or loaded, so the activity closes at
        // once; onDestroy checks the same null to skip teardown of what was never set up.
        lesson = (LessonBean) getIntent().getSerializableExtra("LESSON");
        if (lesson == null) {
            finish();
            return;
        }
        // The teacher id tags the teacher's own strokes and undos and goes to the video pane; it
        // is null if it was never stored.
        teacherId = EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_ID", null);
        // The report reads the saved pages from this folder, so it has to exist even without any.
        getLessonFolder().mkdirs();

        TextView title = findViewById(R.id.video_title);
        String studentName = lesson.getStudent() == null ? "" : lesson.getStudent().getName();
        title.setText("学生：" + studentName);
        pageView = findViewById(R.id.video_page);
        findViewById(R.id.video_end).setOnClickListener(this);
        findViewById(R.id.video_prev).setOnClickListener(this);
        findViewById(R.id.video_next).setOnClickListener(this);
        findViewById(R.id.video_undo).setOnClickListener(this);
        findViewById(R.id.video_clear).setOnClickListener(this);
        findViewById(R.id.video_books).setOnClickListener(this);

        // Each stroke the teacher draws is reported to onOwnStroke, which stores it on the page,
        // redraws and sends it.
        doodleFragment = DoodleFragment.createInstance(teacherId);
        doodleFragment.setOnDoodleListener(new DoodleFragment.OnDoodleListener() {
            @Override
            public void onDoodleAction(JCDoodleAction action) {
                onOwnStroke(action);
            }
        });
        videoFragment = VideoFragment.createInstance(
                lesson.getStudent() == null ? null : lesson.getStudent().getPortraitImgUrl(), "正在进入课堂…");
        // commitNow attaches both fragments synchronously, so they are in place before showPage
        // runs just below.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.video_doodle_container, doodleFragment)
                .replace(R.id.video_pane_container, videoFragment)
                .commitNow();
        // pages is still empty here, so this shows the no-score text until the courseware arrives.
        showPage();

        coursewarePresenter = new CoursewarePresenter();
        coursewarePresenter.attachView(this);
        lessonOperPresenter = new LessonOperPresenter();
        lessonOperPresenter.attachView(this);

        // Registered before the join is started, so the join's result event has a subscriber.
        EventBus.getDefault().register(this);
        JCMediaChannel channel = JCManager.getInstance().mediaChannel;
        // The channel is named by the lesson id. A missing channel or a false return is reported
        // right away, and joined stays false, so nothing is sent.
        if (channel == null || !channel.join(String.valueOf(lesson.getId()), null)) {
            videoFragment.setHint("进入课堂失败");
            ToastUtil.customMsgToastShort(this, "进入课堂失败，请返回重试");
        }

        showProgress();
        // Passing true makes getCoursewareList replace the selection with every loaded piece.
        coursewarePresenter.getCoursewareList(lesson.getId(), true);
    }

    private File getLessonFolder() {
        // Snapshots of doodled pages go into this folder, named by the lesson id under the app's
        // file directory.
        return new File(Config.APP_FILE_DIR + "/" + lesson.getId());
    }

    // ---- the channel ------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JCEvent event) {
        // Runs on the main thread, so views and the page state are touched directly; event types
        // not listed fall through to default and are ignored.
        switch (event.getEventType()) {
            case CONFERENCE_JOIN:
                JCJoinEvent join = (JCJoinEvent) event;
                joined = join.result;
                if (join.result) {
                    videoFragment.setHint("等待学生进入课堂");
                    videoFragment.showParticipant(teacherId);
                    // The page list and the current page go out as soon as the join succeeds, so a
                    // student already in the channel shows the same score.
                    sendScore();
                } else {
                    videoFragment.setHint("进入课堂失败");
                    ToastUtil.customMsgToastShort(this, "进入课堂失败，请返回重试");
                }
                break;
            case CONFERENCE_LEAVE:
                joined = false;
                break;
            case CONFERENCE_PARTP_JOIN:
                videoFragment.setHint("学生已进入课堂");
                videoFragment.showParticipant(teacherId);
                // A student who has just arrived has seen nothing yet, so the full page list, the
                // current page and every stored stroke are sent again.
                sendScore();
                sendAllDoodles();
                break;
            case CONFERENCE_PARTP_LEAVE:
                videoFragment.setHint("学生已离开课堂");
                videoFragment.showParticipant(teacherId);
                break;
            case CONFERENCE_PARTP_UPDATE:
                videoFragment.showParticipant(teacherId);
                break;
            case CONFERENCE_MESSAGE:
                // The cast relies on CONFERENCE_MESSAGE events being posted as JCConfMessageEvent.
                onMessage((JCConfMessageEvent) event);
                break;
            default:
                break;
        }
    }

    private void send(String type, String content) {
        // Messages are dropped silently until joined; a refused send is only logged and is not
        // retried.
        if (!joined) {
            return;
        }
        if (!JCManager.getInstance().mediaChannel.sendMessage(type, content, null)) {
            Log.e(TAG, "message not sent: " + type);
        }
    }

    private void sendAction(JCDoodleAction action) {
        send(MESSAGE_DOODLE, gson.toJson(new XSDoodleAction(action)));
    }

    /** The pages shown and the one turned to, for the student to show the same. */
    private void sendScore() {
        // The whole pages list goes as JSON, then a sync-score-page action carries pageIndex as
        // its pageId so the student turns to the same page.
        send(MESSAGE_SCORE, gson.toJson(pages));
        sendAction(new JCDoodleAction.Builder(XSDoodleActionType.XSDoodleActionSycScorePage)
                .userId(teacherId).pageId(pageIndex).build());
    }

    /**
     * Every stroke on every page, for a student who joins late, each on the page's number now, as
     * the pages may have been built again since it was drawn.
     */
    private void sendAllDoodles() {
        // Walks pages in order so that i is each page's index now. For example, a stroke drawn
        // when its page was at index 5 goes out with pageId 2 if a rebuild has since moved that
        // page to index 2.
        for (int i = 0; i < pages.size(); i++) {
            TageTwo tage = doodles.get(keyOf(pages.get(i)));
            if (tage != null) {
                for (JCDoodleAction action : tage.jclist) {
                    // Turned into a JSON tree so the pageId field can be replaced before the
                    // message is written out.
                    JsonObject json = gson.toJsonTree(new XSDoodleAction(action)).getAsJsonObject();
                    json.addProperty("pageId", i);
                    send(MESSAGE_DOODLE, gson.toJson(json));
                }
            }
        }
    }

    /** The student's strokes, undos and clears, on the page they name. */
    private void onMessage(JCConfMessageEvent event) {
        XSDoodleAction xs;
        try {
            JsonElement element = new JsonParser().parse(event.content);
            // A JSON array, such as a page list, or an object without actionType is ignored, so
            // only doodle actions reach the Gson conversion.
            if (!element.isJsonObject() || !element.getAsJsonObject().has("actionType")) {
                return;
            }
            xs = gson.fromJson(element, XSDoodleAction.class);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "unreadable message from " + event.fromUserId + ": " + event.content);
            return;
        }
        JCDoodleAction action = xs.toJCDoodleAction();
        int pageId = action.getPageId();
        // The student's pageId indexes the teacher's current pages list; an id outside it, for
        // example one sent before a rebuild shortened the list, is dropped.
        if (pageId < 0 || pageId >= pages.size()) {
            return;
        }
        // tageOf creates an empty stroke holder the first time a page is touched.
        TageTwo tage = tageOf(pages.get(pageId));
        switch (action.getActionType()) {
            case JCDoodle.ACTION_DRAW:
                tage.jclist.add(action);
                break;
            case JCDoodle.ACTION_UNDO:
                undo(tage, action.getUserId());
                break;
            case JCDoodle.ACTION_CLEAR:
                tage.clear();
                break;
            // Any other action type, such as a page turn, changes nothing here and causes no
            // redraw.
            default:
                return;
        }
        // Only the page on screen is redrawn; other pages show their strokes when they are turned
        // to.
        if (pageId == pageIndex) {
            doodleFragment.refresh();
        }
    }

    // ---- pages and doodles ------------------------------------------------------------------

    private static String keyOf(ScorePageInfoModel page) {
        // Identifies a page by its piece key and page index rather than its list position, so
        // strokes and file names survive a rebuild.
        return page.getPieceKey() + "#" + page.getPageindex();
    }

    private TageTwo tageOf(ScorePageInfoModel page) {
        // The holder is made on first use, with the page's image url and index copied in, and
        // later calls return the same object.
        String key = keyOf(page);
        TageTwo tage = doodles.get(key);
        if (tage == null) {
            tage = new TageTwo();
            tage.url = page.getImgurl();
            tage.index = page.getPageindex();
            doodles.put(key, tage);
        }
        return tage;
    }

    private ScorePageInfoModel currentPage() {
        // Null when the list is empty.
        return pageIndex < pages.size() ? pages.get(pageIndex) : null;
    }

    private CoursewareBean coursewareOf(String key) {
        // A linear search matching "bookId:pieceId"; places nulled after a delete are skipped.
        for (CoursewareBean courseware : coursewares) {
            if (courseware != null && key.equals(courseware.getBookId() + ":" + courseware.getPieceId())) {
                return courseware;
            }
        }
        return null;
    }

    private void addPiecePages(int bookId, int pieceId, List<String> images, int lessonPieceId) {
        if (images == null) {
            return;
        }
        // Adds one page per image with a zero-based index and the piece's page count; for example,
        // 3 images give indexes 0, 1 and 2, each with page 3. A null image list adds nothing, and
        // lessonPieceId is 0 for picked pieces that are not courseware.
        for (int i = 0; i < images.size(); i++) {
            ScorePageInfoModel page = new ScorePageInfoModel();
            page.setBookid(String.valueOf(bookId));
            page.setPieceid(String.valueOf(pieceId));
            page.setPageindex(i);
            page.setPage(images.size());
            page.setImgurl(images.get(i));
            page.lessonPieceId = lessonPieceId;
            // A page that was kept before a rebuild gets its file name back, so saving it again
            // overwrites the same file.
            page.cacheFileName = snapshotNames.get(keyOf(page));
            pages.add(page);
        }
    }

    /**
     * Builds the pages again from the selected pieces and the pictures, staying on the page shown
     * when it is still there, and tells the student.
     */
    private void rebuildPages() {
        // The shown page's key is taken before the list is cleared, since currentPage reads from
        // pages.
        ScorePageInfoModel shown = currentPage();
        String shownKey = shown == null ? null : keyOf(shown);
        pages.clear();
        for (String key : selectedBookPieces) {
            // Courseware wins over a picked piece with the same key, and a key found in neither
            // adds no pages.
            CoursewareBean courseware = coursewareOf(key);
            if (courseware != null) {
                addPiecePages(courseware.getBookId(), courseware.getPieceId(), courseware.getPageImgs(),
                        courseware.getLessonPieceId());
                continue;
            }
            ScanpiecesModel.ResultDataBean.ItemsBean piece = pickedPieces.get(key);
            if (piece != null) {
                addPiecePages(piece.getBookId(), piece.getPieceId(), piece.getPage_imgs(), 0);
            }
        }
        // Each uploaded picture becomes a single page after all the pieces, with no book or piece
        // set.
        for (String url : pictures) {
            ScorePageInfoModel page = new ScorePageInfoModel();
            page.setImgurl(url);
            page.setPage(1);
            page.cacheFileName = snapshotNames.get(keyOf(page));
            pages.add(page);
        }
        // Falls back to the first page when the shown page is gone; if several pages match, the
        // loop keeps the last one.
        pageIndex = 0;
        for (int i = 0; i < pages.size(); i++) {
            if (keyOf(pages.get(i)).equals(shownKey)) {
                pageIndex = i;
            }
        }
        showPage();
        sendScore();
    }

    private void showPage() {
        ScorePageInfoModel page = currentPage();
        // With no pages, the doodle view gets a null page and the counter says there is no score.
        if (page == null) {
            doodleFragment.showPage(null, 0);
            pageView.setText("暂无曲谱");
            return;
        }
        doodleFragment.showPage(tageOf(page), pageIndex);
        // The counter is one-based; for example, index 0 of 4 pages reads "1/4".
        pageView.setText((pageIndex + 1) + "/" + pages.size());
    }

    private void turnTo(int index) {
        // An index out of range or equal to the current one does nothing, so prev on the first
        // page and next on the last page have no effect.
        if (index < 0 || index >= pages.size() || index == pageIndex) {
            return;
        }
        // Saved before pageIndex changes, because saveCurrentPage works on the page now shown and
        // snapshots what doodleFragment displays.
        saveCurrentPage();
        pageIndex = index;
        showPage();
        // The student is told the new page by a page-index action; the full score is not sent
        // again.
        sendAction(new JCDoodleAction.Builder(XSDoodleActionType.XSDoodleActionTypePageIndex)
                .userId(teacherId).pageId(pageIndex).build());
    }

    private void onOwnStroke(JCDoodleAction action) {
        ScorePageInfoModel page = currentPage();
        // Strokes drawn while there are no pages are neither stored nor sent.
        if (page == null) {
            return;
        }
        tageOf(page).jclist.add(action);
        doodleFragment.refresh();
        sendAction(action);
    }

    /** Removes the user's last stroke on the page. */
    private static void undo(TageTwo tage, String userId) {
        // Scans from the end for that user's newest stroke, so one side's undo never takes the
        // other side's stroke. For example, with strokes [T, S, T], undo for T removes index 2
        // through removeLast, and undo for S removes index 1 from the middle. If the user has no
        // stroke, nothing changes.
        for (int i = tage.jclist.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(tage.jclist.get(i).getUserId(), userId)) {
                if (i == tage.jclist.size() - 1) {
                    tage.removeLast();
                } else {
                    tage.jclist.remove(i);
                    // An earlier stroke went, so no saved size matches what is drawn now.
                    tage.savedSizes.clear();
                }
                return;
            }
        }
    }

    /**
     * Keeps the page shown, with its doodles, as a JPEG in the lesson's folder when it changed
     * since it was last kept; a page whose doodles were all removed loses its file.
     */
    private void saveCurrentPage() {
        ScorePageInfoModel page = currentPage();
        if (page == null) {
            return;
        }
        TageTwo tage = tageOf(page);
        String key = keyOf(page);
        // With no strokes left, the page's file, if one was ever kept, is deleted and its name
        // forgotten, so a later doodle on the page takes a new number.
        if (tage.jclist.isEmpty()) {
            if (page.cacheFileName != null) {
                new File(getLessonFolder(), page.cacheFileName).delete();
                snapshotNames.remove(key);
                page.cacheFileName = null;
            }
            return;
        }
        // The write is skipped when TageTwo reports the current stroke count as already saved.
        if (tage.testSaved(tage.jclist.size())) {
            return;
        }
        if (page.cacheFileName == null) {
            // Numbered in the order pages are first kept, which is the order the report shows.
            page.cacheFileName = String.format(Locale.US, "%03d.jpg", ++snapshotCount);
            // Remembered by page key, so addPiecePages and the picture loop hand the name back
            // after a rebuild; for example, the third page kept is written as "003.jpg".
            snapshotNames.put(key, page.cacheFileName);
        }
        File folder = getLessonFolder();
        // The folder is made again here in case it is gone since onCreate.
        folder.mkdirs();
        // Only a successful snapshot marks the stroke count as saved, so a failed write is tried
        // again at the next save.
        if (doodleFragment.saveSnapshot(new File(folder, page.cacheFileName))) {
            tage.markSaved();
        }
    }

    // ---- buttons ----------------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_prev:
                // turnTo ignores indexes outside the pages, so no bounds check is needed here.
                turnTo(pageIndex - 1);
                break;
            case R.id.video_next:
                turnTo(pageIndex + 1);
                break;
            case R.id.video_undo: {
                ScorePageInfoModel page = currentPage();
                if (page != null) {
                    // Removes only the teacher's own last stroke, then sends the same undo with
                    // the teacher's id and the page index.
                    undo(tageOf(page), teacherId);
                    doodleFragment.refresh();
                    sendAction(new JCDoodleAction.Builder(JCDoodle.ACTION_UNDO)
                            .userId(teacherId).pageId(pageIndex).build());
                }
                break;
            }
            case R.id.video_clear: {
                ScorePageInfoModel page = currentPage();
                if (page != null) {
                    // Removes every stroke on the page, the student's included, and mirrors the
                    // clear to the student.
                    tageOf(page).clear();
                    doodleFragment.refresh();
                    sendAction(new JCDoodleAction.Builder(JCDoodle.ACTION_CLEAR)
                            .userId(teacherId).pageId(pageIndex).build());
                }
                break;
            }
            case R.id.video_books:
                // The dialog gets the current selection and hands the new one back through
                // onPiecesSelected.
                BooksDialogfragment.createInstance(selectedBookPieces, new BooksDialogfragment.OnBooksListener() {
                    @Override
                    public void onPiecesChosen(ArrayList<String> selected,
                                               HashMap<String, ScanpiecesModel.ResultDataBean.ItemsBean> pieces) {
                        onPiecesSelected(selected, pieces);
                    }
                }).show(getSupportFragmentManager(), "VideoActivity");
                break;
            case R.id.video_end:
                confirm(R.string.confirm_end_lesson, new ConfirmDialog.IConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        confirmDialog.dismiss();
                        // The shown page is saved before the close request, so its snapshot is in
                        // the folder for the report; onLessonClosed or onCloseLessonFailed
                        // follows.
                        saveCurrentPage();
                        showProgress();
                        lessonOperPresenter.closeLesson(lesson.getId(), 0);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void confirm(int stringRes, ConfirmDialog.IConfirmCallback callback) {
        // One dialog, made on first use, serves both the end prompt and the leave prompt.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.show(stringRes, callback);
    }

    /**
     * Shows the pieces chosen in the books dialog; courseware pieces no longer chosen are deleted
     * from the lesson's courseware.
     */
    private void onPiecesSelected(ArrayList<String> selected,
                                  HashMap<String, ScanpiecesModel.ResultDataBean.ItemsBean> pieces) {
        // Saved before the rebuild, while pageIndex still names the page shown.
        saveCurrentPage();
        for (int i = 0; i < coursewares.size(); i++) {
            CoursewareBean courseware = coursewares.get(i);
            if (courseware != null && !selected.contains(courseware.getBookId() + ":" + courseware.getPieceId())) {
                // Each delete carries the position i so the result callbacks can find the piece;
                // places are nulled rather than removed, which keeps those positions valid.
                coursewarePresenter.deleteCourseware(courseware.getLessonPieceId(), i);
            }
        }
        // Picked pieces only accumulate; a key dropped from the selection stays in the map but
        // shows no pages, because rebuildPages walks only selectedBookPieces.
        pickedPieces.putAll(pieces);
        selectedBookPieces = selected;
        rebuildPages();
    }

    @Override
    public void onBackPressed() {
        // Back only asks to leave. On confirm, the shown page is saved and the activity finishes
        // without closing the lesson on the server or setting a result; onDestroy then leaves the
        // channel.
        confirm(R.string.confirm_leave_lesson, new ConfirmDialog.IConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                saveCurrentPage();
                finish();
            }
        });
    }

    // ---- pictures ---------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any non-OK result is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Pictures from the picture selector are uploaded one by one, using the compressed
            // file when the selector made one.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                uploadPicture(new File(path));
            }
        } else if (requestCode == BooksDialogfragment.REQUEST_SYSTEM_PICTURE && data != null && data.getData() != null) {
            // A picture from the system picker comes as a content Uri, so it is copied to a file
            // before upload.
            File file = copyToCache(data.getData());
            if (file != null) {
                uploadPicture(file);
            } else {
                ToastUtil.customMsgToastShort(this, "无法读取图片");
            }
        }
    }

    /** A picture picked from the system's files, copied where it can be uploaded from. */
    private File copyToCache(Uri uri) {
        // Falls back to this name when the provider gives no display name.
        String name = "picture.jpg";
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        // The time prefix keeps repeated picks apart, and every character other than letters,
        // digits, dot, underscore and dash becomes an underscore; for example, "my score (1).png"
        // becomes "my_score__1_.png".
        File file = new File(getCacheDir(), System.currentTimeMillis() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_"));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // A null stream is treated as unreadable, and null is returned.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read signals the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed whether or not the copy succeeded; an error while closing is
            // only printed.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Uploads a picture for the lesson, then shows it as the last page. */
    private void uploadPicture(File file) {
        showProgress();
        // The post carries lesson_id and the file, and VideoUrls.withToken wraps the request
        // before it is built.
        VideoUrls.withToken(OkHttpUtils.post().url(VideoUrls.UPLOAD)
                .addParams("lesson_id", String.valueOf(lesson.getId()))
                .addFile("file", file.getName(), file))
                .build()
                .execute(new UploadPicCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                        ToastUtil.customMsgToastShort(VideoActivity.this, "图片上传失败");
                    }

                    @Override
                    public void onResponse(UploadPicModel response, int id) {
                        hideProgress();
                        // Success needs code 0 and a non-empty path; otherwise the server's
                        // message is shown, or a generic failure text when there is none.
                        if (response == null || response.getCode() != 0 || response.getResultData() == null
                                || TextUtils.isEmpty(response.getResultData().getPath())) {
                            ToastUtil.customMsgToastShort(VideoActivity.this,
                                    response == null || response.getMessage() == null ? "图片上传失败" : response.getMessage());
                            return;
                        }
                        // The shown page is saved before the rebuild, and then the new picture,
                        // now the last page, is turned to. turnTo saves again, which is skipped
                        // when the stroke count is already marked saved.
                        saveCurrentPage();
                        pictures.add(response.getResultData().getPath());
                        rebuildPages();
                        turnTo(pages.size() - 1);
                    }
                });
    }

    // ---- the views of the presenters --------------------------------------------------------

    @Override
    public void getCoursewareList(SonznResponseBase<List<CoursewareBean>> response, boolean forceUpdate) {
        // On an error, coursewares and the pages stay as they were, and only a toast is shown.
        if (response.getError() != 0) {
            ToastUtil.customMsgToastShort(this, "获取课件失败：" + response.getMessage());
            return;
        }
        // A copy of the result, so nulling deleted places leaves the response's list untouched.
        coursewares = response.getResultData() == null ? new ArrayList<CoursewareBean>() : new ArrayList<>(response.getResultData());
        // forceUpdate selects each loaded piece once in the server's order, dropping duplicate
        // keys; without it, the current selection stays and only the courseware behind it changes.
        if (forceUpdate) {
            selectedBookPieces = new ArrayList<>();
            for (CoursewareBean courseware : coursewares) {
                String key = courseware.getBookId() + ":" + courseware.getPieceId();
                if (!selectedBookPieces.contains(key)) {
                    selectedBookPieces.add(key);
                }
            }
        }
        rebuildPages();
    }

    @Override
    public void onCoursewareDeleted(int index) {
        // The place is nulled instead of removed, so the positions given to other pending deletes
        // stay valid.
        if (index < coursewares.size()) {
            coursewares.set(index, null);
        }
    }

    @Override
    public void onDeleteCoursewareFailed(int index) {
        // A failed delete puts the piece back at the end of the selection and rebuilds, so its
        // pages show again.
        if (index < coursewares.size() && coursewares.get(index) != null) {
            CoursewareBean courseware = coursewares.get(index);
            ToastUtil.customMsgToastShort(this, "删除课件失败：" + courseware.getPieceTitle());
            String key = courseware.getBookId() + ":" + courseware.getPieceId();
            if (!selectedBookPieces.contains(key)) {
                selectedBookPieces.add(key);
                rebuildPages();
            }
        }
    }

    @Override
    public void onLessonClosed(int index) {
        JCMediaChannel channel = JCManager.getInstance().mediaChannel;
        // Left here with joined cleared, so onDestroy does not leave a second time.
        if (joined && channel != null) {
            channel.leave();
            joined = false;
        }
        Intent data = new Intent();
        data.putExtra("LESSON", lesson);
        // LessonListFragment opens the report on result code 0 with the lesson.
        setResult(0, data);
        finish();
    }

    @Override
    public void onCloseLessonFailed(int index) {
        ToastUtil.customMsgToastShort(this, "结束课程失败，请重试");
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate returned early without a lesson, so nothing below was registered or created.
        if (lesson == null) {
            return;
        }
        EventBus.getDefault().unregister(this);
        coursewarePresenter.detachView();
        lessonOperPresenter.detachView();
        hideProgress();
        JCMediaChannel channel = JCManager.getInstance().mediaChannel;
        // Leaves only when still joined, for example after a confirmed back press; onLessonClosed
        // has already left and cleared joined.
        if (joined && channel != null) {
            channel.leave();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
