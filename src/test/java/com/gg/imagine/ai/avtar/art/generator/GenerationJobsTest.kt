/*
 * Runs MainGGISwapFaceActivity against the local SD server and checks what it sends and shows:
 * size capping and prompt filling for style filters, the output size and face placement for face
 * swap, cancelling, and the share, download, watermark and back actions on the result.
 * startGeneration() prepares the file and intent the screen expects. faceSwapFilter() builds a
 * face-swap template of a given width. awaitResult() waits for the finished image and checks that
 * the progress views are gone.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.app.AlertDialog
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import com.chaquo.python.Python
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** Starts the result screen as PromptsActivity / CropImageActivity do: temp.jpg written, filter as JSON. */
internal fun startGeneration(filter: AIFilter, width: Int, height: Int): MainGGISwapFaceActivity {
    // Starts the server before the activity sends its request.
    GGITestSupport.startSdServer()
    val app = RuntimeEnvironment.getApplication()
    // The photo is solid red so the face can be found again in the result, and JPEG quality 100
    // keeps the colour close to pure red.
    val photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
    File(app.filesDir, "temp.jpg").outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    // The filter travels as Gson JSON, the form the activity parses back. The prompt "cat" is the
    // text that replaces {prompt} in a template.
    val intent = Intent(app, MainGGISwapFaceActivity::class.java)
        .putExtra("clickedAIFilter", Gson().toJson(filter))
        .putExtra("positivePrompt", "cat").putExtra("negativePrompt", "")
    return Robolectric.buildActivity(MainGGISwapFaceActivity::class.java, intent).setup().get()
}

/**
 * Only the width varies and the height stays at 640. The result tests expect output of exactly
 * width x 640, for example 512x640.
 */
internal fun faceSwapFilter(width: Int) = AIFilter(
    1, "Face Swap 1", "face_swap_1", R.drawable.img_face_swap_1, R.drawable.img_face_swap_1, "", "Face Swap",
    "", "", 100, width, 640, FilterModelAPIType.FACE_SWAP_FILTER_MODEL_API_TYPE
)

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenerationJobsTest {

    @Before
    fun setUp() {
        // The flag is global and other flows set it, so every test starts from false.
        AppGGIConfig.SHOULD_SKIP_APP_OPEN = false
    }

    private fun awaitResult(activity: MainGGISwapFaceActivity): Bitmap {
        val ivResult = activity.findViewById<View>(R.id.ivResult)
        // The answer comes from the server, so up to 30 s is allowed. ivResult turning visible is
        // the signal that the image has arrived.
        GGITestSupport.waitUntil(30000) { ivResult.visibility == View.VISIBLE }
        // Once the result shows, each progress view, Cancel and the flip card must all be gone.
        for (id in intArrayOf(R.id.pbProgress, R.id.tvProgress, R.id.tvCancel, R.id.easyFlipView)) {
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        }
        return activity.currentGGIBitmap
    }

    // No width or height is passed, so AIFilter's own defaults apply. {prompt} marks where the
    // user's text goes, and "lowres" is the negative prompt.
    private val styleFilter = AIFilter(
        1, "Cinematic", "cinematic", R.drawable.cinematic, R.drawable.cinematic_original, "", "Movie",
        "{prompt}, cinematic style", "lowres", 100
    )

    @Test
    fun styleFilterSendsTheCappedSizeAndPromptToTxt2imgAndShowsTheAnswer() {
        val activity = startGeneration(styleFilter, 1024, 768)
        val result = awaitResult(activity)
        // 1024x768 is capped to 512x384, the size asked of the server and answered by it.
        assertEquals(512, result.width)
        assertEquals(384, result.height)
        // The stand-in paints the background from the prompt: the user's text took the place of {prompt}.
        assertEquals(Color.BLACK or ("cat, cinematic style".hashCode() and 0xFFFFFF), result.getPixel(0, 0))
        // The face uploaded is a third of the capped size.
        val upload = Base64.decode(ShadowLog.getLogsForTag("LOOK").first().msg, Base64.DEFAULT)
        val face = BitmapFactory.decodeByteArray(upload, 0, upload.size)
        // 512/3 = 170.67, truncated to 170, and 384/3 = 128.
        assertEquals(170 to 128, face.width to face.height)
        // The hidden card stops turning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(GGITestSupport.sideChangesOf(activity.findViewById(R.id.easyFlipView), 3000).isEmpty())
    }

    @Test
    fun cancelBeforeTheRequestIsBuiltGoesBackToTheMainScreen() {
        // Python builds the style request and waits for this lock, so Cancel comes first.
        val activity = synchronized(Python.getInstance()) {
            startGeneration(styleFilter, 200, 100).also { it.findViewById<View>(R.id.tvCancel).performClick() }
        }
        // Cancel leads back to MainGGIActivity.
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainGGIActivity::class.java.name, main.component!!.className)
        // The request made after the tap ends before the next test.
        GGITestSupport.waitUntil(30000) { activity.findViewById<View>(R.id.pbProgress).visibility == View.GONE }
    }

    @Test
    fun faceSwapFilterGetsTheFiltersSizeWithTheUsersFaceAndNoWatermarkWhenPurchased() {
        AppControllerGGI.isInAppGGIPurchased = true
        val activity = startGeneration(faceSwapFilter(512), 400, 300)
        val result = awaitResult(activity)
        // The output takes the filter's 512x640 size, not the 400x300 size of the photo.
        assertEquals(512 to 640, result.width to result.height)
        // The user's (red) photo is the ReActor face, pasted at the centre of the template.
        val centre = result.getPixel(256, 320)
        // The centre is strongly red (red above 200, green and blue below 60), the colour of the
        // user's photo. The corner differs, so template pixels surround the face.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60)
        assertTrue(result.getPixel(0, 0) != centre)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clWaterMark).visibility)
    }

    @Test
    fun resultSharesDownloadsAndRemovesTheWatermarkAfterRewardedAdsThenAsksOnBack() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Set before startGeneration so the activity sees a Wi-Fi network from the start.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val activity = startGeneration(faceSwapFilter(512), 400, 300)
        awaitResult(activity)
        val waterMark = activity.findViewById<View>(R.id.clWaterMark)
        // Without a purchase the watermark shows on the result.
        assertEquals(View.VISIBLE, waterMark.visibility)

        activity.findViewById<View>(R.id.llShare).performClick()
        // peek leaves the intent queued, so the next line can take it.
        GGITestSupport.waitUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_SEND }
        val uri = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared Uri uses the app's provider authority rather than a file path, and the cached
        // copy behind it is not empty.
        assertEquals("${app.packageName}.provider", uri.authority)
        assertTrue(File(app.cacheDir, "AIPhotoGenerator/temp_shared_image.jpg").length() > 0)

        val saved = ByteArrayOutputStream()
        // The test's first MediaStore row (id 1) is written into `saved`.
        shadowOf(activity.contentResolver)
            .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        // Download goes through MediaStore: one insert into external images, with the bytes
        // written to the stream registered above.
        activity.findViewById<View>(R.id.llDownload).performClick()
        GGITestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "Image saved to Pictures Folder" }
        assertTrue(saved.size() > 0)
        val insert = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Pictures/AI Art", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))

        waterMark.performClick()
        // The positive button accepts the offer. The watermark disappears only after more looper
        // work has run, hence the wait.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        GGITestSupport.waitUntil { waterMark.visibility == View.GONE }

        // Back on a result asks whether to download it before leaving.
        activity.onBackPressed()
        assertEquals("Download Image?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }
}
