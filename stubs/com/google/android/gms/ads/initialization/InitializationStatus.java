// Stand-in for the Google Mobile Ads SDK's InitializationStatus: handed to the initialization listener, read by no one.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
