// Stand-in for AndroidX's AppCompatDelegate (obfuscated b.b.c.l): only its set of delegates.
package b.b.c;

import b.e.c_2;

import java.lang.ref.WeakReference;

public abstract class l
{
    public static final c_2<WeakReference<l>> b_4 = new c_2<>();
}
