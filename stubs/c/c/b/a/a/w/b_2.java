// Stand-in for the Mobile Ads SDK's initialization status (obfuscated w.b_2): no ad service is rebuilt.
package c.c.b.a.a.w;

public interface b_2 {
    /** Whether ad requests can be made. */
    boolean a();
}
