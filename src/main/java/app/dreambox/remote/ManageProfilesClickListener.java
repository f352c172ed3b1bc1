/*
 * Whichever button index is passed, starts the profiles screen for a result with request code 2.
 * KeypadTest checks that code and that the returned result reloads the selection.
 */
package app.dreambox.remote;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritario.dreamboxremotecontrol.MainActivity;
import com.pritario.dreamboxremotecontrol.ProfilesActivity;

/** Opens the profiles screen; its result comes back as request code 2. */
public class ManageProfilesClickListener implements DialogInterface.OnClickListener
{
    private final MainActivity activity;

    public ManageProfilesClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.startActivityForResult(new Intent(activity, ProfilesActivity.class), 2);
    }
}
