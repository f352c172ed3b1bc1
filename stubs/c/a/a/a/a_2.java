// Stand-in for Play Billing's abstract client (obfuscated c.a.a.a.a_2): no store is rebuilt.
package c.a.a.a;

public abstract class a_2 {
    /** True when the client is connected to a store. */
    public abstract boolean a();
}
