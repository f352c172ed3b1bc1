package app.dreambox.remote;

import android.view.View;

import com.pritario.dreamboxremotecontrol.MainActivity;

/** A long press on a key sends its code as a long press and consumes the press. */
public class KeyLongClickListener implements View.OnLongClickListener
{
    private final MainActivity activity;
    private final int keyCode;

    public KeyLongClickListener(MainActivity activity, int keyCode)
    {
        this.activity = activity;
        this.keyCode = keyCode;
    }

    @Override
    public boolean onLongClick(View view)
    {
        MainActivity.sendRemoteCommand(activity, keyCode, true);
        return true;
    }
}
