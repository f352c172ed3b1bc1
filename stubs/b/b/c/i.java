// Stand-in for AndroidX's AlertDialog (obfuscated b.b.c.i), built on the framework AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class i extends AlertDialog
{
    protected i(Context context)
    {
        super(context);
    }

    /** The builder: fill in the params of field a, then a() creates the dialog. */
    public static class a_2
    {
        public final AlertController.b_2 a;

        public a_2(Context context)
        {
            a = new AlertController.b_2(context);
        }

        public i a()
        {
            i dialog = new i(a.a);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null)
            {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null)
            {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.i, a.j);
            }
            return dialog;
        }
    }
}
