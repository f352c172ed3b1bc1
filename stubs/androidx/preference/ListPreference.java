// Stand-in for AndroidX's ListPreference: one value chosen from a list of entries.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;

public class ListPreference extends Preference
{
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String value;

    public ListPreference(Context context)
    {
        super(context);
    }

    @Override
    void inflate(TypedArray a)
    {
        super.inflate(a);
        entries = a.getTextArray(at(android.R.attr.entries));
        entryValues = a.getTextArray(at(android.R.attr.entryValues));
        String defaultValue = a.getString(at(android.R.attr.defaultValue));
        value = persisted() ? getSharedPreferences().getString(mKey, defaultValue) : defaultValue;
    }

    public CharSequence[] getEntries()
    {
        return entries;
    }

    public CharSequence[] getEntryValues()
    {
        return entryValues;
    }

    public String getValue()
    {
        return value;
    }

    /** Sets the value, storing it when persistent. */
    public void setValue(String value)
    {
        this.value = value;
        if (persisted())
        {
            getSharedPreferences().edit().putString(mKey, value).apply();
        }
        changed();
    }

    /** Index of the value in the entry values, or -1. */
    public int findIndexOfValue(String value)
    {
        if (value != null && entryValues != null)
        {
            for (int index = 0; index < entryValues.length; index++)
            {
                if (value.equals(entryValues[index].toString()))
                {
                    return index;
                }
            }
        }
        return -1;
    }

    /** The summary, with "%s" replaced by the chosen entry. */
    @Override
    public CharSequence getSummary()
    {
        CharSequence summary = super.getSummary();
        if (summary == null || !summary.toString().contains("%s"))
        {
            return summary;
        }
        int index = findIndexOfValue(value);
        CharSequence entry = (index >= 0 && entries != null && index < entries.length) ? entries[index] : "";
        // Plain text replacement, unlike AndroidX, which formats the summary with String.format,
        // so an escaped %% stays doubled here.
        return summary.toString().replace("%s", entry);
    }
}
