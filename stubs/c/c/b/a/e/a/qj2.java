// Stand-in for the Mobile Ads SDK's client singletons (obfuscated qj2): no ad service is rebuilt.
package c.c.b.a.e.a;

public class qj2 {
    public static final qj2 j = new qj2();

    public final oj2 f = new oj2();
}
