// Stand-in for the Google Mobile Ads SDK's AdLoader: only held by the app, never built.
package com.google.android.gms.ads;

public class AdLoader {
}
