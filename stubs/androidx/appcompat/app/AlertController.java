// Stand-in for AndroidX's AlertController; only its params (b_2) are used.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController
{
    private AlertController()
    {
    }

    /** The alert's params, filled in by b.b.c.i.a_2's callers. */
    public static class b_2
    {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;

        public b_2(Context context)
        {
            a = context;
        }
    }
}
