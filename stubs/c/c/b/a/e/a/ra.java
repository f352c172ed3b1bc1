// Stand-in for the Mobile Ads SDK's start-up preloader (obfuscated ra): no ad service is rebuilt.
package c.c.b.a.e.a;

import android.content.Context;

public class ra {
    public static ra b;

    public void a(Context context, String appId) {
        // Nothing to preload.
    }
}
