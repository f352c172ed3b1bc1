// Stand-in for the Mobile Ads SDK's initialization listener (obfuscated w.c_2): no ad service is rebuilt.
package c.c.b.a.a.w;

public interface c_2 {
    void a(b_2 status);
}
