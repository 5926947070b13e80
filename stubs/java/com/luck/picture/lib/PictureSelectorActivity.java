/*
 * Part of the stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: the
 * screen PictureSelectionModel.forResult and PictureSelector.openExternalPreview start. It lets the
 * system's picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE) do the picking, copies each
 * picked picture into the app's cache (its path), makes the smaller copy when asked (its
 * compressPath) and returns the preselected pictures followed by the new ones, at most the maximum.
 * In preview mode it shows pictures full screen, one page each; a tap closes it.
 * Needs a manifest entry (a translucent theme keeps it from showing while the system picker runs).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String MODE_GALLERY = "gallery";
    static final String MODE_CAMERA = "camera";
    static final String MODE_PREVIEW = "preview";

    static final String EXTRA_MODE = "picture.mode";
    static final String EXTRA_MIME_TYPE = "picture.mimeType";
    static final String EXTRA_MAX = "picture.max";
    static final String EXTRA_MULTIPLE = "picture.multiple";
    static final String EXTRA_FORMAT = "picture.format";
    static final String EXTRA_COMPRESS = "picture.compress";
    static final String EXTRA_MIN_COMPRESS_KB = "picture.minCompressKb";
    static final String EXTRA_MEDIA = "picture.media";
    static final String EXTRA_THEME = "picture.theme";
    static final String EXTRA_POSITION = "picture.position";

    private static final String STATE_CAPTURE_URI = "picture.captureUri";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAPTURE = 2;
    /** Longest side of a compressed copy, in pixels. */
    private static final int COMPRESS_MAX_SIDE = 1280;

    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String mode = getIntent().getStringExtra(EXTRA_MODE);
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (MODE_PREVIEW.equals(mode) && theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Back from the system picker after this screen was recreated: wait for its result.
            captureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
            if (!MODE_PREVIEW.equals(mode)) {
                return;
            }
        }
        if (MODE_PREVIEW.equals(mode)) {
            showPreview();
        } else if (MODE_CAMERA.equals(mode)) {
            startCamera();
        } else {
            startGallery();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAPTURE_URI, captureUri);
    }

    private void startGallery() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getBooleanExtra(EXTRA_MULTIPLE, true) && room() > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        launch(pick, REQUEST_PICK);
    }

    private void startCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + format());
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeOf(format()));
        try {
            captureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            captureUri = null;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureUri != null) {
            capture.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        launch(capture, REQUEST_CAPTURE);
    }

    private void launch(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No picker or camera app on this device.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CAPTURE && captureUri != null) {
                getContentResolver().delete(captureUri, null, null);
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<LocalMedia> result = preselected();
        if (requestCode == REQUEST_PICK) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                if (result.size() >= max()) {
                    break;
                }
                String type = getContentResolver().getType(uri);
                if (type == null || !type.startsWith("image/")) {
                    type = "image/jpeg";
                }
                LocalMedia media = copy(uri, type, extensionOf(type));
                if (media != null) {
                    result.add(media);
                }
            }
        } else if (requestCode == REQUEST_CAPTURE && result.size() < max()) {
            LocalMedia media = null;
            if (captureUri != null) {
                media = copy(captureUri, mimeOf(format()), format());
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // A camera that was given no output place hands back a small picture.
                media = save((Bitmap) data.getExtras().get("data"), mimeOf(format()), format());
            }
            if (media != null) {
                result.add(media);
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_MEDIA, result));
        finish();
    }

    @SuppressWarnings("unchecked")
    private ArrayList<LocalMedia> preselected() {
        Object list = getIntent().getSerializableExtra(EXTRA_MEDIA);
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (list instanceof List) {
            result.addAll((List<LocalMedia>) list);
        }
        return result;
    }

    private int max() {
        return getIntent().getIntExtra(EXTRA_MAX, 9);
    }

    private int room() {
        return max() - preselected().size();
    }

    private String format() {
        String format = getIntent().getStringExtra(EXTRA_FORMAT);
        return TextUtils.isEmpty(format) ? ".jpg" : format;
    }

    private static String mimeOf(String suffix) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.replace(".", "").toLowerCase());
        return type == null ? "image/jpeg" : type;
    }

    private static String extensionOf(String mimeType) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        return "." + (ext == null ? "jpg" : ext);
    }

    private File newFile(String prefix, String suffix) {
        File dir = new File(getCacheDir(), "picture_selector");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + System.nanoTime() + suffix);
    }

    private LocalMedia copy(Uri uri, String type, String suffix) {
        File file = newFile("IMG_", suffix);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
        return new LocalMedia(file.getAbsolutePath(), type, compressed(file));
    }

    private LocalMedia save(Bitmap bitmap, String type, String suffix) {
        File file = newFile("IMG_", suffix);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(suffix.equalsIgnoreCase(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            file.delete();
            return null;
        }
        return new LocalMedia(file.getAbsolutePath(), type, compressed(file));
    }

    /** The compressed copy's path: the file itself when it is small enough, null when not asked for. */
    private String compressed(File file) {
        if (!getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
            return null;
        }
        if (file.length() <= getIntent().getIntExtra(EXTRA_MIN_COMPRESS_KB, 100) * 1024L) {
            return file.getAbsolutePath();
        }
        Bitmap bitmap = decode(file.getAbsolutePath(), COMPRESS_MAX_SIDE);
        if (bitmap == null) {
            return file.getAbsolutePath();
        }
        File out = newFile("CMP_", ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, os);
        } catch (IOException e) {
            out.delete();
            return file.getAbsolutePath();
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    /** Decodes the picture at about maxSide pixels on its longest side (or smaller). */
    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (longest <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    @SuppressWarnings("unchecked")
    private void showPreview() {
        final List<LocalMedia> medias = preselected();
        final int side = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LocalMedia media = medias.get(position);
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                if (!TextUtils.isEmpty(path)) {
                    image.setImageBitmap(decode(path, side));
                }
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (position >= 0 && position < medias.size()) {
            pager.setCurrentItem(position, false);
        }
    }
}
