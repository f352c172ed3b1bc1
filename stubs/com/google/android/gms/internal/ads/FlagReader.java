// Stand-in for the Mobile Ads SDK's flag reader: no ad service is rebuilt; every flag has its default.
package com.google.android.gms.internal.ads;

public class FlagReader {
    public <T> T get(AdsFlag<T> flag) {
        return flag.defaultValue;
    }
}
