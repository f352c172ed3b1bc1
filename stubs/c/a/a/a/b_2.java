// Stand-in for Play Billing's client (obfuscated c.a.a.a.b_2): no store is rebuilt.
package c.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 extends a_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public String b;
    public w d;
    public Context e;
    public Context f;
    public q h;
    /** Extra store features; the stand-in store offers none. */
    public boolean i;
    public boolean j;
    public boolean l;
    public boolean m;
    public boolean o;
    public boolean p;
    public boolean q;
    /** The bound store's binder, set by q on connect. */
    public IBinder service;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public b_2(String version, Context context, i listener) {
        Context app = context.getApplicationContext();
        e = app != null ? app : context;
        f = e;
        b = version != null ? version : "stand-in";
        d = new w(e, listener);
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    /** The result to report when a request can't be made. */
    public e c() {
        return a == 0 || a == 3 ? s.k : new e(6, "Service connection is not ready.");
    }

    /** Hands a result to the purchases listener. */
    public void d(e result) {
        d.b.a.y(result, null);
    }

    /** Runs the task in the background; on timeout it is cancelled and onTimeout runs on the main thread. */
    public Future<?> e(Callable<?> callable, long timeoutMs, final Runnable onTimeout) {
        final Future<?> future;
        try {
            if (executor == null) {
                executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "billing-stand-in");
                    t.setDaemon(true);
                    return t;
                });
            }
            future = executor.submit(callable);
        } catch (Exception ex) {
            c.c.b.a.e.e.a_2.b("BillingClient", "Async task throws exception " + ex);
            return null;
        }
        if (onTimeout != null) {
            mainHandler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    c.c.b.a.e.e.a_2.b("BillingClient", "Async task is taking too long, cancel it!");
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    /** Runs r on the main thread (now when already there). */
    void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /** The stand-in store's answer to a buy: the user cancelled, nothing is bought. */
    static Bundle unpaidBuy() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 1);
        bundle.putString("DEBUG_MESSAGE", "Stand-in store: no purchase was made.");
        return bundle;
    }
}
