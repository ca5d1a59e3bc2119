package simplecropview.callback;

import android.graphics.Bitmap;

/**
 * Result of CropImageView.crop(...).execute, delivered on the main thread.
 */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
