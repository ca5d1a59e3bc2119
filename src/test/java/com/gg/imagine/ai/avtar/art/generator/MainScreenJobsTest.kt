/*
 * Exercises MainGGIActivity: the template tabs and the tap that opens the preview after a dialog,
 * flip-card timing across a rebind and teardown, face-swap taps by a purchaser, text-to-image
 * against the local server, and navigation through bottom tabs, drawer, share, upgrade and back.
 * clickCard() lays out a list so a row can be tapped. openedFilter() reads the filter JSON handed
 * to the preview screen.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import adapters.FaceSwapFiltersAdapter
import adapters.MainFiltersAdapter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {

    @Before
    fun reset() {
        // A template tap sets this flag to true, so every test starts with it false.
        AppGGIConfig.SHOULD_SKIP_APP_OPEN = false
    }

    /**
     * setup() takes the activity through create, start and resume.
     */
    private fun startMain() = Robolectric.buildActivity(MainGGIActivity::class.java).setup().get()

    private fun clickCard(rv: RecyclerView, position: Int) {
        // An exact 1080x1920 measure and layout makes the list create holders for the rows that
        // fit. A position outside that area has no holder, and !! throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun openedFilter(main: MainGGIActivity): AIFilter {
        // Takes the started intent rather than peeking, so each call consumes one.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SelectedTemplatePreviewActivity::class.java.name, started.component!!.className)
        return Gson().fromJson(started.getStringExtra("clickedAIFilter"), AIFilter::class.java)
    }

    @Test
    fun templateTabsListStylesAndATapShowsTheInterstitialThenOpensThePreview() {
        val main = startMain()
        val ui = main.bindingGGI.activityMainContianer
        // There are six category tabs; the first, Cartoon, lists 4 templates and the second lists
        // 5.
        assertEquals(6, ui.tlCategories.tabCount)
        assertEquals("Cartoon", ui.tlCategories.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(4, (ui.rvCategories.adapter as MainFiltersAdapter).itemCount)
        ui.tlCategories.getTabAt(1)!!.select()
        assertEquals(5, ui.rvCategories.adapter!!.itemCount)

        clickCard(ui.rvCategories, 1)
        // Right after the tap a dialog is showing and nothing has started yet. The preview opens
        // only once the looper runs on.
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the loader while the ad loads
        assertNull(shadowOf(main).peekNextStartedActivity())
        GGITestSupport.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(AppGGIConfig.SHOULD_SKIP_APP_OPEN)
        val filter = openedFilter(main)
        // Row 1 of the second tab is the hdr template, and its prompt still holds {prompt} for the
        // user's text.
        assertEquals("hdr", filter.key)
        assertEquals("Digital Art", filter.type)
        assertTrue(filter.positivePrompt.contains("{prompt}"))
    }

    @Test
    fun aCardBoundAgainKeepsOneFlipLoopAndStopsWithTheScreen() {
        val controller = Robolectric.buildActivity(MainGGIActivity::class.java).setup()
        val rv = controller.get().bindingGGI.activityMainContianer.rvCategories
        fun card() = rv.getChildAt(0).findViewById<EasyFlipView>(R.id.easyFlipView)
        // No side changes within the first second after setup.
        assertTrue(GGITestSupport.sideChangesOf(card(), 1000).isEmpty())
        // Rebinds every row. The card is fetched again afterwards, since child 0 may now be a
        // different view.
        rv.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        val card = card()
        // Bound twice, the card still waits two seconds after each turn ends (one side showing).
        val turnEnds = GGITestSupport.sideChangesOf(card, 6000).filter { it.second.count { shown -> shown } == 1 }
        assertTrue(turnEnds.size >= 2)
        // Two loops running at once would put some turn ends less than 2000 ms apart.
        assertTrue(turnEnds.zipWithNext { a, b -> b.first - a.first }.all { it >= 2000 })

        // After destroy and three seconds of looper time the card never changes again, so its loop
        // ends with the screen.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(GGITestSupport.sideChangesOf(card, 3000).isEmpty())
    }

    @Test
    fun faceSwapTapOfAPurchaserOpensThePreviewWithoutAnAd() {
        AppControllerGGI.isInAppGGIPurchased = true
        val main = startMain()
        val ui = main.bindingGGI.activityMainContianer
        // A purchaser sees no banner frame.
        assertEquals(View.GONE, ui.adViewFrameLayout.visibility)
        assertEquals(75, (ui.rvFaceSwap.adapter as FaceSwapFiltersAdapter).itemCount)
        main.findViewById<View>(R.id.face_swap_fragment).performClick()
        // Position 2 is the third card, key face_swap_3. With a purchase, no dialog comes before
        // the preview.
        clickCard(ui.rvFaceSwap, 2)
        assertNull(ShadowDialog.getLatestDialog())
        val filter = openedFilter(main)
        assertEquals("face_swap_3", filter.key)
        assertEquals(FilterModelAPIType.FACE_SWAP_FILTER_MODEL_API_TYPE, filter.filterModelAPIType)
        // Face-swap templates carry a fixed 512x640 size.
        assertEquals(512 to 640, filter.width to filter.height)
    }

    @Test
    fun textToImageAfterTheRewardedAdShowsTheServersImageAndNeedsInternet() {
        // The text-to-image request goes to the local SD server, so the server must be running.
        GGITestSupport.startSdServer()
        val main = startMain()
        val ui = main.bindingGGI.activityMainContianer
        ui.etPrompt.setText("a red fox")
        ui.btnDo.performClick()
        // The wait ends only when a 512-wide bitmap is in place, and the next line checks that its
        // height is 512 too.
        GGITestSupport.waitUntil(30000) { (ui.ivLogo.drawable as? BitmapDrawable)?.bitmap?.width == 512 }
        assertEquals(512, (ui.ivLogo.drawable as BitmapDrawable).bitmap.height)

        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the same button only shows the toast.
        shadowOf(cm).setActiveNetworkInfo(null)
        ui.btnDo.performClick()
        assertEquals("No Internet Available!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bottomNavigationDrawerUpgradeAndBack() {
        val main = startMain()
        val ui = main.bindingGGI.activityMainContianer
        fun shown(v: View) = v.visibility == View.VISIBLE
        main.findViewById<View>(R.id.prompts_fragment).performClick()
        // Each tab shows just one of three areas: the prompt box, the categories with their tabs,
        // or the face-swap list.
        assertEquals(listOf(true, false, false, false), listOf(ui.svPrompt, ui.tlCategories, ui.rvCategories, ui.rvFaceSwap).map(::shown))
        main.findViewById<View>(R.id.face_swap_fragment).performClick()
        assertEquals(listOf(false, false, false, true), listOf(ui.svPrompt, ui.tlCategories, ui.rvCategories, ui.rvFaceSwap).map(::shown))
        main.findViewById<View>(R.id.templates_fragment).performClick()
        assertEquals(listOf(false, true, true, false), listOf(ui.svPrompt, ui.tlCategories, ui.rvCategories, ui.rvFaceSwap).map(::shown))

        val drawer = main.bindingGGI.drawerLayout
        ui.ivNavMenu.performClick()
        // computeScroll moves the drawer's slide forward by hand until the drawer reports open.
        GGITestSupport.waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        // Menu share wraps a plain share intent in a chooser, and its text ends with "id="
        // followed by the package name.
        main.bindingGGI.navView.menu.performIdentifierAction(R.id.nav_share, 0)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + main.packageName))
        ui.ivShare.performClick()
        val headerShare = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, headerShare.action)
        // The header's share icon sends the same text.
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), headerShare.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Remove ads opens the purchase dialog under tag "dialog" and closes the drawer.
        main.bindingGGI.navView.menu.performIdentifierAction(R.id.removeads_menu, 0)
        GGITestSupport.waitUntil { main.supportFragmentManager.findFragmentByTag("dialog") is PurchaseGGIDialog }
        GGITestSupport.waitUntil { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        (main.supportFragmentManager.findFragmentByTag("dialog") as PurchaseGGIDialog).dismissNow()
        // dismissNow removed the earlier dialog at once, so the wait below can only succeed on a
        // new dialog from the upgrade icon.
        ui.ivUpgrade.performClick()
        GGITestSupport.waitUntil { main.supportFragmentManager.findFragmentByTag("dialog") is PurchaseGGIDialog }
        (main.supportFragmentManager.findFragmentByTag("dialog") as PurchaseGGIDialog).dismissNow()

        ui.ivNavMenu.performClick()
        GGITestSupport.waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        // With the drawer open, back only closes the drawer.
        main.onBackPressed()
        GGITestSupport.waitUntil { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        // Back with the drawer closed shows the exit dialog. Cancel keeps the activity running,
        // and a later Exit finishes it.
        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        exit.findViewById<View>(R.id.tvCancel).performClick()
        assertFalse(exit.isShowing)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvExit).performClick()
        assertTrue(main.isFinishing)
    }
}
