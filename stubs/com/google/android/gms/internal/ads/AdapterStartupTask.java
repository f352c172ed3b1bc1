// Stand-in for the Mobile Ads SDK's adapter start-up task: no ad service is rebuilt.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdapterStartupTask implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public AdapterStartupTask(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        // No mediation adapters to start.
    }
}
