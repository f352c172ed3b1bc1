// Stand-in for Play Billing's sku query param (obfuscated c.a.a.a.u): one sku.
package c.a.a.a;

public class u {
    public final String a;

    public u(String sku) {
        a = sku;
    }
}
