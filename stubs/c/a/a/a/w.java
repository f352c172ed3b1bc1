// Stand-in for Play Billing's broadcast manager (obfuscated c.a.a.a.w).
package c.a.a.a;

import android.content.Context;

public class w {
    public final Context a;
    public final v b;

    public w(Context context, i listener) {
        a = context;
        b = new v(this, listener);
    }
}
