// Stand-in for the Mobile Ads SDK's feature flag (obfuscated x): no ad service is rebuilt.
package c.c.b.a.e.a;

public class x<T> {
    public final String a;
    public final T b;

    public x(String name, T defaultValue) {
        a = name;
        b = defaultValue;
    }
}
