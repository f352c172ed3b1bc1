// Stand-in for the Mobile Ads SDK's initialization listener: no ad service is rebuilt.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
