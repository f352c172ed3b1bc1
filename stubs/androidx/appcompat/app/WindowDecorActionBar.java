// Stand-in for AndroidX's WindowDecorActionBar, wrapping the framework ActionBar.
package androidx.appcompat.app;

public class WindowDecorActionBar extends ActionBar
{
    private final android.app.ActionBar bar;

    /**
     * AndroidX builds this class from an activity or dialog instead.
     */
    public WindowDecorActionBar(android.app.ActionBar bar)
    {
        this.bar = bar;
    }

    @Override
    public void setHomeButtonEnabled(boolean enabled)
    {
        bar.setHomeButtonEnabled(enabled);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp)
    {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    @Override
    public void setTitle(int resId)
    {
        bar.setTitle(resId);
    }
}
