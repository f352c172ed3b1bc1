// Stand-in for the Mobile Ads SDK's initialization status: no ad service is rebuilt.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
