// Stand-in for the Google Mobile Ads SDK's RewardItem: the granted reward, read by no one.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
