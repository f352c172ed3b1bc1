// Stand-in for AndroidX's AlertController; only its params (AlertParams) are used.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController
{
    private AlertController()
    {
    }

    /** The alert's params, filled in by AlertDialog.Builder's callers. */
    public static class AlertParams
    {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        public AlertParams(Context context)
        {
            mContext = context;
        }
    }
}
