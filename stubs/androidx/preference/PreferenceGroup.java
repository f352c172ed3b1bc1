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

    /** Child count. */
    public int T()
    {
        return children.size();
    }

    /** Child at index. */
    public Preference S(int index)
    {
        return children.get(index);
    }

    /** Finds a preference by key, searching nested groups too; null when absent. */
    public Preference R(String key)
    {
        if (key == null)
        {
            return null;
        }
        for (Preference child : children)
        {
            if (key.equals(child.m))
            {
                return child;
            }
            if (child instanceof PreferenceGroup)
            {
                Preference found = ((PreferenceGroup) child).R(key);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
