// Stand-in for the Mobile Ads SDK's feature flag: no ad service is rebuilt.
package com.google.android.gms.internal.ads;

public class AdsFlag<T> {
    public final String name;
    public final T defaultValue;

    public AdsFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
