// Stand-in for Play Billing's sku details timeout (obfuscated c.a.a.a.x).
package c.a.a.a;

public class x implements Runnable {
    private final j listener;

    public x(j listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(s.l, null);
    }
}
