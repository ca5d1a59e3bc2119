package com.gg.imagine.ai.avtar.art.generator

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument callable. The receiver must be a MainGGIActivity or the cast throws.
 */
internal class Text2GGIImageRef(private val receiver: Any?) :
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainGGIActivity).text2GGIImage()
    }
}
