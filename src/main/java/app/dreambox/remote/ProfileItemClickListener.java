/*
 * Stores the tapped profile's id under selected_profile_id in the preferences, then reloads the
 * selected profile and dismisses the dialog.
 */
package app.dreambox.remote;

import android.view.View;
import android.widget.AdapterView;

import app.dreambox.remote.model.Profile;

import com.pritario.dreamboxremotecontrol.MainActivity;

/** Selects the tapped profile of the selection dialog, shows it and closes the dialog. */
public class ProfileItemClickListener implements AdapterView.OnItemClickListener
{
    private final MainActivity activity;

    public ProfileItemClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes activity.profiles directly, so the dialog must list that same list
        // in the same order.
        Profile profile = activity.profiles.get(position);
        activity.prefs.edit().putInt("selected_profile_id", profile.id).apply();
        // apply updates the in-memory preferences before returning, so a read of them during this
        // reload sees the new id.
        activity.loadSelectedProfile();
        activity.profileDialog.dismiss();
    }
}
