// Stand-in for the Mobile Ads SDK's logger (obfuscated b.m.m): no ad service is rebuilt.
package b.m;

import android.util.Log;

public class m {
    private static final String TAG = "Ads";

    public static void N2(String message) {
        Log.w(TAG, message);
    }

    public static void B2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
