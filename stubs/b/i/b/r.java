package b.i.b;

import android.app.FragmentManager;

// Stand-in for AndroidX's FragmentManager (obfuscated b.i.b.r), wrapping the framework one.
public class r
{
    final FragmentManager manager;

    public r(FragmentManager manager)
    {
        this.manager = manager;
    }
}
