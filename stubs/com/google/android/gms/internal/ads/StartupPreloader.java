// Stand-in for the Mobile Ads SDK's start-up preloader: no ad service is rebuilt.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class StartupPreloader {
    public static StartupPreloader instance;

    public void preload(Context context, String appId) {
        // Nothing to preload.
    }
}
