// Stand-in for AndroidX's window action bar (obfuscated b.b.c.w), wrapping the framework ActionBar.
package b.b.c;

import android.app.ActionBar;

public class w extends a_2
{
    public final Decor e;
    private final ActionBar bar;

    public w(ActionBar bar)
    {
        this.bar = bar;
        this.e = new Decor(bar);
    }

    @Override
    public void c(boolean showHomeAsUp)
    {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    @Override
    public void d(int resId)
    {
        bar.setTitle(resId);
    }

    /** The bar's decor, reached through field e. */
    public static class Decor
    {
        private final ActionBar bar;

        Decor(ActionBar bar)
        {
            this.bar = bar;
        }

        /** Home button enabled. */
        public void n(boolean enabled)
        {
            bar.setHomeButtonEnabled(enabled);
        }
    }
}
