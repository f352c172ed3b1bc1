// Stand-in for AndroidX's action bar (obfuscated b.b.c.a_2).
package b.b.c;

public abstract class a_2
{
    /** Display home as up. */
    public abstract void c(boolean showHomeAsUp);

    /** Title from a string resource. */
    public abstract void d(int resId);
}
