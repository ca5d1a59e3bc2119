/*
 * Drives the app with Robolectric at a fixed phone size, from the splash screen through each main
 * view, the drawer, the dialogs and two full generations, and saves a PNG of every screen under
 * target/screens. tour() visits the screens in order. next() follows each startActivity call into
 * a newly built activity. generate() takes one template from a list tap through preview, photo
 * pick and crop, then the prompt screen for style templates only, to the result. Every wait goes
 * through GGITestSupport.waitUntil, which runs the main looper, so posted work and server answers
 * land before a shot is taken.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * Not a test of its own (surefire's default includes skip it): the README's start command runs it. It starts
 * the app from its launcher with the SD stand-in serving, goes through every screen as a user would, and writes
 * a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppScreensTour {

    /**
     * Resolved against the working directory and created when the instance is built, so every shot
     * can open its file without checking for the folder.
     */
    private val screens = File("target/screens").apply { mkdirs() }

    private fun shoot(name: String, view: View) {
        // A view that has not been laid out is 0 wide, and createBitmap throws on a zero size, so
        // the shot waits for layout first.
        GGITestSupport.waitUntil { view.width > 0 }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Overwrites any PNG of the same name left by an earlier run.
        FileOutputStream(File(screens, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun shoot(name: String, activity: Activity) {
        GGITestSupport.waitUntil { true }
        // The decor view is the window's root, so the shot covers everything the activity's window
        // draws, not just its content layout.
        shoot(name, activity.window.decorView)
    }

    /**
     * Each pass takes the next intent the source activity started, keeping the last one seen when
     * nothing new is queued, until one names the wanted class. Intents for other classes started
     * in between are consumed and dropped. setup() then takes the matching activity through
     * create, start and resume.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        GGITestSupport.waitUntil {
            intent = shadowOf(from).nextStartedActivity ?: intent
            intent?.component?.className == type.name
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun clickFirst(list: RecyclerView) {
        // Rows exist only after the adapter has data and a layout pass has run; before that
        // getChildAt(0) would be null.
        GGITestSupport.waitUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
    }

    /**
     * Draws a 480x640 picture (a filled background with an oval of a second colour) to the cache
     * folder and returns its file Uri, which generate() hands back as the picked photo.
     */
    private fun photo(): Uri {
        val bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(70, 130, 180))
        canvas.drawOval(140f, 160f, 340f, 420f, Paint().apply { color = Color.rgb(240, 200, 170) })
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun generate(main: MainGGIActivity, list: RecyclerView, name: String) {
        clickFirst(list)
        val preview = next(main, SelectedTemplatePreviewActivity::class.java)
        // The preview image can arrive after the activity resumes, and shooting before it comes
        // would capture an empty view.
        GGITestSupport.waitUntil { preview.findViewById<ImageView>(R.id.ivLogo).drawable != null }
        shoot("$name-1-preview", preview)
        // tvNext starts a picker. The test answers that started intent directly with RESULT_OK and
        // the photo Uri, which is how the preview receives the chosen image.
        preview.findViewById<View>(R.id.tvNext).performClick()
        shadowOf(preview).receiveResult(
            shadowOf(preview).nextStartedActivity, Activity.RESULT_OK, Intent().setData(photo())
        )
        val crop = next(preview, CropImageActivity::class.java)
        GGITestSupport.waitUntil { crop.findViewById<ImageView>(R.id.cropImageView).drawable != null }
        shoot("$name-2-crop", crop)
        // Which done button shows depends on the template type. Taking the first visible one lets
        // a single path serve both lists, and first() throws if neither is visible.
        val done = listOf(R.id.buttonDone, R.id.btnDo).map { crop.findViewById<View>(it) }
        done.first { it.visibility == View.VISIBLE }.performClick()
        var swap: Activity = crop
        // This is a reference comparison. Only the style list goes through the prompts screen; the
        // face-swap list goes from crop straight to the result.
        if (main.bindingGGI.activityMainContianer.rvCategories === list) {
            val prompts = next(crop, PromptsActivity::class.java)
            prompts.findViewById<android.widget.EditText>(R.id.etPositivePrompt).setText("a knight")
            shoot("$name-3-prompts", prompts)
            prompts.findViewById<View>(R.id.btnDo).performClick()
            swap = prompts
        }
        val result = next(swap, MainGGISwapFaceActivity::class.java)
        val image = result.findViewById<ImageView>(R.id.ivResult)
        // Generation can be slow, so this wait allows 60 s. An image whose intrinsic width is 0
        // still counts as not loaded.
        GGITestSupport.waitUntil(60000) { image.visibility == View.VISIBLE && (image.drawable?.intrinsicWidth ?: 0) > 0 }
        shoot("$name-4-result", result)
    }

    @Test
    fun tour() {
        // Both calls must come before the splash activity is built. The server answers the
        // generation requests, and the lifecycle call does the start-up the host would normally
        // do.
        GGITestSupport.startSdServer()
        GGITestSupport.startProcessLifecycle()
        val splash = Robolectric.buildActivity(SplashGGIActivity::class.java).setup().get()
        shoot("01-splash", splash)
        val main = next(splash, MainGGIActivity::class.java)
        val container = main.bindingGGI.activityMainContianer
        // Waits until the first card's image has loaded, so the templates shot does not show blank
        // cards.
        GGITestSupport.waitUntil {
            container.rvCategories.childCount > 0 &&
                container.rvCategories.getChildAt(0).findViewById<ImageView>(R.id.ivLogo).drawable != null
        }
        shoot("02-main-templates", main)

        container.bottomNavigation.selectedItemId = R.id.prompts_fragment
        container.etPrompt.setText("a lighthouse at dusk")
        container.btnDo.performClick()
        // Only a BitmapDrawable counts as the server's answer, so a drawable of any other type
        // does not end the wait.
        GGITestSupport.waitUntil(60000) { container.ivLogo.drawable is android.graphics.drawable.BitmapDrawable }
        shoot("03-main-text-to-image", main)

        container.bottomNavigation.selectedItemId = R.id.face_swap_fragment
        shoot("04-main-face-swap", main)
        // Passing false skips the slide animation, so the drawer is fully open at once for the
        // shot.
        main.bindingGGI.drawerLayout.openDrawer(GravityCompat.START, false)
        shoot("05-drawer", main)
        main.bindingGGI.drawerLayout.closeDrawer(GravityCompat.START, false)

        main.showPackages()
        GGITestSupport.waitUntil { main.supportFragmentManager.findFragmentByTag("dialog") != null }
        val purchase = main.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        // The dialog draws in its own window, so the shot uses the dialog's decor view rather than
        // the activity's.
        shoot("06-purchase-dialog", purchase.dialog!!.window!!.decorView)
        purchase.dismiss()

        // With the drawer closed, back brings up the exit dialog, which is then the newest dialog
        // Robolectric has recorded.
        main.onBackPressed()
        GGITestSupport.waitUntil { true }
        shoot("07-exit-dialog", ShadowDialog.getLatestDialog().window!!.decorView)
        ShadowDialog.getLatestDialog().dismiss()

        // The templates tab is selected first so that rvCategories is the list on screen when its
        // first card is tapped. The face-swap run below likewise selects its own tab.
        container.bottomNavigation.selectedItemId = R.id.templates_fragment
        generate(main, container.rvCategories, "08-style")
        container.bottomNavigation.selectedItemId = R.id.face_swap_fragment
        generate(main, container.rvFaceSwap, "09-face-swap")
    }
}
