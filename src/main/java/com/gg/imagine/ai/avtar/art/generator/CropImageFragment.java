/*
 * Shows an image, given as a Uri, in a crop view and hands the cropped result back to the host
 * CropImageActivity. Glide decodes the image into mCropView. A horizontal list of ratio options,
 * read from a raw JSON resource, switches the crop mode through onButtonPressed and smoothly
 * scrolls the tapped option to the list's centre. A finish button runs the asynchronous crop, and
 * mCropCallback writes temp.jpg to the app's files directory before calling the activity's
 * onCroppingFinished. The image uri and filter type come back from the fragment arguments, and the
 * crop frame and source uri are saved in onSaveInstanceState and restored in onViewCreated.
 */
package com.gg.imagine.ai.avtar.art.generator;

import adapters.Adapter_Rv_CropFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import simplecropview.CropImageView;
import simplecropview.callback.CropCallback;
import simplecropview.callback.SaveCallback;

public class CropImageFragment extends Fragment {

     /**
      * Bundle keys: the frame rect and source uri go into the saved instance state, and the image
      * uri and filter type go into the fragment arguments.
      */
     private static final String KEY_SOURCE_URI = "SourceUri";

    private static final String KEY_FRAME_RECT = "FrameRect";
    private static final String KEY_IMG_URL = "ImgUrl";
    private static final String KEY_FILTER_API_TYPE = "FilterAPIType";
    /**
     * Scroll pace for the snap scroller: calculateSpeedPerPixel divides this by densityDpi, so one
     * pixel takes 1 ms at 320 dpi and about 0.67 ms at 480 dpi.
     */
    private static final float MILLISECONDS_PER_INCH = 320f;
    /**
     * Indexes into the two-element array from calculateDistanceToFinalSnap; DIMENSION is that
     * array's length.
     */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private static final int DIMENSION = 2;

    private EditText etPositivePrompt, etNegativePrompt;
    private CropImageView mCropView;
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;


    Spinner spGender;
    /**
     * Only filled from savedInstanceState in onViewCreated; mSourceUri is then passed to crop in
     * cropImage.
     */
    private RectF mFrameRect = null;
    private Uri mSourceUri = null;
    /**
     * Set to true on the first tap of a crop option, and nothing in this class sets it back.
     */
    private boolean isRatioChanges = false;
    /**
     * Set by the two-argument constructor, then read again from the arguments in onViewCreated, so
     * it is still there after the system recreates the fragment.
     */
    private Uri imgUrl;

    /**
     * Decides which finish button is visible: the face swap type hides buttonDone and shows btnDo.
     */
    private FilterModelAPIType filterAPIType;

    /**
     * For creating the fragment in code; onViewCreated later overwrites both fields with the same
     * values from the arguments.
     */
    public CropImageFragment(Uri imgUrl, FilterModelAPIType filterAPIType) {
        this.imgUrl = imgUrl;
        this.filterAPIType = filterAPIType;
        // Also kept as arguments, which a fragment recreated by the system gets back.
        Bundle args = new Bundle();
        args.putParcelable(KEY_IMG_URL, imgUrl);
        args.putSerializable(KEY_FILTER_API_TYPE, filterAPIType);
        setArguments(args);
    }

    /**
     * For the system, which recreates the fragment with this constructor and its arguments.
     */
    public CropImageFragment() {
    }

    /**
     * Inflates with a null root and without attaching, which leaves attaching the view to the
     * fragment manager; the root's layout params are therefore not resolved against container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_crop_image, null, false);
    }

    /**
     * The arguments are read before bindViews, because bindViews needs imgUrl and filterAPIType;
     * requireArguments throws if the fragment has no arguments.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imgUrl = requireArguments().getParcelable(KEY_IMG_URL);
        filterAPIType = (FilterModelAPIType) requireArguments().getSerializable(KEY_FILTER_API_TYPE);

        // Null on first creation; on recreation it holds the crop rect and source uri written by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            mFrameRect = savedInstanceState.getParcelable(KEY_FRAME_RECT);
            mSourceUri = savedInstanceState.getParcelable(KEY_SOURCE_URI);
        }
        bindViews(view);
    }

    /**
     * Reads from mCropView, which bindViews must already have set; the values come back in
     * onViewCreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_FRAME_RECT, mCropView.getActualCropRect());
        outState.putParcelable(KEY_SOURCE_URI, mCropView.getSourceUri());
    }

    /**
     * Wires the ad area, the prompts, the crop view, back, the image load, the option list and the
     * action buttons; everything that later touches mCropView or recyclerView depends on it having
     * run.
     */
    private void bindViews(View v) {

        // Purchased users get the ad container and its label hidden; all others get an adaptive ad
        // loaded into that container.
        if (AppControllerGGI.isIsInAppPurchased()) {
            v.findViewById(R.id.adViewFrameLayout).setVisibility(View.GONE);
            v.findViewById(R.id.ivAdTv).setVisibility(View.GONE);
        } else {
            AppControllerGGI.getInstance().createAndGetAdaptiveAd(getActivity(), v.findViewById(R.id.adViewFrameLayout));
        }

        etPositivePrompt = v.findViewById(R.id.etPositivePrompt);
        etNegativePrompt = v.findViewById(R.id.etNegativePrompt);

        mCropView = v.findViewById(R.id.cropImageView);

        // The host must be CropImageActivity for this cast to succeed.
        v.findViewById(R.id.ivBack).setOnClickListener((clickedView) -> {
            ((CropImageActivity) getContext()).close();
        });

        spGender = v.findViewById(R.id.spGender);

        // Without an image uri the crop view stays empty. Glide hands the decoded bitmap over on
        // the main thread, and because onLoadCleared does nothing, the crop view keeps the bitmap
        // it was given.
        if (imgUrl != null) {
            Glide.with(v.getContext()).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Log.d("CropFrag_1", "ImageSize: " + resource.getWidth() + "=" + resource.getHeight());

                    mCropView.setImageBitmap(resource);

                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
        recyclerView = v.findViewById(R.id.rv_crop_fragment);


        // The options are the "cropOption" array of raw crop_ratio_data; a read or parse failure
        // gives an empty or partial list instead of an exception.
        ArrayList<CropOptionsModel> list = getCropOptionsData(v.getContext(), "cropOption");

        LinearLayoutManager llm = new LinearLayoutManager(v.getContext());
        llm.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        // On a tap the adapter passes an id, which onButtonPressed maps to a crop mode, and a
        // position, which scrollToCenter brings to the middle of the list.
        Adapter_Rv_CropFragment adapter = new Adapter_Rv_CropFragment(v.getContext(), list, mCropView, new OnClickedCrop() {
            @Override
            public void itemId(int id, int scrollPosition) {
                onButtonPressed(id);
                isRatioChanges = true;
                scrollToCenter(llm, recyclerView, scrollPosition);
            }
        });
        recyclerView.setAdapter(adapter);


        // define any start configuration here
        mCropView.setAnimationEnabled(true);
        // Starting mode, the same one that option id 1 selects in onButtonPressed.
        mCropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);


        // Only the visible button changes: buttonDone and btnDo both lead to cropImage.
        if (filterAPIType == FilterModelAPIType.FACE_SWAP_FILTER_MODEL_API_TYPE) {
            v.findViewById(R.id.buttonDone).setVisibility(View.GONE);
            v.findViewById(R.id.btnDo).setVisibility(View.VISIBLE);
        }





        // bind all action buttons
        v.findViewById(R.id.buttonDone).setOnClickListener(btnListener);
        v.findViewById(R.id.btnDo).setOnClickListener(btnListener);
        v.findViewById(R.id.buttonRotateLeft).setOnClickListener(btnListener);
        v.findViewById(R.id.buttonRotateRight).setOnClickListener(btnListener);


    }


    /**
     * Reads the whole resource as UTF-8 into a string, then builds one CropOptionsModel for each
     * element of the array named by tag. Each element needs id, id_name, title, icon, height,
     * width and isSelected. A missing key or a wrong type throws JSONException, which ends the
     * loop and returns the items built so far.
     */
    public ArrayList<CropOptionsModel> getCropOptionsData(Context context, String tag) {
        ArrayList<CropOptionsModel> mList = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(R.raw.crop_ratio_data);

        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int n;
            // read returns -1 at the end of the stream; a chunk can be shorter than 1024 chars, so
            // only its first n chars are written.
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not reading succeeded, so the raw resource stream is closed in both
            // cases.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // If reading failed partway, this is the text read up to that point.
        String jsonString = writer.toString();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jarr = jsonObject.getJSONArray(tag);

            for (int i = 0; i < jarr.length(); i++) {
                CropOptionsModel cropOptionsModel = new CropOptionsModel();
                JSONObject obj = jarr.getJSONObject(i);
                cropOptionsModel.setId(obj.getInt("id"));

                cropOptionsModel.setId_name(obj.getString("id_name"));
                cropOptionsModel.setTitle(obj.getString("title"));
                cropOptionsModel.setIcon(obj.getString("icon"));
                cropOptionsModel.setHeight(obj.getInt("height"));
                cropOptionsModel.setWidth(obj.getInt("width"));
                cropOptionsModel.setSelected(obj.getBoolean("isSelected"));
                mList.add(cropOptionsModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * One listener shared by four buttons, told apart by view id: the two finish buttons crop, and
     * the rotate buttons turn the image by -90 or +90 degrees.
     */
    private final View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.buttonDone) {
                System.out.println("kkkkkkkkkkp5-=" + mCropView.getActualCropRect().width() + "=" + mCropView.getActualCropRect().height());
                System.out.println("kkkkkkkkkkp6-=" + mCropView.getWidth() + "=" + mCropView.getHeight());
                cropImage();
            } else if (id == R.id.btnDo) {
                cropImage();
            } else if (id == R.id.buttonRotateLeft) {
                mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            } else if (id == R.id.buttonRotateRight) {
                mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        }
    };

    /**
     * The crop runs asynchronously and its result arrives in mCropCallback. The uri passed is the
     * one restored from saved state, which is null when there was no saved state.
     */
    public void cropImage() {
        showProgress();
        mCropView.crop(mSourceUri).execute(mCropCallback);
    }


    /**
     * On success the cropped bitmap replaces temp.jpg in the app's files directory, written as
     * JPEG at quality 100, and then the host is told to finish. On error the progress is dismissed
     * and a toast is shown.
     */
    private final CropCallback mCropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {

            // Any previous temp.jpg is removed first; opening a FileOutputStream on it would
            // truncate it in any case.
            File tempFile = new File(getActivity().getFilesDir(), "temp.jpg");
            if (tempFile.exists())
                tempFile.delete();
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                // Saving as JPEG drops any transparency the crop had.
                cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                // The stream is closed before onCroppingFinished, so the file is complete when the
                // activity reads it. On any exception the stream is closed too, the user sees a
                // toast and the activity is not notified.
                out.close();

                ((CropImageActivity)getContext()).onCroppingFinished();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "Some error occurred! Try again", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(Throwable e) {
            dismissProgress();
            Toast.makeText(getContext(), "Some error occurred! Try again", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Its success handler does nothing, and its error handler only dismisses the progress.
     */
    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {

        }

        @Override
        public void onError(Throwable e) {
            dismissProgress();
        }
    };

    public void showProgress() {
    }

    public void dismissProgress() {
    }


    /**
     * The horizontal option list, set in bindViews and scrolled by scrollToCenter.
     */
    RecyclerView recyclerView;

    // To scroll snapable horizontally in recyclerview to center position
    public void scrollToCenter(LinearLayoutManager layoutManager, RecyclerView listX, int pos) {
        // createSnapScroller returns null when the layout manager can't give scroll vectors, and
        // then nothing scrolls. LinearLayoutManager can give them, so this list does scroll.
        RecyclerView.SmoothScroller smoothScroller = createSnapScroller(listX, layoutManager);
        if (smoothScroller != null) {
            smoothScroller.setTargetPosition(pos);
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }


    /**
     * A LinearSmoothScroller that, once the target view is laid out, replaces the default end
     * position with the distance that puts the view's centre on the list's centre.
     */
    private LinearSmoothScroller createSnapScroller(RecyclerView listX, final RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(listX.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                // The duration comes from the larger of the two distances. A distance of 0 gives a
                // time of 0, meaning the view is already centred, so the default action is left
                // unchanged.
                final int[] snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView);
                final int dx = snapDistances[HORIZONTAL];
                final int dy = snapDistances[VERTICAL];
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
    }

    /**
     * Axes the manager can't scroll stay 0; for this horizontal list only out[HORIZONTAL] is
     * filled.
     */
    private int[] calculateDistanceToFinalSnap(final RecyclerView.LayoutManager layoutManager, final View targetView) {
        final int[] out = new int[DIMENSION];
        if (layoutManager.canScrollHorizontally()) {
            out[HORIZONTAL] = distanceToCenter(layoutManager, targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[VERTICAL] = distanceToCenter(layoutManager, targetView, OrientationHelper.createVerticalHelper(layoutManager));
        }
        return out;
    }

    /**
     * A positive result means the child's centre lies past the container's centre. For example, a
     * decorated start of 500 and a width of 200 give a child centre of 600; padding start 0 and
     * total space 1080 give a container centre of 540; the result is 60, so the list scrolls 60 px
     * forward.
     */
    private int distanceToCenter(RecyclerView.LayoutManager layoutManager, final View targetView, OrientationHelper orientation) {
        final int childCenter = orientation.getDecoratedStart(targetView) + (orientation.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        // With clipToPadding the centre is that of the padded area; without it, half of the full
        // end coordinate is used.
        if (layoutManager.getClipToPadding()) {
            containerCenter = orientation.getStartAfterPadding() + orientation.getTotalSpace() / 2;
        } else {
            containerCenter = orientation.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }

    /**
     * Maps the id handed up by the adapter to a crop mode: 0 is free, 1 fits the image, and 2 to
     * 20 are fixed ratios and shapes. Any other id leaves the current mode unchanged.
     */
    private void onButtonPressed(int pos) {
        switch (pos) {
            case 0:
                mCropView.setCropMode(CropImageView.CropMode.FREE);
                break;
            case 1:
                mCropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;
            case 2:
                mCropView.setCropMode(CropImageView.CropMode.INSTA_1_1);
                break;
            case 3:
                mCropView.setCropMode(CropImageView.CropMode.INSTA_4_5);
                break;
            case 4:
                mCropView.setCropMode(CropImageView.CropMode.INSTA_9_16);
                break;
            case 5:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_5_4);
                break;
            case 6:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case 7:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case 8:
                mCropView.setCropMode(CropImageView.CropMode.FB_1_91);
                break;
            case 9:
                mCropView.setCropMode(CropImageView.CropMode.FB_16_9);
                break;
            case 10:
                mCropView.setCropMode(CropImageView.CropMode.PIN_2_3);
                break;
            case 11:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_3_2);
                break;
            case 12:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
            case 13:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;
            case 14:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_1_2);
                break;
            case 15:
                mCropView.setCropMode(CropImageView.CropMode.YTB_16_9);
                break;
            case 16:
                mCropView.setCropMode(CropImageView.CropMode.TWT_3_1);
                break;
            case 17:
                mCropView.setCropMode(CropImageView.CropMode.TWT_16_8);
                break;
            case 18:
                mCropView.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case 19:
                mCropView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;
            case 20:
                mCropView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                break;
        }
    }

}
