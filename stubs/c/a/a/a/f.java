// Stand-in for Play Billing's consume params (obfuscated c.a.a.a.f): the purchase token.
package c.a.a.a;

public class f {
    public String a;
}
