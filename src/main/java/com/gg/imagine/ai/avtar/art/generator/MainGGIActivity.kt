/*
 * Builds the home screen from fixed data. Six style categories become tabs, and picking a tab
 * swaps the adapter of one two-column grid; 75 numbered face-swap drawables fill a second grid,
 * and the bottom bar shows one section at a time. A tapped filter is sent as JSON to
 * SelectedTemplatePreviewActivity, and the generate button starts the Python pipe. The static
 * purchase flag in AppControllerGGI decides at each step whether a banner, interstitial or
 * rewarded ad comes first. Every outside link goes through openGGIExternal, which sets the flag
 * that lets the next return to the app pass without an app-open ad.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import adapters.FaceSwapFiltersAdapter
import adapters.MainFiltersAdapter
import com.chaquo.python.Python
import com.gg.imagine.ai.avtar.art.generator.databinding.ActivityMainBinding
import com.gg.imagine.ai.avtar.art.generator.databinding.ExitDialogBinding
import com.gg.imagine.ai.avtar.art.generator.databinding.LayoutTabHomeBinding
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainGGIActivity : ParentGGIActivity() {

    /**
     * Set in onCreate and read by AdsJobsTest; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindingGGI: ActivityMainBinding

    // Tab title and icon, then the styles it lists: key, drawable, original drawable.
    private val categoriesGGI = listOf(
        Triple("Cartoon", R.drawable.ic_cartoon_tab, listOf(
            Triple("_3d", R.drawable._3d, R.drawable._3d_original),
            Triple("anime", R.drawable.anime, R.drawable.anime_original),
            Triple("fairy_tale", R.drawable.fairy_tale, R.drawable.fairy_tale_original),
            Triple("water_color", R.drawable.water_color, R.drawable.water_color_original))),
        Triple("Digital Art", R.drawable.ic_digital_art_tab, listOf(
            Triple("digital_art", R.drawable.digital_art, R.drawable.digital_art_original),
            Triple("hdr", R.drawable.hdr, R.drawable.hdr_original),
            Triple("neon_noir", R.drawable.neon_noir, R.drawable.neon_noir_original),
            Triple("neon_punk", R.drawable.neon_punk, R.drawable.neon_punk_original),
            Triple("photographic", R.drawable.photographic, R.drawable.photographic_original))),
        Triple("Fantasy", R.drawable.ic_fantasy_tab, listOf(
            Triple("fantasy_art", R.drawable.fantasy_art, R.drawable.fantasy_art_original),
            Triple("gothics", R.drawable.gothics, R.drawable.gothics_original),
            Triple("nautical", R.drawable.nautical, R.drawable.nautical_original),
            Triple("steampunk", R.drawable.steampunk, R.drawable.steampunk_original))),
        Triple("Fashion", R.drawable.ic_fashion_tab, listOf(
            Triple("grunge", R.drawable.grunge, R.drawable.grunge_original),
            Triple("techwear", R.drawable.techwear, R.drawable.techwear_original),
            Triple("tribal", R.drawable.tribal, R.drawable.tribal_original))),
        Triple("Game", R.drawable.ic_game_tab, listOf(
            Triple("fighting_game", R.drawable.fighting_game, R.drawable.fighting_game_original),
            Triple("gta", R.drawable.gta, R.drawable.gta_original),
            Triple("pokemon", R.drawable.pokemon, R.drawable.pokemon_original),
            Triple("rpg_fantasy_game", R.drawable.rpg_fantasy_game, R.drawable.rpg_fantasy_game_original),
            Triple("street_fighter", R.drawable.street_fighter, R.drawable.street_fighter_original),
            Triple("super_mario", R.drawable.super_mario, R.drawable.super_mario_original))),
        Triple("Movie", R.drawable.ic_movie_tab, listOf(
            Triple("bollywood", R.drawable.bollywood, R.drawable.bollywood_original),
            Triple("cinematic", R.drawable.cinematic, R.drawable.cinematic_original),
            Triple("film_noir", R.drawable.film_noir, R.drawable.film_noir_original),
            Triple("horror", R.drawable.horror, R.drawable.horror_original)))
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        bindingGGI = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bindingGGI.root)
        val mainGGI = bindingGGI.activityMainContianer

        // Two columns of 4:5 cells, the shape of the 512x640 face-swap results.
        val gridHeightGGI = resources.displayMetrics.widthPixels / 2 * 5 / 4
        // Each category's styles become AIFilters numbered from 0 within their own category, with
        // the tab title as their type. The title is the key split on underscores, with empty
        // pieces dropped and each word capitalised, so "fairy_tale" gives "Fairy Tale" and "_3d"
        // gives "3d".
        val stylesGGI = categoriesGGI.map { (type, _, styles) ->
            ArrayList(styles.mapIndexed { i, (key, logoID, logoIDOriginal) ->
                val title = key.split("_").filter { it.isNotEmpty() }
                    .joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
                // The prompt keeps the literal {prompt} placeholder and adds the lowercased title,
                // e.g. "{prompt}, fairy tale style, masterpiece, best quality". Every style gets
                // the same trailing text and the grid height, e.g. 675 on a 1080 px wide screen
                // (1080 / 2 * 5 / 4).
                AIFilter(
                    i, title, key, logoID, logoIDOriginal, "", type,
                    "{prompt}, ${title.lowercase()} style, masterpiece, best quality",
                    "lowres, bad anatomy, watermark", gridHeightGGI
                )
            })
        }
        // Face-swap entries are numbered 1 to 75 and find their drawable by name at run time.
        // getIdentifier returns 0 for a name with no drawable, so the count must match the
        // img_face_swap_ drawables.
        val faceSwapGGI = ArrayList((1..75).map { i ->
            val logoID = resources.getIdentifier("img_face_swap_$i", "drawable", packageName)
            // One drawable serves as both images; unlike the styles, these carry no prompts but do
            // carry 512, 640 and the face-swap API type.
            AIFilter(
                i, "Face Swap $i", "face_swap_$i", logoID, logoID, "", "Face Swap", "", "",
                gridHeightGGI, 512, 640, FilterModelAPIType.FACE_SWAP_FILTER_MODEL_API_TYPE
            )
        })

        mainGGI.rvCategories.layoutManager = GridLayoutManager(this, 2)
        // Registered before any tab exists, so the automatic selection of the first added tab
        // reaches it. tab.position indexes both stylesGGI and categoriesGGI, which holds only
        // because tabs are added in list order.
        mainGGI.tlCategories.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each selection builds a new adapter over the same prebuilt list.
                mainGGI.rvCategories.adapter = MainFiltersAdapter(
                    this@MainGGIActivity, stylesGGI[tab.position], categoriesGGI[tab.position].first
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting a tab keeps the adapter already shown.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The first tab added is selected at once, which fills rvCategories.
        for ((type, icon, _) in categoriesGGI) {
            val tabGGI = LayoutTabHomeBinding.inflate(layoutInflater)
            tabGGI.ivLogo.setImageResource(icon)
            tabGGI.tvTitle.text = type
            mainGGI.tlCategories.addTab(mainGGI.tlCategories.newTab().setCustomView(tabGGI.root))
        }
        mainGGI.rvFaceSwap.layoutManager = GridLayoutManager(this, 2)
        mainGGI.rvFaceSwap.adapter = FaceSwapFiltersAdapter(this, faceSwapGGI, "Face Swap")

        // Each item shows one section and hides the rest: prompts show svPrompt, templates show
        // the tabs and their grid together, and face swap shows its grid. Any other item id hides
        // all four views.
        mainGGI.bottomNavigation.setOnItemSelectedListener { item ->
            mainGGI.svPrompt.visibility =
                if (item.itemId == R.id.prompts_fragment) View.VISIBLE else View.GONE
            mainGGI.tlCategories.visibility =
                if (item.itemId == R.id.templates_fragment) View.VISIBLE else View.GONE
            mainGGI.rvCategories.visibility = mainGGI.tlCategories.visibility
            mainGGI.rvFaceSwap.visibility =
                if (item.itemId == R.id.face_swap_fragment) View.VISIBLE else View.GONE
            // Returning true lets the bar mark the item as selected.
            true
        }
        // Set after the listener is in place, so the screen opens on the templates section with
        // the visibilities above.
        mainGGI.bottomNavigation.selectedItemId = R.id.templates_fragment

        mainGGI.ivNavMenu.setOnClickListener { bindingGGI.drawerLayout.openDrawer(GravityCompat.START) }
        // Ids not listed fall through the when, and the drawer closes after every item.
        bindingGGI.navView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.removeads_menu -> showPackages()
                R.id.nav_share -> shareGGIApp()
                R.id.rating -> rateGGIApp()
                R.id.more_app -> openGGIExternal(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=$packageName")))
            }
            bindingGGI.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }

        ivGGIUpgrade = mainGGI.ivUpgrade
        mainGGI.ivUpgrade.setOnClickListener { showPackages() }
        mainGGI.ivShare.setOnClickListener { shareGGIApp() }

        // Buyers generate at once. Others need a connection and a rewarded ad, whose callback
        // object is built from this activity. Offline users get only a toast, and no ad load is
        // tried.
        mainGGI.btnDo.setOnClickListener {
            if (AppControllerGGI.isInAppGGIPurchased) {
                text2GGIImage()
            } else if (internetCheck(contextGGI!!)) {
                AppControllerGGI.getInstance()!!.loadAndShowRewardedAdWithCallback(this, Text2GGIImageRef(this))
            } else {
                showGGIToast("No Internet Available!", Toast.LENGTH_LONG, Gravity.CENTER)
            }
        }

        // Buyers have the banner frame hidden; others get an adaptive banner loaded into it, which
        // AdsJobsTest expects to hold one AdView.
        if (AppControllerGGI.isInAppGGIPurchased) {
            setAdsVisibility()
        } else {
            AppControllerGGI.getInstance()?.createAndGetAdaptiveAd(this, mainGGI.adViewFrameLayout)
        }
        initGGIPurchaseClient()
    }

    override fun onResume() {
        super.onResume()
        refreshPurchasesInfo()
    }

    /**
     * Only ever hides the banner; a false purchase flag leaves its visibility as it is.
     */
    override fun setAdsVisibility() {
        if (AppControllerGGI.isInAppGGIPurchased) {
            bindingGGI.activityMainContianer.adViewFrameLayout.visibility = View.GONE
        }
    }

    /**
     * Buyers open the preview directly. Others first get an interstitial behind a loader, and both
     * the dismissal callback and the trailing block lead to the same preview.
     */
    fun handleFilterClick(aiFilter: AIFilter) {
        if (AppControllerGGI.isInAppGGIPurchased) {
            openGGIPreview(aiFilter)
        } else {
            showInterstitialAdWithLoader(this, object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    openGGIPreview(aiFilter)
                }
            }) { openGGIPreview(aiFilter) }
        }
    }

    /**
     * The filter travels as Gson JSON under "clickedAIFilter", so the preview activity must read
     * that key and parse it back into AIFilter.
     */
    private fun openGGIPreview(aiFilter: AIFilter) {
        val intent = Intent(this, SelectedTemplatePreviewActivity::class.java)
        intent.putExtra("clickedAIFilter", Gson().toJson(aiFilter))
        startActivity(intent)
    }

    /**
     * The pipe is built and called on an IO thread; the image comes back through setImageGGIBytes.
     */
    fun text2GGIImage() {
        hideGGIKeyboard(this, false, null)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // make_pipe from the Python module TextToImage is called with the Retrofit base
                // URL. A missing attribute makes pipe null, which is still passed on; a null
                // Retrofit instance throws and lands in the catch.
                val pipe = Python.getInstance().getModule("TextToImage")["make_pipe"]?.call(
                    MainGGISwapFaceActivity.RetrofitClientInstance.retrofitInstance!!.baseUrl().toString()
                )
                text2GGIImageQuery(pipe)
            } catch (e: Exception) {
                runOnUiThread {
                    showGGIToast("Error happened!, Check internet and try again", Toast.LENGTH_LONG, Gravity.CENTER)
                }
            }
        }
    }

    /**
     * Decodes on the calling thread, which may be a worker, and hands only the view update to the
     * UI thread. Bytes that are not an image decode to null and clear ivLogo.
     */
    fun setImageGGIBytes(bytes: ByteArray) {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        runOnUiThread { bindingGGI.activityMainContianer.ivLogo.setImageBitmap(bitmap) }
    }

    /**
     * Shares a store link to this package through a chooser; going through openGGIExternal sets
     * the app-open skip flag.
     */
    private fun shareGGIApp() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
        }
        openGGIExternal(Intent.createChooser(shareIntent, "Share via"))
    }

    private fun rateGGIApp() {
        openGGIExternal(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    /**
     * Setting SHOULD_SKIP_APP_OPEN before leaving lets the next return to the app pass without an
     * app-open ad, and that return clears the flag, as AdsJobsTest checks.
     */
    private fun openGGIExternal(intent: Intent) {
        AppGGIConfig.SHOULD_SKIP_APP_OPEN = true
        startActivity(intent)
    }

    /**
     * Back first closes an open drawer. Otherwise it never finishes the activity by itself but
     * builds a new exit dialog on each press.
     */
    override fun onBackPressed() {
        if (bindingGGI.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            bindingGGI.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        val exitGGIDialog = Dialog(this)
        val exitBinding = ExitDialogBinding.inflate(layoutInflater)
        exitGGIDialog.setContentView(exitBinding.root)
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        exitBinding.tvExit.setOnClickListener { finishAffinity() }
        exitBinding.tvCancel.setOnClickListener { exitGGIDialog.dismiss() }
        exitBinding.tvRate.setOnClickListener {
            // Dismissed before leaving for the store, so the dialog is gone on return.
            exitGGIDialog.dismiss()
            rateGGIApp()
        }
        // Only users without the purchase get the 300x250 dp banner in the dialog.
        if (!AppControllerGGI.isInAppGGIPurchased) {
            AppControllerGGI.getInstance()?.createAndGGIGetBigBanner(exitBinding.adViewFrameLayoutExit)
        }
        exitGGIDialog.show()
    }
}
