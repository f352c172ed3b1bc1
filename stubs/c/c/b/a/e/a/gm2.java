// Stand-in for the Mobile Ads SDK's fallback status report (obfuscated gm2): no ad service is rebuilt.
package c.c.b.a.e.a;

import c.c.b.a.a.w.b_2;
import c.c.b.a.a.w.c_2;

public class gm2 implements Runnable {
    public final em2 a;
    public final c_2 b;

    public gm2(em2 manager, c_2 listener) {
        a = manager;
        b = listener;
    }

    @Override
    public void run() {
        boolean pending;
        b_2 status;
        synchronized (a.b_4) {
            // Not told twice: the service's own report may have come first.
            pending = a.a.remove(b);
            status = a.a();
        }
        if (pending) {
            b.a(status);
        }
    }
}
