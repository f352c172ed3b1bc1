// Stand-in for Play Billing's consume request (obfuscated c.a.a.a.y): the stand-in store owns nothing to consume.
package c.a.a.a;

import java.util.concurrent.Callable;

public class y implements Callable<Void> {
    private final b_2 client;
    private final f params;
    private final g listener;

    public y(b_2 client, f params, g listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        final e notOwned = new e(8, "Item not owned.");
        client.onMain(() -> listener.a(notOwned, params.a));
        return null;
    }
}
