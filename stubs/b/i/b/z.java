// Stand-in for AndroidX's FragmentTransaction (obfuscated b.i.b.z).
package b.i.b;

import androidx.fragment.app.Fragment;

public abstract class z
{
    /** Replace whatever is in the container with the fragment. */
    public abstract z e(int containerId, Fragment fragment);

    /** Commit. */
    public abstract int c();
}
