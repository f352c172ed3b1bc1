// Stand-in for AndroidX's FragmentHostCallback: the activity a fragment is attached to.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FragmentHostCallback
{
    public final Activity activity;

    public FragmentHostCallback(Activity activity)
    {
        this.activity = activity;
    }

    /** Starts an activity for the fragment; request code -1 is a plain start. */
    public void onStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options)
    {
        if (requestCode == -1)
        {
            activity.startActivity(intent, options);
        }
        else
        {
            fragment.startActivityForResult(intent, requestCode, options);
        }
    }
}
