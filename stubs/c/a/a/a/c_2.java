// Stand-in for Play Billing's state listener (obfuscated c.a.a.a.c_2).
package c.a.a.a;

public interface c_2 {
    void a(e result);
}
