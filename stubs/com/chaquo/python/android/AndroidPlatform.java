// Stands in for Chaquopy's com.chaquo.python.android.AndroidPlatform; Python here runs on Jython, which needs no platform setup.
package com.chaquo.python.android;

import android.content.Context;

import com.chaquo.python.Python;

public class AndroidPlatform extends Python.Platform {

    public AndroidPlatform(Context context) {
    }
}
