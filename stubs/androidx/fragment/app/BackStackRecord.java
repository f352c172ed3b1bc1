// Stand-in for AndroidX's BackStackRecord, wrapping a framework FragmentTransaction.
package androidx.fragment.app;

final class BackStackRecord extends FragmentTransaction
{
    private final android.app.FragmentTransaction transaction;

    BackStackRecord(FragmentManager manager)
    {
        transaction = manager.manager.beginTransaction();
    }

    @Override
    public FragmentTransaction replace(int containerId, Fragment fragment)
    {
        transaction.replace(containerId, fragment);
        return this;
    }

    /**
     * Commits at once, so a fragment added in the activity's onCreate is created (and has built
     * its preferences) before the activity resumes. Nothing goes on the back stack: returns -1.
     */
    @Override
    public int commit()
    {
        transaction.commitNow();
        return -1;
    }
}
