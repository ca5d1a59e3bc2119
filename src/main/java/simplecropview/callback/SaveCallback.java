/*
 * Receives the output Uri of a save, or its error.
 */
package simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError(Throwable e);
}
