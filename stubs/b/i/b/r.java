// Stand-in for AndroidX's FragmentManager (obfuscated b.i.b.r), wrapping the framework one.
package b.i.b;

import android.app.FragmentManager;

public class r
{
    final FragmentManager manager;

    public r(FragmentManager manager)
    {
        this.manager = manager;
    }
}
