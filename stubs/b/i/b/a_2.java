// Stand-in for AndroidX's back stack record (obfuscated b.i.b.a_2), wrapping a framework
// FragmentTransaction.
package b.i.b;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class a_2 extends z
{
    private final FragmentTransaction transaction;

    public a_2(r manager)
    {
        transaction = manager.manager.beginTransaction();
    }

    @Override
    public z e(int containerId, Fragment fragment)
    {
        transaction.replace(containerId, fragment);
        return this;
    }

    /**
     * Commits at once, so a fragment added in the activity's onCreate is created (and has built
     * its preferences) before the activity resumes. Nothing goes on the back stack: returns -1.
     */
    @Override
    public int c()
    {
        transaction.commitNow();
        return -1;
    }
}
