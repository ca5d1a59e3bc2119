package com.gg.imagine.ai.avtar.art.generator

/**
 * Zero-argument callable that runs text2GGIImage on the given screen.
 */
internal class Text2GGIImageRef(private val receiver: MainGGIActivity) :
    Function0<Unit> {
    override fun invoke() {
        receiver.text2GGIImage()
    }
}
