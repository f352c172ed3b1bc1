// Stand-in for AndroidX's VectorEnabledTintResources (obfuscated b.b.i.c1): only its flag.
package b.b.i;

public class c1
{
    public static boolean b_4;
}
