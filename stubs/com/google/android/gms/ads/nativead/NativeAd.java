// Stand-in for the Google Mobile Ads SDK's NativeAd: only its load listener is named; the stand-in loads no native ads.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
