// Stand-in for Play Billing's logger (obfuscated c.c.b.a.e.e.a_2): plain android.util.Log calls.
package c.c.b.a.e.e;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** RESPONSE_CODE of a reply; 0 when the key is absent, 6 (error) for a missing bundle. */
    public static int d(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    /** DEBUG_MESSAGE of a reply, or "" when there is none. */
    public static String e(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
