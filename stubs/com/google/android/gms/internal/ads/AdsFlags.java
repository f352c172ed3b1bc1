// Stand-in for the Mobile Ads SDK's flag set: no ad service is rebuilt.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdsFlags {
    /** Whether the ads service offers initialization; the local service does. */
    public static final AdsFlag<Boolean> INITIALIZATION_AVAILABLE = new AdsFlag<>("init_available", Boolean.TRUE);

    public static void initialize(Context context) {
        // Flags are never fetched: each keeps its default.
    }
}
