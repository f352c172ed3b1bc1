// Stand-in for the Mobile Ads SDK's fallback status report: no ad service is rebuilt.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class FallbackInitializationReport implements Runnable {
    public final MobileAdsSettingManager manager;
    public final OnInitializationCompleteListener listener;

    public FallbackInitializationReport(MobileAdsSettingManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean pending;
        InitializationStatus status;
        synchronized (manager.lock) {
            // Not told twice: the service's own report may have come first.
            pending = manager.initListeners.remove(listener);
            status = manager.getInitializationStatus();
        }
        if (pending) {
            listener.onInitializationComplete(status);
        }
    }
}
