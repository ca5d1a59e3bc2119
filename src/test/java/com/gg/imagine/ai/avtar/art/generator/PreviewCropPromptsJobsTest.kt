/*
 * Walks a filter from its preview screen through photo picking and cropping to the prompts screen,
 * checking the intents each screen starts, its views and the image it writes. The filter travels
 * as one JSON string from animeFilterJson, and the tests check that it reaches the next screen's
 * clickedAIFilter extra unchanged. The helpers at the top set up what the screens see:
 * connectivity through Robolectric shadows, and a known two-colour picture in the cache directory
 * for the crop screen. A wait helper takes the next started activity once the screen under test
 * starts one. Every test begins online through the @Before hook.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The filter JSON MainGGIActivity's catalogue hands on (its anime style). */
internal fun animeFilterJson(type: FilterModelAPIType = FilterModelAPIType.FACE_N_POSE_FILTER_MODEL_API_TYPE): String =
    Gson().toJson(AIFilter(1, "Anime", "anime", R.drawable.anime, R.drawable.anime_original, "", "Cartoon",
        "{prompt}, anime style, masterpiece, best quality", "lowres, bad anatomy, watermark", 300, filterModelAPIType = type))

/** Wi-Fi (or nothing) behind the active network, as internetCheck reads it. */
internal fun setOnline(online: Boolean) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // The capabilities start with no transport, so for online = false the active network reports
    // no Wi-Fi or any other transport.
    val caps = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    // Binds the capabilities to the network that is active now, so a lookup of
    // getNetworkCapabilities(activeNetwork) returns them.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** A 200x100 PNG in the cache dir, left half red, right half blue; the crop screen opened on it once shown. */
internal fun startCrop(json: String): CropImageActivity = startCropController(json).get()

/**
 * Does the same setup as startCrop but returns the controller, so a test can recreate the activity
 * or drive its lifecycle.
 */
internal fun startCropController(json: String): ActivityController<CropImageActivity> {
    val app = RuntimeEnvironment.getApplication()
    // The name is fixed, so every call overwrites the same file in the cache directory.
    val file = File(app.cacheDir, "picked.png")
    val bmp = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
    // Blue fills the whole 200x100 bitmap, then the clip limits the red fill to x 0..99, so pixel
    // (50,50) is red and (150,50) is blue. The clip affects only this Canvas, not the bitmap's
    // size.
    Canvas(bmp).apply { drawColor(Color.BLUE); clipRect(0, 0, 100, 100); drawColor(Color.RED) }
    // PNG is lossless, and Bitmap.compress ignores the quality for it, so the crop screen starts
    // from exact red and blue.
    FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val intent = Intent(app, CropImageActivity::class.java)
        .putExtra("clickedAIFilter", json).putExtra("uri", Uri.fromFile(file) as Parcelable)
    // setup() takes the activity through create, start, resume and visible before the wait below.
    val controller = Robolectric.buildActivity(CropImageActivity::class.java, intent).setup()
    // The drawable may still be missing when setup returns; returning only after it appears lets
    // callers read and press the crop view straight away.
    GGITestSupport.waitUntil { controller.get().findViewById<ImageView>(R.id.cropImageView).drawable != null }
    return controller
}

/**
 * peekNextStartedActivity leaves the intent in place while waiting, and nextStartedActivity then
 * removes it. A second call therefore waits for a later start instead of returning the same one.
 */
internal fun waitStarted(activity: Activity): Intent {
    GGITestSupport.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class PreviewCropPromptsJobsTest {

    /**
     * Runs before each test, so every screen in this class sees a Wi-Fi network.
     */
    @Before
    fun online() = setOnline(true)

    @Test
    fun previewFlipsBothImagesPicksAPhotoAndOpensTheCrop() {
        val json = animeFilterJson()
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectedTemplatePreviewActivity::class.java)
            .putExtra("clickedAIFilter", json)
        val controller = Robolectric.buildActivity(SelectedTemplatePreviewActivity::class.java, intent).setup()
        val preview = controller.get()
        val front = preview.findViewById<ImageView>(R.id.ivLogo)
        val back = preview.findViewById<ImageView>(R.id.ivLogo2)
        // Both sides must have a drawable before the visibility checks below mean anything.
        GGITestSupport.waitUntil { front.drawable != null && back.drawable != null }
        // Turns to the original at once, and back again two seconds later.
        GGITestSupport.waitUntil { front.visibility == View.INVISIBLE && back.visibility == View.VISIBLE }
        GGITestSupport.waitUntil { front.visibility == View.VISIBLE && back.visibility == View.INVISIBLE }

        preview.findViewById<View>(R.id.tvNext).performClick()
        // Picking a photo is expected to start a chooser for result with request code 123, with
        // the image GET_CONTENT intent inside it as EXTRA_INTENT.
        val chooser = shadowOf(preview).nextStartedActivityForResult
        assertEquals(123, chooser.requestCode)
        val get = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, get.action)
        assertEquals("image/*", get.type)

        val picked = Uri.parse("content://media/external/images/media/7")
        // receiveResult matches the chooser intent to its request code and returns the content Uri
        // as if the user had picked it. The next started activity must be the crop screen,
        // carrying that Uri and the same JSON.
        shadowOf(preview).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        val crop = shadowOf(preview).nextStartedActivity
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        assertEquals(picked, crop.getParcelableExtra<Uri>("uri"))
        assertEquals(json, crop.getStringExtra("clickedAIFilter"))

        // Back is expected to finish the preview at once, before the lifecycle is torn down below.
        preview.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(preview.isFinishing)
        // The card stops turning with the screen.
        controller.pause().stop().destroy()
        // Three seconds is longer than the two-second turn, so any turn still scheduled after
        // destroy would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The test expects no side change to be recorded for the flip card within 3000 ms.
        assertTrue(GGITestSupport.sideChangesOf(preview.findViewById(R.id.easyFlipView), 3000).isEmpty())
    }

    @Test
    fun faceSwapPreviewDoesNotFlip() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectedTemplatePreviewActivity::class.java)
            .putExtra("clickedAIFilter", animeFilterJson(FilterModelAPIType.FACE_SWAP_FILTER_MODEL_API_TYPE))
        val preview = Robolectric.buildActivity(SelectedTemplatePreviewActivity::class.java, intent).setup().get()
        // For a face-swap filter, the back image is already INVISIBLE right after setup, with no
        // wait for a turn.
        assertEquals(View.INVISIBLE, preview.findViewById<ImageView>(R.id.ivLogo2).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cropRotatesWritesTempJpgAndOpensPrompts() {
        val json = animeFilterJson()
        val crop = startCrop(json)
        assertEquals(21, crop.findViewById<RecyclerView>(R.id.rv_crop_fragment).adapter!!.itemCount)
        // Each press of Done is expected to rewrite this file; the test reads it only after the
        // next screen has started.
        val temp = File(crop.filesDir, "temp.jpg")

        crop.findViewById<View>(R.id.buttonRotateLeft).performClick()
        crop.findViewById<View>(R.id.buttonDone).performClick()
        val prompts = waitStarted(crop)
        assertEquals(PromptsActivity::class.java.name, prompts.component!!.className)
        assertEquals(json, prompts.getStringExtra("clickedAIFilter"))
        // Counter-clockwise: the red left half ends at the bottom of a 100x200 image (Fit keeps it whole).
        var out = temp.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(100, out.width); assertEquals(200, out.height)
        // A quarter turn left maps the old x = 0..99 to the new y = 100..199, so (50,190) must be
        // red. (50,10) comes from the blue right half, so it must not be red. The 200 and 60
        // margins absorb JPEG loss.
        assertTrue(Color.red(out.getPixel(50, 190)) > 200 && Color.red(out.getPixel(50, 10)) < 60)

        // Rotations are expected to add up: one left and two right turns leave a net quarter turn
        // clockwise. That maps x = 0..99 to y = 0..99, so red is now at the top.
        crop.findViewById<View>(R.id.buttonRotateRight).performClick()
        crop.findViewById<View>(R.id.buttonRotateRight).performClick()
        crop.findViewById<View>(R.id.buttonDone).performClick()
        // The started intent is only consumed here; as on the first pass, the file is read once
        // the next screen has started.
        waitStarted(crop)
        out = temp.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(100, out.width)
        assertTrue(Color.red(out.getPixel(50, 10)) > 200 && Color.red(out.getPixel(50, 190)) < 60)
    }

    @Test
    fun aRecreatedFaceSwapCropKeepsOneCropScreenWithItsPhotoAndButton() {
        // recreate() destroys and rebuilds the activity as a configuration change would. The test
        // expects the rebuilt screen to hold exactly one CropImageFragment, not one per creation.
        val crop = startCropController(animeFilterJson(FilterModelAPIType.FACE_SWAP_FILTER_MODEL_API_TYPE)).recreate().get()
        assertEquals(1, crop.supportFragmentManager.fragments.filterIsInstance<CropImageFragment>().size)
        // The rebuilt view loads its photo again, so the test waits for it before checking the
        // button.
        GGITestSupport.waitUntil { crop.findViewById<ImageView>(R.id.cropImageView).drawable != null }
        assertEquals(View.VISIBLE, crop.findViewById<View>(R.id.btnDo).visibility)
    }

    @Test
    fun promptsGoThroughTheRewardedAdWithTrimmedPromptsAndBackGoesToMain() {
        val json = animeFilterJson()
        val intent = Intent(RuntimeEnvironment.getApplication(), PromptsActivity::class.java).putExtra("clickedAIFilter", json)
        val prompts = Robolectric.buildActivity(PromptsActivity::class.java, intent).setup().get()
        // The text has leading and trailing spaces and a newline, which the extras below expect to
        // be stripped.
        prompts.findViewById<EditText>(R.id.etPositivePrompt).setText("  a red fox \n")
        prompts.findViewById<EditText>(R.id.etNegativePrompt).setText(" blurry ")
        prompts.findViewById<View>(R.id.btnDo).performClick()
        // waitStarted copes with a start that comes after the click returns.
        val swap = waitStarted(prompts)
        assertEquals(MainGGISwapFaceActivity::class.java.name, swap.component!!.className)
        assertEquals(json, swap.getStringExtra("clickedAIFilter"))
        assertEquals("a red fox", swap.getStringExtra("positivePrompt"))
        assertEquals("blurry", swap.getStringExtra("negativePrompt"))
        assertNotNull(ShadowDialog.getLatestDialog()) // the rewarded ad's loader

        prompts.findViewById<View>(R.id.ivBack).performClick()
        val main = shadowOf(prompts).nextStartedActivity
        assertNotNull(main)
        assertEquals(MainGGIActivity::class.java.name, main.component!!.className)
        // assertEquals compares the whole flags value, so exactly these two flags must be set and
        // no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, main.flags)
    }
}
