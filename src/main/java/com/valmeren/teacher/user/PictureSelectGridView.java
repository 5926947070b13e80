/*
 * A GridView that lets the user attach up to three images, shown as fixed 68dp square tiles
 * followed by an "add" tile while there is room. Tapping "add" opens a dialog that starts either a
 * gallery pick or a camera capture through hostActivity, so the host activity must forward its
 * onActivityResult to this view. The view then checks that the file exists, appends its path and
 * refreshes the adapter. Each picture tile's delete icon removes that path, and getPictures hands
 * callers a copy of the collected paths.
 */
package com.valmeren.teacher.user;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.valmeren.teacher.utils.DisplayUtils;
import com.valmeren.teacher.utils.FileUtils;
import com.valmeren.teacher.utils.MediaStoreUtils;
import com.landerix.teacher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：上传图片列表
 */

public class PictureSelectGridView extends GridView {
    //图片的最大上传数量
    private static final int MAX_COUNT = 3;
    private static final String TAG = "PictureSelectGridView";
    /**
     * Request codes this view matches when the host forwards results; the host's own requests
     * should use other values so they are not taken as picture results.
     */
    private static final int REQUEST_PICK_PICTURE = 18181;
    private static final int REQUEST_TAKE_PHOTO = 18182;

    private Context context;
    /**
     * Stays null in edit mode; it is used to launch the gallery and the camera so their results
     * come back to the host activity.
     */
    private Activity hostActivity;
    /**
     * Absolute file paths in display order; the list index is also the tile position.
     */
    private ArrayList<String> picPaths;
    /**
     * Tile edge in pixels, shared by the column width and by every tile's layout params.
     */
    private int gridSize;
    private GridAdapter gridAdapter;

    public PictureSelectGridView(Context context) {
        this(context, null);
    }

    public PictureSelectGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureSelectGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Skipped in the layout preview, where the context is not an Activity; at run time any
        // other context makes this cast throw ClassCastException.
        if (!isInEditMode()) hostActivity = (Activity) context;
        picPaths = new ArrayList<>(MAX_COUNT);
        gridSize = DisplayUtils.dp2px(context, 68);
        // AUTO_FIT with a fixed column width and NO_STRETCH fits as many 68dp columns as the width
        // allows, 14dp apart, and keeps tiles square instead of widening them.
        setNumColumns(AUTO_FIT);
        setColumnWidth(gridSize);
        setStretchMode(NO_STRETCH);
        setHorizontalSpacing(DisplayUtils.dp2px(context, 14));
        setVerticalSpacing(DisplayUtils.dp2px(context, 14));

        gridAdapter = new GridAdapter();
        setAdapter(gridAdapter);
    }


    /**
     * 这里处理添加图片的结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped, including a camera capture whose temporary path
        // was already set.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_PICK_PICTURE) {
            // The gallery returns a content Uri, which MediaStoreUtils turns into a file path
            // before the existence check.
            String selectImg = MediaStoreUtils.getMediaPath(context, data.getData());
            compressPicture(selectImg);
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            // The camera returns no path, so the one stored in takePhotoPath before launch is
            // used.
            compressPicture(takePhotoPath);
        }
    }

    public List<String> getPictures() {
        // A copy is returned so callers cannot change the adapter's backing list.
        return new ArrayList<>(picPaths);
    }

    /**
     * 图片存在时加入列表
     *
     * @param imgPath
     */
    private void compressPicture(String imgPath) {
        // This method only checks that the file exists and then appends it; an unresolved or
        // missing path shows a toast and leaves the list unchanged.
        if (!FileUtils.fileExists(imgPath)) {
            Toast.makeText(context, "照片不存在", Toast.LENGTH_LONG).show();
            return;
        }
        // There is no size check here; the limit holds because getCount drops the "add" tile once
        // three paths exist, so the dialog can no longer be opened.
        picPaths.add(imgPath);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Built on first use and then reused, so later taps only call show again.
     */
    private AlertDialog addPhotoDialog;

    private void showAddPhotoDialog() {
        if (addPhotoDialog != null) addPhotoDialog.show();
        else {
            String[] items = new String[]{"从相册选择", "拍照"};
            addPhotoDialog = new AlertDialog.Builder(context)
                    .setTitle("添加照片")
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the index into items: 0 picks from the gallery and 1 takes
                            // a photo.
                            if (which == 0) {
                                MediaStoreUtils.pickImage(hostActivity, REQUEST_PICK_PICTURE);
                            } else if (which == 1) {
                                // The app-specific pictures directory on external storage; it is
                                // null when that storage is unavailable, and the capture is then
                                // refused.
                                File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                if (file == null) {
                                    Toast.makeText(context, "外部存储目录不可用，不能进行拍照", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // The millisecond timestamp gives every capture a fresh file name,
                                // so an earlier photo is never overwritten.
                                String imgName = "temp" + System.currentTimeMillis() + ".jpg";
                                takePhotoPath = file.getPath() + File.separator + imgName;
                                Log.d(TAG, "拍照保存路径：" + takePhotoPath);
                                MediaStoreUtils.takePhoto(hostActivity, REQUEST_TAKE_PHOTO, takePhotoPath);
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .setCancelable(true)
                    .create();
            addPhotoDialog.show();
        }
    }


    /**
     * Written just before the camera launches and read when its result arrives; each new capture
     * replaces it.
     */
    private String takePhotoPath;

    private class GridAdapter extends BaseAdapter {
        /**
         * 描述：图片Item
         */
        private static final int TYPE_PICTURE = 0;
        /**
         * 描述：添加Item
         */
        private static final int TYPE_ADD = 1;

        @Override
        public int getItemViewType(int position) {
            // Positions below the path count are pictures and the next one is "add"; with two
            // paths, positions 0 and 1 are pictures and 2 is "add".
            return position < picPaths.size() ? TYPE_PICTURE : TYPE_ADD;
        }

        @Override
        public int getViewTypeCount() {
            // Declaring two view types lets the GridView recycle a view only into a position of
            // the same type, so the casts in getView hold.
            return 2;
        }

        @Override
        public int getCount() {
            int size = picPaths.size();
            // Traces: 0 paths give 1 tile (only "add"), 2 give 3, and 3 give 3 with no "add" tile.
            return size < MAX_COUNT ? (size + 1) : MAX_COUNT;
        }

        @Override
        public Object getItem(int position) {
            // The "add" tile has no path and yields an empty string.
            return getItemViewType(position) == TYPE_PICTURE ? picPaths.get(position) : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            if (type == TYPE_PICTURE) {
                ViewHolder holder;
                if (convertView == null) {
                    holder = createPictureView();
                    convertView = holder.itemView;
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // A new listener is set on every bind because a recycled holder may last have
                // shown a different position.
                holder.delView.setOnClickListener(new DelOnClickListener(position));
                Glide.with(context).load(picPaths.get(position)).into(holder.pictureIv);
            } else if (type == TYPE_ADD) {
                // The "add" view has no per-position state, so a recycled one is returned
                // unchanged.
                if (convertView == null) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(R.drawable.image_select);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(gridSize, gridSize));
                    imageView.setOnClickListener(new AddOnClickListener());
                    convertView = imageView;
                }
            }

            return convertView;
        }

        /**
         * Builds a square frame with the image cropped to fill it and the delete icon in its top
         * end corner.
         */
        private ViewHolder createPictureView() {
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(new AbsListView.LayoutParams(gridSize, gridSize));

            ImageView pictureIv = new ImageView(context);
            pictureIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameLayout.addView(pictureIv, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            ImageView delView = new ImageView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END;
            delView.setLayoutParams(params);
            delView.setImageResource(R.drawable.icon_delete);
            frameLayout.addView(delView);

            ViewHolder holder = new ViewHolder();
            holder.itemView = frameLayout;
            holder.pictureIv = pictureIv;
            holder.delView = delView;
            return holder;
        }
    }

    private class ViewHolder {
        private View itemView;
        private ImageView pictureIv;
        private ImageView delView;
    }

    private class AddOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showAddPhotoDialog();
        }
    }

    private class DelOnClickListener implements View.OnClickListener {
        private int position;

        private DelOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Removes the index captured at bind time; notifyDataSetChanged then rebinds every
            // tile, so the following pictures get fresh listeners for their shifted positions.
            picPaths.remove(position);
            gridAdapter.notifyDataSetChanged();
        }
    }

}
