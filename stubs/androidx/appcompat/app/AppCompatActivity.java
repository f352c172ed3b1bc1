// Stand-in for AndroidX's AppCompatActivity, built on the framework Activity. b.b.c.j is the same
// class under its obfuscated name.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import b.b.c.w;
import b.i.b.r;

public class AppCompatActivity extends Activity
{
    private w actionBar;
    private r fragmentManager;

    /** The window's action bar, or null when the window has none. */
    public b.b.c.a_2 q()
    {
        if (actionBar == null)
        {
            ActionBar bar = getActionBar();
            if (bar != null)
            {
                actionBar = new w(bar);
            }
        }
        return actionBar;
    }

    public r l()
    {
        if (fragmentManager == null)
        {
            fragmentManager = new r(getFragmentManager());
        }
        return fragmentManager;
    }
}
