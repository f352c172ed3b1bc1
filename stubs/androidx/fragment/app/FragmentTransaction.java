// Stand-in for AndroidX's FragmentTransaction.
package androidx.fragment.app;

public abstract class FragmentTransaction
{
    /** Replace whatever is in the container with the fragment. */
    public abstract FragmentTransaction replace(int containerId, Fragment fragment);

    public abstract int commit();
}
