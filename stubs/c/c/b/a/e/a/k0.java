// Stand-in for the Mobile Ads SDK's flag set (obfuscated k0): no ad service is rebuilt.
package c.c.b.a.e.a;

import android.content.Context;

public class k0 {
    /** Whether the ads service offers initialization; the local service does. */
    public static final x<Boolean> R2 = new x<>("init_available", Boolean.TRUE);

    public static void a(Context context) {
        // Flags are never fetched: each keeps its default.
    }
}
