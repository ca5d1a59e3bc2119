// Stand-in for the Google Mobile Ads SDK's AdActivity: the stand-in shows ads without an activity, so none is started.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
