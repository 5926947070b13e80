/*
 * Bottom dialog that walks the teacher through choosing score content: step one picks books or
 * other pictures, step two loads course types, the books of the chosen type and the pieces of the
 * chosen book, and step three starts a camera, album or system picker. The selection is a list of
 * "bookId:pieceId" keys, copied from the arguments and shared with the book and piece adapters.
 * Rows picked in this dialog are also kept in a map. Loads chain: a course response selects the
 * first type and loads its books, and a book response selects the first book and loads its pieces.
 * A response for a type or book that is no longer current is dropped.
 */
package com.valmeren.teacher.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.teacher.lesson.fregment.ImagePreviewFragment;
import com.valmeren.teacher.video.adapter.BookAdapter;
import com.valmeren.teacher.video.adapter.CourseAdapter;
import com.valmeren.teacher.video.adapter.PieceAdapter;
import com.valmeren.teacher.video.callback.BooksCallBack;
import com.valmeren.teacher.video.callback.GetCourseCallBack;
import com.valmeren.teacher.video.callback.PieceCallBack;
import com.valmeren.teacher.video.interfaces.OnItemClickListener;
import com.valmeren.teacher.video.model.GetCourseModel;
import com.valmeren.teacher.video.model.ScanBooksModel;
import com.valmeren.teacher.video.model.ScanpiecesModel;
import com.valmeren.teacher.video.utils.AnimationUtils;
import com.valmeren.teacher.video.utils.VideoUrls;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.RequestBuilder;
import com.landerix.teacher.R;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * In class, picks what the score layer shows. Step one: score books or another picture. Step two:
 * course type tabs, the books of the type and the pieces of a book; tapping a piece selects or
 * drops it ("bookId:pieceId"), its eye previews its first page, and "完成" hands the selection
 * back. Step three: a picture from the camera, the album or the system's files, whose result goes
 * to the activity (request PictureConfig.CHOOSE_REQUEST or REQUEST_SYSTEM_PICTURE).
 */
public class BooksDialogfragment extends DialogFragment {

    /** Request code of a picture picked with the system's file picker. */
    public static final int REQUEST_SYSTEM_PICTURE = 4;

    public interface OnBooksListener {
        /**
         * The pieces selected, in order, and the rows of those picked here (with their pages).
         */
        void onPiecesChosen(ArrayList<String> selectedBookPieces,
                            HashMap<String, ScanpiecesModel.ResultDataBean.ItemsBean> pieces);
    }

    LinearLayout one;
    RecyclerView booklist;
    RecyclerView piecelist;
    LinearLayout two;
    ImageView musicbooks;
    LinearLayout three;
    TextView close2;
    TextView other1;
    SmartRefreshLayout refresh;
    SmartRefreshLayout refreshBook;
    RecyclerView courseRecy;

    private Unbinder unbinder;
    private OnBooksListener listener;
    /**
     * Replaced in onCreateView by a copy of the arguments before initLists builds the adapters, so
     * both adapters hold this same list and see toggle's changes on notify; reassigning it after
     * initLists would leave them on the old list.
     */
    private ArrayList<String> selectedBookPieces = new ArrayList<>();
    /**
     * Holds only pieces switched on in this dialog; keys that came in through the arguments have
     * no entry here.
     */
    private final HashMap<String, ScanpiecesModel.ResultDataBean.ItemsBean> pickedPieces = new HashMap<>();
    private final ArrayList<GetCourseModel.Course> courses = new ArrayList<>();
    private final ArrayList<ScanBooksModel.ResultDataBean.ItemsBean> books = new ArrayList<>();
    private final ArrayList<ScanpiecesModel.ResultDataBean.ItemsBean> pieces = new ArrayList<>();
    private CourseAdapter courseAdapter;
    private BookAdapter bookAdapter;
    private PieceAdapter pieceAdapter;
    /**
     * When null, books are requested without the course_type parameter.
     */
    private String courseType;
    /**
     * -1 means no book, and loadPieces then only ends the pull-to-refresh.
     */
    private int bookId = -1;
    /**
     * Set only on a successful course response, so opening step two again after a failure retries
     * the load.
     */
    private boolean coursesLoaded;

    public BooksDialogfragment() {
    }

    /**
     * selectedBookPieces is copied; the copy changes here and goes back through the listener.
     */
    public static BooksDialogfragment createInstance(ArrayList<String> selectedBookPieces, OnBooksListener listener) {
        BooksDialogfragment fragment = new BooksDialogfragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("SELECTED", selectedBookPieces);
        fragment.setArguments(bundle);
        // The listener is a plain field and is not kept in the bundle, so an instance rebuilt from
        // its arguments has a null listener and close2 only dismisses.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is stretched to full width and pinned to the bottom each time the
        // dialog starts.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be dropped before the dialog's content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_books, container, false);
        unbinder = ButterKnife.bind(this, view);
        AnimationUtils.slideToUp(view);
        ArrayList<String> selected = getArguments() == null ? null : getArguments().getStringArrayList("SELECTED");
        if (selected != null) {
            selectedBookPieces = new ArrayList<>(selected);
        }
        initLists();
        // The dialog always opens on step one, whatever was selected before.
        showStep(one);
        return view;
    }

    private void initLists() {
        courseRecy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        courseAdapter = new CourseAdapter(getContext(), courses);
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Changing tabs replaces courseType before loadBooks, so a response still pending
                // for the old type fails the type check and is ignored.
                courseType = courses.get(position).getCourseType();
                loadBooks();
            }
        });
        courseRecy.setAdapter(courseAdapter);

        booklist.setLayoutManager(new LinearLayoutManager(getContext()));
        bookAdapter = new BookAdapter(getContext(), books, selectedBookPieces);
        bookAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                bookId = books.get(position).getId();
                loadPieces();
            }
        });
        booklist.setAdapter(bookAdapter);

        piecelist.setLayoutManager(new LinearLayoutManager(getContext()));
        pieceAdapter = new PieceAdapter(getContext(), pieces, selectedBookPieces);
        pieceAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ScanpiecesModel.ResultDataBean.ItemsBean piece = pieces.get(position);
                // A view tagged with Integer 1 opens the preview; any other tag, null included,
                // toggles the selection.
                if (Integer.valueOf(1).equals(view.getTag())) {
                    preview(piece);
                } else {
                    toggle(piece);
                }
            }
        });
        piecelist.setAdapter(pieceAdapter);

        // Both lists refresh only by pulling down, which reloads the current type's books or the
        // current book's pieces; loading more is off.
        refreshBook.setEnableLoadMore(false);
        refreshBook.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadBooks();
            }
        });
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPieces();
            }
        });
    }

    private void showStep(LinearLayout step) {
        one.setVisibility(step == one ? View.VISIBLE : View.GONE);
        two.setVisibility(step == two ? View.VISIBLE : View.GONE);
        three.setVisibility(step == three ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.musicbooks:
                showStep(two);
                // Course types are fetched once per dialog, and later visits to step two reuse
                // them.
                if (!coursesLoaded) {
                    loadCourses();
                }
                break;
            case R.id.other:
            case R.id.other1:
                showStep(three);
                break;
            case R.id.close2:
                if (listener != null) {
                    // Copies are handed over, so later changes by the listener cannot reach the
                    // list the adapters still read.
                    listener.onPiecesChosen(new ArrayList<>(selectedBookPieces), new HashMap<>(pickedPieces));
                }
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
            case R.id.photograph:
                PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dismiss();
                break;
            case R.id.album:
                // The album allows several pictures, up to 9, under the same request code as the
                // camera.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(9)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dismiss();
                break;
            case R.id.system:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                getActivity().startActivityForResult(intent, REQUEST_SYSTEM_PICTURE);
                dismiss();
                break;
            default:
                break;
        }
    }

    private void toggle(ScanpiecesModel.ResultDataBean.ItemsBean piece) {
        // A piece of book 12 with piece 3 gives the key "12:3"; a key is added only when it is not
        // already present, so toggling never makes duplicates.
        String key = piece.getBookId() + ":" + piece.getPieceId();
        if (selectedBookPieces.remove(key)) {
            pickedPieces.remove(key);
        } else {
            selectedBookPieces.add(key);
            pickedPieces.put(key, piece);
        }
        // Both adapters are refreshed because both read the shared selection list.
        pieceAdapter.notifyDataSetChanged();
        bookAdapter.notifyDataSetChanged();
    }

    private void preview(ScanpiecesModel.ResultDataBean.ItemsBean piece) {
        // A piece without page images shows a toast; otherwise only its first page is previewed,
        // in a dialog on this fragment's manager.
        if (piece.getPage_imgs() == null || piece.getPage_imgs().isEmpty()) {
            ToastUtil.customMsgToastShort(getContext(), "该曲目暂无曲谱");
            return;
        }
        ImagePreviewFragment.createInstance(piece.getPage_imgs().get(0))
                .show(getFragmentManager(), "BooksDialogfragment");
    }

    private void loadCourses() {
        VideoUrls.withToken(OkHttpUtils.get().url(VideoUrls.COURSES))
                .build()
                .execute(new GetCourseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The response may arrive after the dialog is gone, so nothing is shown
                        // unless the fragment is still added.
                        if (isAdded()) {
                            ToastUtil.customMsgToastShort(getContext(), "加载失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(GetCourseModel response, int id) {
                        if (!isAdded() || courseAdapter == null) {
                            return;
                        }
                        // A non-zero code shows the server's message, and a null response shows
                        // the generic failure text.
                        if (response == null || response.getCode() != 0) {
                            ToastUtil.customMsgToastShort(getContext(), response == null ? "加载失败，请重试" : response.getMessage());
                            return;
                        }
                        coursesLoaded = true;
                        courses.clear();
                        if (response.getResultData() != null && response.getResultData().getItems() != null) {
                            courses.addAll(response.getResultData().getItems());
                        }
                        // The first tab is marked selected and its type is used; an empty course
                        // list leaves courseType null, so books are then loaded unfiltered.
                        courseAdapter.setDefSelect(0);
                        courseType = courses.isEmpty() ? null : courses.get(0).getCourseType();
                        loadBooks();
                    }
                });
    }

    private void loadBooks() {
        // The type is captured now and compared on response; TextUtils.equals treats two nulls as
        // equal, so an unfiltered load is still accepted.
        final String requestedType = courseType;
        RequestBuilder builder = OkHttpUtils.get().url(VideoUrls.BOOKS);
        if (courseType != null) {
            builder.addParams("course_type", courseType);
        }
        VideoUrls.withToken(builder)
                .build()
                .execute(new BooksCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAdded() && refreshBook != null) {
                            refreshBook.finishRefresh();
                            ToastUtil.customMsgToastShort(getContext(), "加载失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(ScanBooksModel response, int id) {
                        // A stale response returns before finishRefresh, and the spinner is ended
                        // later by the newer request's callback.
                        if (!isAdded() || refreshBook == null || !TextUtils.equals(requestedType, courseType)) {
                            return;
                        }
                        refreshBook.finishRefresh();
                        if (response == null || response.getCode() != 0) {
                            ToastUtil.customMsgToastShort(getContext(), response == null ? "加载失败，请重试" : response.getMessage());
                            return;
                        }
                        books.clear();
                        if (response.getResultData() != null && response.getResultData().getItems() != null) {
                            books.addAll(response.getResultData().getItems());
                        }
                        bookAdapter.setDefSelect(0);
                        // With no books, the piece list is emptied and bookId set to -1, so a pull
                        // on the piece list only ends its refresh.
                        if (books.isEmpty()) {
                            bookId = -1;
                            pieces.clear();
                            pieceAdapter.notifyDataSetChanged();
                        } else {
                            bookId = books.get(0).getId();
                            loadPieces();
                        }
                    }
                });
    }

    private void loadPieces() {
        // Without a book there is nothing to request, and only the refresh spinner is stopped.
        if (bookId < 0) {
            refresh.finishRefresh();
            return;
        }
        // Like requestedType in loadBooks, this drops a response for a book the teacher has
        // already left.
        final int requestedBook = bookId;
        VideoUrls.withToken(OkHttpUtils.get().url(VideoUrls.PIECES).addParams("book_id", String.valueOf(bookId)))
                .build()
                .execute(new PieceCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAdded() && refresh != null) {
                            refresh.finishRefresh();
                            ToastUtil.customMsgToastShort(getContext(), "加载失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(ScanpiecesModel response, int id) {
                        if (!isAdded() || refresh == null || requestedBook != bookId) {
                            return;
                        }
                        refresh.finishRefresh();
                        if (response == null || response.getCode() != 0) {
                            ToastUtil.customMsgToastShort(getContext(), response == null ? "加载失败，请重试" : response.getMessage());
                            return;
                        }
                        // The list is replaced in place because the piece adapter holds this same
                        // list object.
                        pieces.clear();
                        if (response.getResultData() != null && response.getResultData().getItems() != null) {
                            pieces.addAll(response.getResultData().getItems());
                        }
                        pieceAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the view references taken in onCreateView once the dialog's view is
        // destroyed.
        unbinder.unbind();
    }
}
