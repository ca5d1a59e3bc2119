/*
 * Abstract base for a listener that receives both general ad events and native-ad load callbacks,
 * and holds whatever AdLoader is passed to its setter.
 */
package com.gg.imagine.ai.avtar.art.generator;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public abstract class AdUnifiedGGIListening extends AdListener implements NativeAd.OnNativeAdLoadedListener {
    private AdLoader adLoader;

    public AdLoader getAdGGILoader() {
        return adLoader;
    }
    public void setAdGGILoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }
}
