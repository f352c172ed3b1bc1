// Stand-in for Play Billing's consume listener (obfuscated c.a.a.a.g).
package c.a.a.a;

public interface g {
    void a(e result, String purchaseToken);
}
