// Stand-in for AndroidX's FragmentManager, wrapping the framework one.
package androidx.fragment.app;

public class FragmentManager
{
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager)
    {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction()
    {
        return new BackStackRecord(this);
    }
}
