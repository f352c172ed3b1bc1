// Stand-in for Play Billing's service connection (obfuscated c.a.a.a.q): no store is rebuilt.
package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class q implements ServiceConnection {
    private final b_2 client;
    private final c_2 listener;

    public q(b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        c.c.b.a.e.e.a_2.a("BillingClient", "Billing service connected.");
        client.service = binder;
        client.a = 2;
        client.onMain(() -> listener.a(s.j));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Play Billing also tells the listener here; this stub only resets the state.
        c.c.b.a.e.e.a_2.b("BillingClient", "Billing service disconnected.");
        client.service = null;
        client.a = 0;
    }
}
