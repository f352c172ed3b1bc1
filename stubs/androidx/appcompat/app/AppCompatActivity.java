// Stand-in for AndroidX's AppCompatActivity, built on the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity
{
    private WindowDecorActionBar actionBar;
    private FragmentManager fragmentManager;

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

    public FragmentManager getSupportFragmentManager()
    {
        if (fragmentManager == null)
        {
            fragmentManager = new FragmentManager(getFragmentManager());
        }
        return fragmentManager;
    }
}
