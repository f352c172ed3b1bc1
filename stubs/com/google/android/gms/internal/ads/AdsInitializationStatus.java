// Stand-in for the Mobile Ads SDK's initialization status: no ad service is rebuilt.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class AdsInitializationStatus implements InitializationStatus {
    public final MobileAdsSettingManager manager;

    public AdsInitializationStatus(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
