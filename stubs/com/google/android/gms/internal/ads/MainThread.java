// Stand-in for the Mobile Ads SDK's main-thread handler holder: no ad service is rebuilt.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
