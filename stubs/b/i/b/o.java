// Stand-in for AndroidX's fragment host (obfuscated b.i.b.o): the activity a fragment is attached to.
package b.i.b;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class o
{
    public final Activity activity;

    public o(Activity activity)
    {
        this.activity = activity;
    }

    /** Starts an activity for the fragment; request code -1 is a plain start. */
    public void k(Fragment fragment, Intent intent, int requestCode, Bundle options)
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
