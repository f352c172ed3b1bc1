// Stand-in for the Mobile Ads SDK's initialization status (obfuscated jm2): no ad service is rebuilt.
package c.c.b.a.e.a;

import c.c.b.a.a.w.b_2;

public class jm2 implements b_2 {
    public final em2 a;

    public jm2(em2 manager) {
        a = manager;
    }

    @Override
    public boolean a() {
        return true;
    }
}
