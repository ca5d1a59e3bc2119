/*
 * Loads an app-open ad and shows it each time the whole process returns to the foreground. The
 * constructor registers for per-activity callbacks, which track the current foreground activity,
 * and for process lifecycle events, whose ON_RESUME leads to showAdIfAvailable; it also starts the
 * first load. Loading tries three ad unit IDs in turn, moving to the next only when the previous
 * load fails, and each success stores the ad with its load time. A stored ad counts as usable for
 * four hours and is cleared once shown or dismissed, so each show needs a fresh load. When the
 * current activity is SplashGGIActivity, its doGGIFunc is called when no ad is shown, or after the
 * ad is dismissed or fails to show.
 */
package com.gg.imagine.ai.avtar.art.generator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenGGIManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so shared by every instance: set true on each successful load and false on each
     * failed load, at any of the three floors.
     */
    private static boolean isAdLoaded = false;
    private Activity currentGGIActivity;
    private final AppControllerGGI myGGIApplication;
    /**
     * Public and static, so shared process-wide; true from onAdShowedFullScreenContent until
     * dismissal, a failed show, or any activity stopping.
     */
    public static boolean isShowingGGIAd = false;
    /**
     * The last loaded ad; null before the first load finishes, after a failed load, and once an ad
     * has been shown or dismissed.
     */
    AppOpenAd appGGIOpenAd = null;
    /**
     * Wall-clock milliseconds of the last successful load; 0 until then, so the age check fails
     * before the first load.
     */
    private long loadGGITime = 0;

    /**
     * Both observers are attached and a load starts at once, so an ad can already be stored by the
     * first process ON_RESUME.
     */
    public AppOpenGGIManager(AppControllerGGI myGGIApplication) {
        this.myGGIApplication = myGGIApplication;
        this.myGGIApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    /**
     * Runs on process-level ON_RESUME via the generated adapter, not per activity. Nothing is
     * shown over the splash screen, after a purchase, or while the skip flag is set; the skip flag
     * is cleared on every resume, so it suppresses only one foreground return.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        if (!(currentGGIActivity instanceof SplashGGIActivity)) {
            if (AppControllerGGI.Companion.isIsInAppPurchased() || AppGGIConfig.SHOULD_SKIP_APP_OPEN) {

            } else {
                showAdIfAvailable();
            }
        }
        AppGGIConfig.SHOULD_SKIP_APP_OPEN = false;
    }

    /**
     * Shows the stored ad only if none is on screen and it is under four hours old; otherwise it
     * starts a new load. The purchase check is repeated just before showing, and if it fails the
     * splash flow continues instead.
     */
    public void showAdIfAvailable() {
        if (!isShowingGGIAd && isAdAvailable() && appGGIOpenAd != null) {
            Log.d("771_AppOpenManager__", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The ad must be cleared before fetchAd, because fetchAd returns early
                            // while isAdAvailable is true and a stored reference would block the
                            // reload.
                            appGGIOpenAd = null;
                            isShowingGGIAd = false;
                            fetchAd();
                            if (currentGGIActivity instanceof SplashGGIActivity) {
                                ((SplashGGIActivity) currentGGIActivity).doGGIFunc();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            isShowingGGIAd = false;
                            Log.d("771_AppOpenManager__", "Failed : " + adError.getMessage());
                            if (currentGGIActivity instanceof SplashGGIActivity) {
                                ((SplashGGIActivity) currentGGIActivity).doGGIFunc();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The ad is dropped as soon as it appears, so isAdAvailable is false
                            // from here on and a later show needs a new load.
                            isShowingGGIAd = true;
                            appGGIOpenAd = null;
                        }
                    };

            if (!AppControllerGGI.Companion.isIsInAppPurchased() && appGGIOpenAd != null) {
                appGGIOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appGGIOpenAd.show(currentGGIActivity);
            } else {
                if (currentGGIActivity instanceof SplashGGIActivity) {
                    ((SplashGGIActivity) currentGGIActivity).doGGIFunc();
                }
            }
        } else {
            Log.d("771_AppOpenManager__", "Can not show ad.");
            // fetchAd does nothing while a fresh ad is stored, so this loads only when the ad is
            // missing or older than four hours.
            fetchAd();
            if (currentGGIActivity instanceof SplashGGIActivity) {
                ((SplashGGIActivity) currentGGIActivity).doGGIFunc();
            }
        }
    }

    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        fetchAdHighFloor(new AdRequest.Builder().setHttpTimeoutMillis(5000).build());
    }

    /**
     * First step of the cascade: on failure the same request goes to fetchAdMediumFloor, then to
     * fetchNormalAd. Each floor uses its own ad unit ID from string resources.
     */
    public void fetchAdHighFloor(AdRequest request) {
        AppOpenAd.load(myGGIApplication, myGGIApplication.getString(R.string.openAppID_hf), request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isAdLoaded = false;
                Log.e("771_fetchAdHighFloor", "Failed: " + loadAdError.getMessage());
                appGGIOpenAd = null;
                fetchAdMediumFloor(request);
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);
                isAdLoaded = true;
                appGGIOpenAd = ad;
                // This time stamp drives the four-hour expiry checked by isAdAvailable.
                loadGGITime = (new Date()).getTime();
                Log.d("771_fetchAdHighFloor", "Succeed High ad loaded");
            }
        });
    }

    public void fetchAdMediumFloor(AdRequest request) {
        AppOpenAd.load(myGGIApplication, myGGIApplication.getString(R.string.openAppID_mf), request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isAdLoaded = false;
                Log.e("771_fetchAMediumFloor", "Failed: " + loadAdError.getMessage());
                appGGIOpenAd = null;
                fetchNormalAd(request);
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);
                isAdLoaded = true;
                appGGIOpenAd = ad;
                loadGGITime = (new Date()).getTime();
                Log.d("771_fetchAMediumFloor", "Succeed Medium ad loaded");
            }
        });
    }

    public void fetchNormalAd(AdRequest request) {
        AppOpenAd.load(myGGIApplication, myGGIApplication.getString(R.string.openAppID), request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);
                isAdLoaded = true;
                appGGIOpenAd = ad;
                loadGGITime = (new Date()).getTime();
                Log.d("771_fetchAdNormalFloor", "Succeed Normal ad loaded");
            }

            // The last floor has no fallback; the next attempt happens only when fetchAd is called
            // again, such as after a failed show attempt.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isAdLoaded = false;
                appGGIOpenAd = null;
                Log.e("771_fetchAdNormalFloor", "Failed: " + loadAdError.getMessage());
            }
        });
    }

    /**
     * Example: numHours 4 gives a limit of 14,400,000 ms, so an ad loaded 3 h 59 min ago passes,
     * and one loaded exactly 4 h ago fails because the comparison is strict.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadGGITime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        return appGGIOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The ad's own AdActivity is skipped so the activity that shows the ad stays current.
        if (!(activity instanceof AdActivity)) {
            currentGGIActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (!(activity instanceof AdActivity)) {
            currentGGIActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Unlike the start and resume callbacks, this does not skip AdActivity, so any activity
        // stopping clears the showing flag.
        isShowingGGIAd = false;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The reference is cleared whichever activity was destroyed; the next start or resume of a
        // non-ad activity sets it again.
        currentGGIActivity = null;
    }

}
