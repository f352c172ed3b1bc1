// Stand-in for AndroidX's SwitchPreference: an on/off setting.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;

public class SwitchPreference extends Preference
{
    /** Checked. */
    public boolean O;

    public SwitchPreference(Context context)
    {
        super(context);
    }

    @Override
    void inflate(TypedArray a)
    {
        super.inflate(a);
        boolean defaultValue = a.getBoolean(at(android.R.attr.defaultValue), false);
        O = persisted() ? q().getBoolean(m, defaultValue) : defaultValue;
    }

    /** Sets checked, storing it when persistent. */
    public void R(boolean checked)
    {
        O = checked;
        if (persisted())
        {
            q().edit().putBoolean(m, checked).apply();
        }
        changed();
    }
}
