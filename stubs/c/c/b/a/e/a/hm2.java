// Stand-in for the Mobile Ads SDK's adapter start-up task (obfuscated hm2): no ad service is rebuilt.
package c.c.b.a.e.a;

import android.content.Context;

public class hm2 implements Runnable {
    public final em2 a;
    public final Context b;

    public hm2(em2 manager, Context context) {
        a = manager;
        b = context;
    }

    @Override
    public void run() {
        // No mediation adapters to start.
    }
}
