/*
 * Fits a bitmap into the view with FIT_CENTER, darkens it outside a frame and cuts that frame from
 * the bitmap. cropRect derives the frame only from the crop mode and the bitmap's size, and
 * frameInView maps it into view coordinates for drawing. Because of this, a larger image decoded
 * from a uri is cropped over the same relative area as the frame on screen. Rotations replace the
 * shown bitmap with a turned copy and count quarter turns, which execute applies again to a uri
 * image. Results reach the callback through a main-looper handler.
 */
package simplecropview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

import simplecropview.callback.CropCallback;

/**
 * Shows a bitmap fitted to the view with a crop frame over it: the largest rectangle of the mode's
 * ratio, centred on the image. Crops and rotations work on the bitmap's own pixels.
 */
public class CropImageView extends ImageView {

    /**
     * ratioX 0 takes the whole image.
     */
    public enum CropMode {
        /**
         * Several modes share a ratio: SQUARE, CIRCLE and CIRCLE_SQUARE are all 1:1 and differ
         * only where isCircle is asked. FB_1_91 is 1.91 units wide per unit of height.
         */
        FREE(0, 0), FIT_IMAGE(0, 0), INSTA_1_1(1, 1), INSTA_4_5(4, 5), INSTA_9_16(9, 16),
        RATIO_5_4(5, 4), RATIO_3_4(3, 4), RATIO_4_3(4, 3), FB_1_91(1.91f, 1), FB_16_9(16, 9),
        PIN_2_3(2, 3), RATIO_3_2(3, 2), RATIO_9_16(9, 16), RATIO_16_9(16, 9), RATIO_1_2(1, 2),
        YTB_16_9(16, 9), TWT_3_1(3, 1), TWT_16_8(16, 8), SQUARE(1, 1), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1);

        final float ratioX, ratioY;

        CropMode(float ratioX, float ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }

        /**
         * Circle modes draw an oval frame, and maskCircle clears the corners of the cut.
         */
        boolean isCircle() {
            return this == CIRCLE || this == CIRCLE_SQUARE;
        }
    }

    public enum RotateDegrees {
        /**
         * ROTATE_M90D is three clockwise quarters, the same as one counter-clockwise turn.
         */
        ROTATE_90D(1), ROTATE_M90D(3);

        /** Clockwise quarter turns. */
        final int quarterTurns;

        RotateDegrees(int quarterTurns) {
            this.quarterTurns = quarterTurns;
        }
    }

    private Bitmap mBitmap;
    private CropMode mCropMode = CropMode.FREE;
    private boolean mIsAnimationEnabled = false;
    private Uri mSourceUri = null;
    /**
     * Sum of applied turns modulo 4, kept so execute can turn a uri image the same way as the
     * shown one.
     */
    private int mQuarterTurns = 0;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The frame in view coordinates. onDraw recomputes it unless mFrameAnimator is running, in
     * which case the animator writes it.
     */
    private final RectF mFrame = new RectF();
    private ValueAnimator mFrameAnimator;
    private final Path mOverlayPath = new Path();
    private final Paint mOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mOverlayPaint.setColor(0xAA000000);
        mOverlayPath.setFillType(Path.FillType.EVEN_ODD);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // All frame and crop maths reads mBitmap, so images must arrive through this method.
        mBitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setCropMode(CropMode mode) {
        // Copies the frame before the mode changes, so a cancelled animation is continued from
        // where it stopped.
        RectF from = new RectF(mFrame);
        mCropMode = mode;
        // Animates only when a bitmap is set and a frame has already been drawn; a mode change
        // before the first draw only redraws.
        if (mIsAnimationEnabled && mBitmap != null && !from.isEmpty()) {
            if (mFrameAnimator != null) {
                mFrameAnimator.cancel();
            }
            RectF to = frameInView();
            mFrameAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(150);
            mFrameAnimator.addUpdateListener(animation -> {
                float f = animation.getAnimatedFraction();
                // Each edge moves linearly with the fraction, e.g. a left edge going from 100 to
                // 200 sits at 150 halfway.
                mFrame.set(from.left + (to.left - from.left) * f, from.top + (to.top - from.top) * f,
                        from.right + (to.right - from.right) * f, from.bottom + (to.bottom - from.bottom) * f);
                invalidate();
            });
            mFrameAnimator.start();
        }
        // Without animation, onDraw recomputes the frame for the new mode.
        invalidate();
    }

    public void setAnimationEnabled(boolean enabled) {
        mIsAnimationEnabled = enabled;
    }

    public void rotateImage(RotateDegrees degrees) {
        if (mBitmap == null) {
            return;
        }
        // E.g. ROTATE_90D then ROTATE_M90D gives 1, then (1 + 3) % 4 = 0.
        mQuarterTurns = (mQuarterTurns + degrees.quarterTurns) % 4;
        // The turned copy replaces mBitmap, so the next draw fits the frame to the rotated size.
        setImageBitmap(rotate(mBitmap, degrees.quarterTurns));
    }

    public Uri getSourceUri() {
        return mSourceUri;
    }

    /**
     * The frame in pixels of the shown (rotated) bitmap; empty without a bitmap.
     */
    public RectF getActualCropRect() {
        return mBitmap == null ? new RectF() : cropRect(mBitmap.getWidth(), mBitmap.getHeight(), mCropMode);
    }

    /**
     * A null sourceUri crops the shown bitmap; otherwise the image at sourceUri, turned as the shown one,
     * which then becomes the source uri.
     */
    public CropRequest crop(Uri sourceUri) {
        // A null uri leaves any earlier source uri in place.
        if (sourceUri != null) {
            mSourceUri = sourceUri;
        }
        return new CropRequest(sourceUri);
    }

    public class CropRequest {
        private final Uri sourceUri;

        CropRequest(Uri sourceUri) {
            this.sourceUri = sourceUri;
        }

        /**
         * The callback runs on the main thread after execute returns.
         */
        public void execute(CropCallback callback) {
            try {
                // Without a uri, the shown bitmap is cut as it is; it is already turned.
                Bitmap source = mBitmap;
                if (sourceUri != null) {
                    // A missing uri throws from openInputStream, and an undecodable stream gives
                    // null; both end in onError.
                    try (InputStream in = getContext().getContentResolver().openInputStream(sourceUri)) {
                        source = BitmapFactory.decodeStream(in);
                    }
                    // Applies the stored turns one clockwise quarter at a time, e.g. three after a
                    // single ROTATE_M90D.
                    for (int i = 0; source != null && i < mQuarterTurns; i++) {
                        source = rotate(source, 1);
                    }
                }
                if (source == null) {
                    throw new IllegalStateException("No image to crop");
                }
                // Recomputed on this source's own size, so a full-size image gets the same centred
                // ratio as the preview.
                RectF r = cropRect(source.getWidth(), source.getHeight(), mCropMode);
                // w and h are clamped so that x + w and y + h stay inside the source, and neither
                // drops below 1, because createBitmap rejects empty sizes.
                int x = Math.round(r.left), y = Math.round(r.top);
                int w = Math.max(1, Math.min(Math.round(r.width()), source.getWidth() - x));
                int h = Math.max(1, Math.min(Math.round(r.height()), source.getHeight() - y));
                Bitmap cropped = Bitmap.createBitmap(source, x, y, w, h);
                Bitmap result = mCropMode.isCircle() ? maskCircle(cropped) : cropped;
                mHandler.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                // Any Exception, including the IllegalStateException above, reaches onError on the
                // main thread.
                mHandler.post(() -> callback.onError(e));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        if (mFrameAnimator == null || !mFrameAnimator.isRunning()) {
            mFrame.set(frameInView());
        }
        mOverlayPath.reset();
        // The image rectangle and the frame are filled together even-odd, so only the image
        // outside the frame is darkened. View area beyond the image is left untouched.
        mOverlayPath.addRect(imageInView(), Path.Direction.CW);
        if (mCropMode.isCircle()) {
            mOverlayPath.addOval(mFrame, Path.Direction.CW);
            canvas.drawPath(mOverlayPath, mOverlayPaint);
            // Circle modes are 1:1 and both axes share one scale, so this oval is a circle on
            // screen.
            canvas.drawOval(mFrame, mFramePaint);
        } else {
            mOverlayPath.addRect(mFrame, Path.Direction.CW);
            canvas.drawPath(mOverlayPath, mOverlayPaint);
            canvas.drawRect(mFrame, mFramePaint);
        }
    }

    /**
     * The smaller of the two axis scales that fit the bitmap into the padded content, e.g. content
     * 1000x800 and bitmap 2000x1000 give min(0.5, 0.8) = 0.5.
     */
    private float fitScale() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(w / mBitmap.getWidth(), h / mBitmap.getHeight());
    }

    /**
     * Where FIT_CENTER shows the bitmap.
     */
    private RectF imageInView() {
        float scale = fitScale();
        float w = mBitmap.getWidth() * scale, h = mBitmap.getHeight() * scale;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    private RectF frameInView() {
        float scale = fitScale();
        RectF image = imageInView();
        RectF crop = getActualCropRect();
        return new RectF(image.left + crop.left * scale, image.top + crop.top * scale,
                image.left + crop.right * scale, image.top + crop.bottom * scale);
    }

    /**
     * Tries the full width first and falls back to the full height when the height would not fit.
     * E.g. 1000x800 at 16:9 gives 1000x562.5 with top 118.75, while 9:16 gives 450x800 with left
     * 275.
     */
    private static RectF cropRect(float width, float height, CropMode mode) {
        if (mode.ratioX == 0) {
            return new RectF(0, 0, width, height);
        }
        float ratio = mode.ratioX / mode.ratioY;
        float w = width, h = width / ratio;
        if (h > height) {
            h = height;
            w = height * ratio;
        }
        float left = (width - w) / 2, top = (height - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    /**
     * Turns the bitmap clockwise by quarterTurns (1 or 3) quarters.
     */
    private static Bitmap rotate(Bitmap src, int quarterTurns) {
        // The output is h wide and w high. For one turn, pixel (x, y) lands at row x, column h - 1
        // - y, so in a 3x2 bitmap the top-left pixel becomes the top-right one. Any value other
        // than 1 takes the counter-clockwise branch.
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = quarterTurns == 1 ? x * h + (h - 1 - y) : (w - 1 - x) * h + y;
                out[i] = in[y * w + x];
            }
        }
        // The copy is ARGB_8888 whatever the source config; both arrays of w * h ints are held at
        // once.
        return Bitmap.createBitmap(out, h, w, Bitmap.Config.ARGB_8888);
    }

    /**
     * Clears the pixels outside the ellipse inscribed in the bitmap.
     */
    private static Bitmap maskCircle(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        // Each pixel centre is tested against the inscribed ellipse in normalised units. E.g. in a
        // 4x4 bitmap, pixel (0, 0) gives 0.75 * 0.75 * 2 = 1.125 > 1 and is cleared, while (1, 0)
        // gives 0.625 and stays.
        float rx = w / 2f, ry = h / 2f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float dx = (x + 0.5f - rx) / rx, dy = (y + 0.5f - ry) / ry;
                if (dx * dx + dy * dy > 1) {
                    px[y * w + x] = Color.TRANSPARENT;
                }
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
