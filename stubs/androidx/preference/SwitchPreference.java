// Stand-in for AndroidX's SwitchPreference: an on/off setting.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;

public class SwitchPreference extends Preference
{
    public boolean mChecked;

    public SwitchPreference(Context context)
    {
        super(context);
    }

    @Override
    void inflate(TypedArray a)
    {
        super.inflate(a);
        boolean defaultValue = a.getBoolean(at(android.R.attr.defaultValue), false);
        mChecked = persisted() ? getSharedPreferences().getBoolean(mKey, defaultValue) : defaultValue;
    }

    /** Sets checked, storing it when persistent. */
    public void setChecked(boolean checked)
    {
        // Stores and notifies even when unchanged, unlike AndroidX, which skips both then.
        mChecked = checked;
        if (persisted())
        {
            getSharedPreferences().edit().putBoolean(mKey, checked).apply();
        }
        changed();
    }
}
