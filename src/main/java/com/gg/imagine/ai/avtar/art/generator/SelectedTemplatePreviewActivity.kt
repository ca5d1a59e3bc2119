/*
 * Previews one AI filter, passed as a JSON string under "clickedAIFilter", by loading its two logo
 * images into a flip card. The user can then pick a photo to use with the filter. Face-and-pose
 * filters keep the card flipping between both images. The picked image's uri and the unchanged
 * JSON string are passed on to CropImageActivity.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.gg.imagine.ai.avtar.art.generator.databinding.ActivitySelectedTemplatePreviewBinding
import com.google.gson.Gson

class SelectedTemplatePreviewActivity : ParentGGIActivity() {

    lateinit var bindingGGI: ActivitySelectedTemplatePreviewBinding
    lateinit var aiFilter: AIFilter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        bindingGGI = ActivitySelectedTemplatePreviewBinding.inflate(layoutInflater)
        setContentView(bindingGGI.root)
        // Parsed here only for display. The raw string is forwarded again in onActivityResult
        // rather than re-serialised.
        aiFilter = Gson().fromJson(extrasGGI!!.getString("clickedAIFilter"), AIFilter::class.java)



        Glide.with(this).load(aiFilter.logoID).into(bindingGGI.ivLogo)
        Glide.with(this).load(aiFilter.logoIDOriginal).into(bindingGGI.ivLogo2)

        if (aiFilter.filterModelAPIType == FilterModelAPIType.FACE_N_POSE_FILTER_MODEL_API_TYPE) {
            // Other filter types never flip, so only the card's first side is seen.
            bindingGGI.easyFlipView.flipTheView()
            // Flip back two seconds after every flip, so the preview keeps alternating
            bindingGGI.easyFlipView.setOnFlipListener { easyFlipView, newCurrentSide ->
                // Posted to the card, on the main looper where views may be touched; a card that
                // has left the window with the screen runs it no more, and the loop ends.
                bindingGGI.easyFlipView.postDelayed({
                    bindingGGI.easyFlipView.flipTheView()
                }, 2000)
            }
        }

        // Buyers have the ad frame hidden. Everyone else gets an adaptive ad loaded into it.
        if (AppControllerGGI.isInAppGGIPurchased) {
            findViewById<FrameLayout>(R.id.adViewFrameLayout).visibility = View.GONE
        } else {
            AppControllerGGI.getInstance()?.createAndGetAdaptiveAd(this, findViewById(R.id.adViewFrameLayout))
        }


    }

    /**
     * The View parameter is unused and only fits the click-handler signature.
     */
    fun finish(view: View) {
        finish()
    }

    fun pickImage(view: View) {
        // Set before the external picker opens, so it is already true when this screen goes to the
        // background.
        AppGGIConfig.SHOULD_SKIP_APP_OPEN = true
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // Request code 123 must match the check in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Select File"), 123)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick is ignored. An OK result with no uri makes data!!.data!! throw.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            startActivity(Intent(contextGGI, CropImageActivity::class.java).apply {
                this.putExtra(
                    "clickedAIFilter",
                    extrasGGI!!.getString("clickedAIFilter")
                )
                this.putExtra("uri", data!!.data!!)
            })

        }
    }
}
