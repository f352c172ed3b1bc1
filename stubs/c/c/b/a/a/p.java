// Stand-in for the Mobile Ads SDK's request configuration (obfuscated p): no ad service is rebuilt.
package c.c.b.a.a;

import java.util.List;

public class p {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;
    public final String e;

    public p(int childDirected, int underAge, String maxRating, List<String> testDeviceIds, String placement) {
        a = childDirected;
        b = underAge;
        c = maxRating;
        d = testDeviceIds;
        e = placement;
    }
}
