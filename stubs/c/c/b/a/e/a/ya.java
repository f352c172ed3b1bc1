// Stand-in for the Mobile Ads SDK's mediation adapter creator (obfuscated ya): no ad service is rebuilt.
package c.c.b.a.e.a;

public class ya {
}
