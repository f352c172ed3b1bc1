// Stand-in for the Mobile Ads SDK's main-thread handler holder (obfuscated ik): no ad service is rebuilt.
package c.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class ik {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
