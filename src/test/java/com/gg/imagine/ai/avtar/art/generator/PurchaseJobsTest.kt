/*
 * Exercises the purchase dialog opened from the main screen's upgrade button, and the effect of
 * purchase state on ads across screens. The tests reach the dialog through openPackages, which
 * runs the main looper so the dialog fragment is attached before it is looked up by its "dialog"
 * tag. They tell which package is selected from the drawable resource behind each package's
 * background. Purchases are fed straight to handlePurchase as Purchase objects built from JSON.
 * Outcomes are read back from stored preferences and AppControllerGGI.isInAppGGIPurchased. The
 * skip flag is reset before each test, while the purchased flag is set directly by the test that
 * needs it.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Purchase dialog and purchases. Billing here answers BILLING_UNAVAILABLE, so no product details
 * arrive and the dialog's opening by itself on the main screen (after both price queries answer OK) is
 * out of reach.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest {

    /**
     * Only reads preferences back, with the activity passed as the context.
     */
    private val prefs = DataSavingGGIPrefs()

    @Before
    fun reset() {
        // Resetting this flag gives every test the same start, which the first test relies on when
        // it checks the flag is still false after a failed purchase.
        AppGGIConfig.SHOULD_SKIP_APP_OPEN = false
    }

    private fun main() = Robolectric.buildActivity(MainGGIActivity::class.java).setup().get()

    private fun openPackages(main: MainGGIActivity): View {
        main.bindingGGI.activityMainContianer.ivUpgrade.performClick()
        // DialogFragment.show commits its transaction asynchronously, so the looper must run
        // before findFragmentByTag can see the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        return (main.supportFragmentManager.findFragmentByTag("dialog") as PurchaseGGIDialog).requireView()
    }

    /**
     * Robolectric records the resource a drawable was inflated from, so this tells
     * ic_package_active from ic_package_inactive without comparing pixels.
     */
    private fun activeId(view: View, id: Int) = shadowOf(view.findViewById<View>(id).background).createdFromResId

    /**
     * The billing library reads a raw purchaseState of 4 as PENDING and any other value as
     * PURCHASED. So purchase(0) is a completed purchase and purchase(4) a pending one.
     */
    private fun purchase(state: Int) = Purchase(
        """{"productId":"remove_ads","purchaseToken":"t","purchaseState":$state,"acknowledged":true}""", "sig"
    )

    @Test
    fun upgradeShowsPackagesAndBuyingWithoutBillingToasts() {
        val main = main()
        // Billing gives no prices here, so the test writes them into the activity's fields before
        // opening the dialog.
        main.monthlyGGIPriceStr = "$4.99"
        main.weeklyGGIPriceStr = "$1.99"
        main.lifeTimeGGIPriceStr = "$19.99"
        val dialog = openPackages(main)
        // Each package label is its name, a newline, then the price.
        assertEquals("Monthly\n$4.99", dialog.findViewById<TextView>(R.id.tvMonthly).text.toString())
        assertEquals("Weekly\n$1.99", dialog.findViewById<TextView>(R.id.tvWeekly).text.toString())
        assertEquals("Lifetime\n$19.99", dialog.findViewById<TextView>(R.id.tvLifeTime).text.toString())
        // With no click yet, Lifetime is the selected package.
        assertEquals(R.drawable.ic_package_active, activeId(dialog, R.id.tvLifeTime))

        dialog.findViewById<View>(R.id.purchaseButton).performClick()
        // Lets the dismissal and the toast run before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("dialog"))
        assertEquals("Packages under Process or Internet Error", ShadowToast.getTextOfLatestToast())
        assertFalse(AppGGIConfig.SHOULD_SKIP_APP_OPEN)
    }

    @Test
    fun dialogPreselectsLifetimeEachTimeAndStoresDontShowInverted() {
        val main = main()
        var dialog = openPackages(main)
        val box = dialog.findViewById<CheckBox>(R.id.cbDontShow)
        assertFalse(box.isChecked)
        dialog.findViewById<View>(R.id.tvMonthly).performClick()
        assertEquals(R.drawable.ic_package_active, activeId(dialog, R.id.tvMonthly))
        assertEquals(R.drawable.ic_package_inactive, activeId(dialog, R.id.tvLifeTime))
        // Checking "don't show" is expected to be stored inverted, as shouldShowPurchaseDialog =
        // false.
        box.isChecked = true
        dialog.findViewById<View>(R.id.closeButton).performClick()
        assertFalse(prefs.getBooleanGGIPrefValue(main, "shouldShowPurchaseDialog"))

        // Lets the close finish dismissing, so the next lookup by the same "dialog" tag finds the
        // new dialog, not the old one.
        shadowOf(Looper.getMainLooper()).idle()
        dialog = openPackages(main)
        // The box reflects the stored choice, but the package choice is not kept: Lifetime is
        // selected again.
        assertTrue(dialog.findViewById<CheckBox>(R.id.cbDontShow).isChecked)
        assertEquals(R.drawable.ic_package_active, activeId(dialog, R.id.tvLifeTime))
        assertEquals(R.drawable.ic_package_inactive, activeId(dialog, R.id.tvMonthly))
        dialog.findViewById<CheckBox>(R.id.cbDontShow).isChecked = false
        dialog.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(prefs.getBooleanGGIPrefValue(main, "shouldShowPurchaseDialog"))
    }

    @Test
    fun purchasedHidesTheBannerAndAPendingPurchaseClearsIt() {
        val main = main()
        val banner = main.bindingGGI.activityMainContianer.adViewFrameLayout
        // onResume's refreshPurchasesInfo got no answer from billing: the free user stays free.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(AppControllerGGI.isInAppGGIPurchased)
        assertEquals(View.VISIBLE, banner.visibility)

        main.handlePurchase(purchase(0))
        // The defaults here and in the pending check below are the opposite of the expected value,
        // so a key that was never written fails the assertion.
        assertTrue(prefs.getBooleanGGIPrefValue(main, AppControllerGGI.IS_ADS_GGI_FREE_VERSION, false))
        assertTrue(AppControllerGGI.isInAppGGIPurchased)
        assertEquals(View.GONE, banner.visibility)

        // A pending purchase after a completed one is expected to clear both the stored flag and
        // the shared one.
        main.handlePurchase(purchase(4))
        assertFalse(prefs.getBooleanGGIPrefValue(main, AppControllerGGI.IS_ADS_GGI_FREE_VERSION, true))
        assertFalse(AppControllerGGI.isInAppGGIPurchased)
    }

    @Test
    fun purchasedUserMeetsNoAdOnAnyScreen() {
        // Set before the main screen is built, so it starts as a purchased user.
        AppControllerGGI.isInAppGGIPurchased = true
        val main = main()
        main.handleFilterClick(
            AIFilter(0, "Anime", "anime", R.drawable.anime, R.drawable.anime_original, "", "Cartoon", "{prompt}", "", 100)
        )
        // No dialog appears before the preview screen starts.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(SelectedTemplatePreviewActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component!!.className)

        // Built without extras; only its ad area is checked.
        val prompts = Robolectric.buildActivity(PromptsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, prompts.binding.adViewFrameLayout.visibility)
        // Zero children means no ad view was added to the hidden frame.
        assertEquals(0, prompts.binding.adViewFrameLayout.childCount)
        assertEquals(View.GONE, main.bindingGGI.activityMainContianer.adViewFrameLayout.visibility)
    }
}
