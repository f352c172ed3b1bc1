// Stand-in for AndroidX's AppCompatActivity, built on the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

import b.i.b.r;

public class AppCompatActivity extends Activity
{
    private WindowDecorActionBar actionBar;
    private r fragmentManager;

    /** The window's action bar, or null when the window has none. */
    public ActionBar getSupportActionBar()
    {
        if (actionBar == null)
        {
            android.app.ActionBar bar = getActionBar();
            if (bar != null)
            {
                actionBar = new WindowDecorActionBar(bar);
            }
        }
        return actionBar;
    }

    public r getSupportFragmentManager()
    {
        if (fragmentManager == null)
        {
            fragmentManager = new r(getFragmentManager());
        }
        return fragmentManager;
    }
}
