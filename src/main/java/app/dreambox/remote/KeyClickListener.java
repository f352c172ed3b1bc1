/*
 * Each tap on the view sends the key code the listener was built with, through the activity's
 * static send method, with false as the long-press flag.
 */
package app.dreambox.remote;

import android.view.View;

import com.pritario.dreamboxremotecontrol.MainActivity;

/** A tap on a key sends its code. */
public class KeyClickListener implements View.OnClickListener
{
    private final MainActivity activity;
    private final int keyCode;

    public KeyClickListener(MainActivity activity, int keyCode)
    {
        this.activity = activity;
        this.keyCode = keyCode;
    }

    @Override
    public void onClick(View view)
    {
        MainActivity.sendRemoteCommand(activity, keyCode, false);
    }
}
