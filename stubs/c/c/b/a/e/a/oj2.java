// Stand-in for the Mobile Ads SDK's flag reader: no ad service is rebuilt; every flag has its default.
package c.c.b.a.e.a;

public class oj2 {
    public <T> T a(x<T> flag) {
        return flag.b;
    }
}
