// Stand-in for AndroidX's PreferenceGroup: a preference holding others.
package androidx.preference;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference
{
    final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context)
    {
        super(context);
    }

    public int getPreferenceCount()
    {
        return children.size();
    }

    public Preference getPreference(int index)
    {
        return children.get(index);
    }

    /** Finds a preference by key, searching nested groups too; null when absent. */
    public Preference findPreference(String key)
    {
        // A null key gives null here, unlike AndroidX, which throws on a null key and also returns
        // the group itself when its own key matches.
        if (key == null)
        {
            return null;
        }
        for (Preference child : children)
        {
            if (key.equals(child.mKey))
            {
                return child;
            }
            if (child instanceof PreferenceGroup)
            {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
