// Stand-in for Play Billing's consume timeout (obfuscated c.a.a.a.z).
package c.a.a.a;

public class z implements Runnable {
    private final g listener;
    private final f params;

    public z(g listener, f params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.a(s.l, params.a);
    }
}
