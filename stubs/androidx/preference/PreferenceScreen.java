package androidx.preference;

import android.content.Context;

// Stand-in for AndroidX's PreferenceScreen: the root group.
public class PreferenceScreen extends PreferenceGroup
{
    public PreferenceScreen(Context context)
    {
        super(context);
    }
}
