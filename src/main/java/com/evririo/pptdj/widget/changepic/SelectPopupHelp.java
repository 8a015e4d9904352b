package com.evririo.pptdj.widget.changepic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.evririo.pptdj.tools.util.PermissionUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 选择头像：相机拍照或相册选图。
 * The activity forwards onActivityResult here; the picked picture comes back through
 * SelPopCallBack.callBitmapData as a bitmap and its JPEG bytes in base64.
 */
public class SelectPopupHelp {

    private static final int REQUEST_CAMERA = 0x101;
    private static final int REQUEST_PHOTO = 0x102;
    // Longest side of a gallery picture after decoding; an avatar or logo needs no more.
    private static final int MAX_SIDE = 640;

    private Activity mActivity;
    private SelPopCallBack mCallBack;

    public interface SelPopCallBack {
        void callBitmapData(Bitmap bitmap, String base64);
    }

    public interface RequestPermissionCallBack {
        void isPermissionGranted(boolean isPermissionGranted);
    }

    public SelectPopupHelp(Activity activity, SelPopCallBack callBack) {
        mActivity = activity;
        mCallBack = callBack;
    }

    /**
     * Camera and storage are asked for together, since the picture is also saved to a file.
     */
    public void requestPermission(final RequestPermissionCallBack callBack) {
        PermissionUtil.requestSdcardPermission(mActivity, new PermissionUtil.GrantPermissionResultCallback() {
            @Override
            public void onGrantResult(int result) {
                callBack.isPermissionGranted(result == PermissionUtil.GRAN_PERMISSION_RESULT_SUCCESS);
            }
        });
    }

    /**
     * 相册选图
     */
    public void selPicForPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * 拍照：the camera app hands back a small bitmap in the "data" extra.
     */
    public void selPicForCamera() {
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_PHOTO && data.getData() != null) {
            bitmap = decodeUri(data.getData());
        }
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            mCallBack.callBitmapData(bitmap, Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP));
        }
    }

    /**
     * Reads the picked picture, scaled down by a power of two until its longest side fits MAX_SIDE.
     */
    private Bitmap decodeUri(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = mActivity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = mActivity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
