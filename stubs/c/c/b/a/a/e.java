// Stand-in for the Mobile Ads SDK's ad request and its builder (obfuscated e, e.a_2): no ad service is rebuilt.
package c.c.b.a.a;

public class e {
    public e(a_2 builder) {
    }

    public static class a_2 {
        public a_2() {
        }
    }
}
