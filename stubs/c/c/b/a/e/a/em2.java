// Stand-in for the Mobile Ads SDK's settings manager (obfuscated em2): no ad service is rebuilt.
package c.c.b.a.e.a;

import android.content.Context;

import c.c.b.a.a.p;
import c.c.b.a.a.w.b_2;
import c.c.b.a.a.w.c_2;

import java.util.ArrayList;
import java.util.List;

public class em2 {
    private static em2 instance;

    public final Object b_4 = new Object();
    public final List<c_2> a = new ArrayList<>();
    public p g;
    public boolean d;
    public boolean e;
    public bl2 c_4;
    public jm2 h;

    public static synchronized em2 e() {
        if (instance == null) {
            instance = new em2();
        }
        return instance;
    }

    /** The initialization status. */
    public b_2 a() {
        synchronized (b_4) {
            if (h == null) {
                h = new jm2(this);
            }
            return h;
        }
    }

    /** The version of the (local) ads service. */
    public String b() {
        return "stand-in-1";
    }

    /** Creates the in-process service; nothing is bound or fetched. */
    public void d(Context context) {
        synchronized (b_4) {
            if (c_4 == null) {
                c_4 = new bl2() {
                    private a_2 listener;

                    @Override
                    public void J0(a_2 l) {
                        listener = l;
                    }

                    @Override
                    public void V2(ya adapterCreator) {
                    }

                    @Override
                    public void D0() {
                        if (listener != null) {
                            listener.a();
                        }
                    }

                    @Override
                    public void y6(String appId, c.c.b.a.c.b_2<Runnable> adapterStarter) {
                        if (adapterStarter != null && adapterStarter.a != null) {
                            adapterStarter.a.run();
                        }
                    }
                };
            }
        }
    }

    /** Told by the service when initialization is done. */
    public class a_2 {
        public a_2(Object unused) {
        }

        public void a() {
            synchronized (b_4) {
                d = false;
                e = true;
            }
            ik.b.post(() -> {
                List<c_2> pending;
                b_2 status;
                synchronized (b_4) {
                    pending = new ArrayList<>(em2.this.a);
                    em2.this.a.clear();
                    status = em2.this.a();
                }
                for (c_2 listener : pending) {
                    listener.a(status);
                }
            });
        }
    }
}
