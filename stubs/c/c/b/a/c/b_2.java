// Stand-in for the Mobile Ads SDK's object wrapper (obfuscated c.b_2): no ad service is rebuilt.
package c.c.b.a.c;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
