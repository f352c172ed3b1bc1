// Stand-in for Play Billing's purchase history timeout (obfuscated c.a.a.a.c0).
package c.a.a.a;

public class c0 implements Runnable {
    private final h listener;

    public c0(h listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(s.l, null);
    }
}
