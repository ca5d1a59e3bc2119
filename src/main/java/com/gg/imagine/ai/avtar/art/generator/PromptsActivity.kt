/*
 * Screen where the user types a positive and a negative prompt before image generation. Users who
 * have purchased see no banner and go straight to generation. Others get an adaptive banner and
 * must be online and watch a rewarded ad, whose callback starts generation. Back navigation
 * returns to the main screen rather than finishing normally.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.gg.imagine.ai.avtar.art.generator.databinding.ActivityPromptsBinding

class PromptsActivity : ParentGGIActivity() {
    lateinit var binding: ActivityPromptsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityPromptsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // For purchased users the ad label and the banner container are hidden and no ad is loaded
        // into them.
        if (AppControllerGGI.isInAppGGIPurchased) {
            binding.ivAdTv.visibility = View.GONE
            binding.adViewFrameLayout.visibility = View.GONE
        } else {
            AppControllerGGI.getInstance()?.createAndGetAdaptiveAd(this, binding.adViewFrameLayout)
        }

    }

    fun finish(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Does not call super; CLEAR_TOP with SINGLE_TOP brings an existing main screen to the
        // front and finishes every activity above it, this one included, instead of creating a
        // second copy.
        val startMain = Intent(this, MainGGIActivity::class.java)
        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(startMain)
    }


    fun moveToSwapActivity(view: View) {
        if (AppControllerGGI.isInAppGGIPurchased) {
            moveToImageGeneration()
        } else {

            // Offline non-purchasers get only a toast; no ad is requested and generation does not
            // start.
            if (internetCheck(contextGGI!!)) {
                AppControllerGGI.getInstance()!!.loadAndShowRewardedAdWithCallback(
                    this
                ) { moveToImageGeneration() }
            } else {
                showGGIToast("No Internet Available!", Toast.LENGTH_LONG, Gravity.CENTER)
            }

        }
    }

    fun moveToImageGeneration() {
        val intent = Intent(contextGGI, MainGGISwapFaceActivity::class.java)
        // Passes on the filter from this screen's launch extras; the prompts are sent trimmed, so
        // input that is only whitespace arrives as an empty string.
        intent.putExtra("clickedAIFilter", extrasGGI!!.getString("clickedAIFilter"))
        intent.putExtra("positivePrompt", binding.etPositivePrompt.text.toString().trim())
        intent.putExtra("negativePrompt", binding.etNegativePrompt.text.toString().trim())
        startActivity(intent)

    }

}
