// Stand-in for AndroidX's ActionBar.
package androidx.appcompat.app;

public abstract class ActionBar
{
    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    /** Title from a string resource. */
    public abstract void setTitle(int resId);
}
