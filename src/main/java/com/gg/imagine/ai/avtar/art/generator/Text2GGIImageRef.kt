package com.gg.imagine.ai.avtar.art.generator

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument callable. The receiver must be a MainGGIActivity or the cast throws.
 */
internal class Text2GGIImageRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, MainGGIActivity::class.java, "text2GGIImage", "text2GGIImage()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainGGIActivity).text2GGIImage()
    }
}
