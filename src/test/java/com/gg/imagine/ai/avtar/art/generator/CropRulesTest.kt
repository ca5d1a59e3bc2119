/*
 * Checks how the crop screen reads its list of crop options, how tapping a ratio row moves the
 * highlight and sets the size of the cropped file, and when a face-swap crop may go on to the
 * result screen. options() feeds getCropOptionsData either the app's bundled raw resource or JSON
 * given by the test. The other tests run CropImageActivity and read back the temp.jpg it writes.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropRulesTest {

    /**
     * When JSON is given, a wrapper context returns Resources whose openRawResource hands back
     * that JSON for any id, so the parser reads it in place of the bundled file.
     */
    private fun options(json: String?): List<CropOptionsModel> {
        val app = RuntimeEnvironment.getApplication()
        val context = if (json == null) app else object : ContextWrapper(app) {
            override fun getResources() = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun openRawResource(id: Int) = json.byteInputStream()
            }
        }
        return CropImageFragment(null, FilterModelAPIType.FACE_N_POSE_FILTER_MODEL_API_TYPE).getCropOptionsData(context, "cropOption")
    }

    @Test
    fun cropOptionsStopAtAnEntryLackingAKey() {
        val real = options(null)
        // The bundled list has 21 entries, with ids 0 to 20 in order.
        assertEquals((0..20).toList(), real.map { it.id })
        assertEquals("Circle", real[19].title)
        val entry = """"id_name":"a","title":"A","icon":"a.png","height":0,"width":0,"isSelected":false"""
        // The second entry lacks keys that the first one has. Parsing stops there, so id 7 after
        // it is dropped even though it is complete.
        val cut = options("""{"cropOption":[{"id":5,$entry},{"id":6,"title":"B"},{"id":7,$entry}]}""")
        assertEquals(listOf(5), cut.map { it.id })
        // A document without the cropOption array gives an empty list, not an error.
        assertTrue(options("""{"other":[]}""").isEmpty())
    }

    /**
     * Scrolling and then idling the main looper binds the row. Without that step the holder is
     * null and !! throws.
     */
    private fun rowColor(rv: RecyclerView, pos: Int): Int {
        rv.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
            .findViewById<CardView>(R.id.cv_bg_row_crop).cardBackgroundColor.defaultColor
    }

    private fun tapAndCrop(crop: CropImageActivity, rv: RecyclerView, pos: Int): Pair<Int, Int> {
        // Called first only to make sure the row is bound before it is clicked.
        rowColor(rv, pos)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        crop.findViewById<View>(R.id.buttonDone).performClick()
        waitStarted(crop)
        // Reads what the Done tap wrote to temp.jpg, so the returned size is the size of the
        // cropped frame.
        val out = File(crop.filesDir, "temp.jpg").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        return out.width to out.height
    }

    @Test
    fun tappedRatioRowIsHighlightedAndSetsTheCropFrame() {
        val crop = startCrop(animeFilterJson())
        val rv = crop.findViewById<RecyclerView>(R.id.rv_crop_fragment)
        val accent = crop.getColor(R.color.colorAccent)
        // Row 1 starts out highlighted and row 0 does not.
        assertEquals(accent, rowColor(rv, 1))
        assertEquals(crop.getColor(R.color.colorWhite), rowColor(rv, 0))

        // The largest centred 16:9 frame of a 200x100 image.
        assertEquals(178 to 100, tapAndCrop(crop, rv, 13))
        assertEquals(accent, rowColor(rv, 13))
        // Only one row keeps the accent colour: tapping row 13 cleared row 1.
        assertFalse(rowColor(rv, 1) == accent)
        // Row 19 is the Circle entry. Its frame is square: 100x100 is the largest square that fits
        // in a 200x100 image.
        assertEquals(100 to 100, tapAndCrop(crop, rv, 19))
        // The frame keeps the full height and a 4:5 width, 100*4/5 = 80.
        assertEquals(80 to 100, tapAndCrop(crop, rv, 3))
    }

    @Test
    fun faceSwapCropNeedsAPurchaseOrARewardedAdAndInternet() {
        val json = animeFilterJson(FilterModelAPIType.FACE_SWAP_FILTER_MODEL_API_TYPE)
        // Offline and not purchased: Done is hidden for face swap, and btnDo is the only way on.
        setOnline(false)
        var crop = startCrop(json)
        assertEquals(View.GONE, crop.findViewById<View>(R.id.buttonDone).visibility)
        crop.findViewById<View>(R.id.btnDo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No Internet Available!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(crop).nextStartedActivity)

        // The purchase flag is process-wide. With it set, btnDo starts the result screen at once
        // with no dialog, even while the device is still offline.
        AppControllerGGI.isInAppGGIPurchased = true
        crop = startCrop(json)
        crop.findViewById<View>(R.id.btnDo).performClick()
        assertEquals(MainGGISwapFaceActivity::class.java.name, waitStarted(crop).component!!.className)
        assertNull(ShadowDialog.getLatestDialog())

        // The flag is reset so later tests start unpurchased. Online and without a purchase, a
        // dialog appears, and the filter JSON reaches the result screen unchanged.
        AppControllerGGI.isInAppGGIPurchased = false
        setOnline(true)
        crop = startCrop(json)
        crop.findViewById<View>(R.id.btnDo).performClick()
        val swap = waitStarted(crop)
        assertEquals(MainGGISwapFaceActivity::class.java.name, swap.component!!.className)
        assertEquals(json, swap.getStringExtra("clickedAIFilter"))
        assertTrue(ShadowDialog.getLatestDialog() != null)
    }
}
