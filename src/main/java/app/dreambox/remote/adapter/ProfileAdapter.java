/*
 * Backs a list view with the given profile list, held by reference, and inflates the row layout
 * only when no recycled row is passed. Each row gets the profile name and its address, with
 * ":port" added when a port is set. When the layout has a radio button, it is checked from the
 * profile's selected flag. Item ids are the profile database ids.
 */
package app.dreambox.remote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import app.dreambox.remote.model.Profile;

import com.pritario.dreamboxremotecontrol.R;

import java.util.List;

/**
 * Shows each profile's name and address. A row layout with a profile_selected view marks the
 * selected profile.
 */
public class ProfileAdapter extends BaseAdapter
{
    /**
     * Public and not copied, so the caller's later changes show once the adapter is notified of
     * them.
     */
    public final List<Profile> profiles;
    private final LayoutInflater inflater;
    private final int rowLayout;

    public ProfileAdapter(Context context, List<Profile> profiles)
    {
        // The two-argument form uses the default row layout.
        this(context, profiles, R.layout.profile_list_row);
    }

    public ProfileAdapter(Context context, List<Profile> profiles, int rowLayout)
    {
        this.profiles = profiles;
        this.inflater = LayoutInflater.from(context);
        this.rowLayout = rowLayout;
    }

    public Profile getProfile(int position)
    {
        return profiles.get(position);
    }

    @Override
    public int getCount()
    {
        return profiles.size();
    }

    @Override
    public Object getItem(int position)
    {
        return profiles.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Returns the database id, so the id argument an item-click listener receives is the
        // profile id, not the position.
        return profiles.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Every field is set again below, so a recycled row keeps no text or check state from
        // another profile.
        View row = (convertView != null) ? convertView : inflater.inflate(rowLayout, parent, false);
        Profile profile = profiles.get(position);
        ((TextView) row.findViewById(R.id.profile_name)).setText(profile.name);
        String address = profile.ipAddress;
        if (profile.portNumber != null && profile.portNumber.length() > 0)
        {
            address += ":" + profile.portNumber;
        }
        ((TextView) row.findViewById(R.id.profile_address)).setText(address);
        RadioButton selected = row.findViewById(R.id.profile_selected);
        // Layouts without profile_selected return null here and skip the selection mark.
        if (selected != null)
        {
            selected.setChecked(profile.selected);
        }
        return row;
    }
}
