// Stand-in for the image picker library's picking screen (the library is not served here; own
// code written from app.ui.ImagePickerClickListener's settings, started by ImagePicker.Builder). It has no
// view of its own: GALLERY (and BOTH) opens the system's image pick (ACTION_GET_CONTENT,
// "image/*"), CAMERA the system camera (ACTION_IMAGE_CAPTURE) writing through
// ImagePickerProvider into the app's cache. On the answer it decodes the image (turned upright
// as its EXIF orientation says), crops it to a centred square when crop is asked for (the real
// library opens a crop screen instead), scales it down to fit the largest width x height,
// compresses it as JPEG at falling quality (then smaller) until it fits the largest size, writes
// it to the app's cache and finishes with RESULT_OK and an Intent whose getData() is that file.
// A cancel, or an image that cannot be read, finishes with RESULT_CANCELED.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {
    public static final String EXTRA_SOURCE = "com.github.dhaval2404.imagepicker.source";
    public static final String EXTRA_CROP = "com.github.dhaval2404.imagepicker.crop";
    public static final String EXTRA_MAX_SIZE = "com.github.dhaval2404.imagepicker.maxSize";
    public static final String EXTRA_MAX_WIDTH = "com.github.dhaval2404.imagepicker.maxWidth";
    public static final String EXTRA_MAX_HEIGHT = "com.github.dhaval2404.imagepicker.maxHeight";

    private static final int PICK = 1;
    private static final int CAPTURE = 2;
    private static final String STATE_CAPTURE = "capture";

    /** The camera's output file while the camera is open. */
    private File capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the system screen is open: its answer still comes here.
            String path = savedInstanceState.getString(STATE_CAPTURE);
            capture = path == null ? null : new File(path);
            return;
        }
        Intent request;
        int code;
        if (getIntent().getSerializableExtra(EXTRA_SOURCE) == ImageProvider.CAMERA) {
            capture = new File(ImagePickerProvider.dir(this), "capture_" + System.currentTimeMillis() + ".jpg");
            request = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, ImagePickerProvider.uriFor(this, capture))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            code = CAPTURE;
        } else {
            request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            code = PICK;
        }
        try {
            startActivityForResult(request, code);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capture != null) {
            outState.putString(STATE_CAPTURE, capture.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri source = requestCode == CAPTURE && capture != null ? Uri.fromFile(capture)
                : data == null ? null : data.getData();
        Intent result = null;
        if (resultCode == RESULT_OK && source != null) {
            try {
                result = new Intent().setData(Uri.fromFile(process(source)));
            } catch (IOException | RuntimeException e) {
                result = null;
            }
        }
        if (capture != null) {
            capture.delete();
        }
        setResult(result == null ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }

    /** Copies the image into the cache, fits it to the settings and writes the JPEG to send back. */
    private File process(Uri source) throws IOException {
        File dir = ImagePickerProvider.dir(this);
        File original = new File(dir, "source_" + System.currentTimeMillis());
        try {
            try (InputStream in = getContentResolver().openInputStream(source);
                 OutputStream out = new FileOutputStream(original)) {
                if (in == null) {
                    throw new IOException("cannot open " + source);
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            Bitmap image = fit(original.getPath());
            byte[] jpeg = compress(image, getIntent().getLongExtra(EXTRA_MAX_SIZE, 0));
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(jpeg);
            }
            return file;
        } finally {
            original.delete();
        }
    }

    /** Decodes the file upright, square when crop is asked for, within the largest width x height. */
    private Bitmap fit(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image");
        }
        int degrees = degrees(path);
        boolean crop = getIntent().getBooleanExtra(EXTRA_CROP, false);
        // Decode at the largest power-of-two reduction that still leaves enough pixels.
        float wanted = scale(bounds.outWidth, bounds.outHeight, degrees, crop);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 * wanted <= 1) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            throw new IOException("not an image");
        }
        int width = decoded.getWidth();
        int height = decoded.getHeight();
        int cropWidth = crop ? Math.min(width, height) : width;
        int cropHeight = crop ? cropWidth : height;
        float scale = scale(width, height, degrees, crop);
        if (scale == 1 && degrees == 0 && cropWidth == width && cropHeight == height) {
            return decoded;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(decoded, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight, matrix, true);
    }

    /** The scale (at most 1) that fits the cropped and turned image within the largest width x height. */
    private float scale(int width, int height, int degrees, boolean crop) {
        if (crop) {
            width = height = Math.min(width, height);
        }
        int outWidth = degrees % 180 == 0 ? width : height;
        int outHeight = degrees % 180 == 0 ? height : width;
        int maxWidth = getIntent().getIntExtra(EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(EXTRA_MAX_HEIGHT, 0);
        float scale = 1;
        if (maxWidth > 0) {
            scale = Math.min(scale, maxWidth / (float) outWidth);
        }
        if (maxHeight > 0) {
            scale = Math.min(scale, maxHeight / (float) outHeight);
        }
        return scale;
    }

    /** The turn the file's EXIF orientation asks for (0 when it has none). */
    private static int degrees(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** JPEG at quality 90, 80 ... 10 until it fits maxSize (0: no limit); then smaller, by 3/4 a step. */
    private static byte[] compress(Bitmap image, long maxSize) {
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int quality = 90; quality >= 10; quality -= 10) {
                out.reset();
                image.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (maxSize <= 0 || out.size() <= maxSize) {
                    return out.toByteArray();
                }
            }
            if (image.getWidth() < 2 || image.getHeight() < 2) {
                return out.toByteArray();
            }
            image = Bitmap.createScaledBitmap(image, image.getWidth() * 3 / 4, image.getHeight() * 3 / 4, true);
        }
    }
}
