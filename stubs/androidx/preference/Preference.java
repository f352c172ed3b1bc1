// Stand-in for AndroidX's Preference: one setting of a preference screen.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;

import java.util.Arrays;

public class Preference
{
    /** Change listener: false keeps the old value. */
    public interface OnPreferenceChangeListener
    {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public interface OnPreferenceClickListener
    {
        boolean onPreferenceClick(Preference preference);
    }

    /** The android: attributes read from the xml, sorted as obtainStyledAttributes wants them. */
    static final int[] ATTRS = {
        android.R.attr.key, android.R.attr.title, android.R.attr.summary, android.R.attr.enabled,
        android.R.attr.persistent, android.R.attr.defaultValue, android.R.attr.entries,
        android.R.attr.entryValues
    };

    static
    {
        Arrays.sort(ATTRS);
    }

    public String mKey;
    public OnPreferenceChangeListener mOnChangeListener;
    public OnPreferenceClickListener mOnClickListener;

    final Context context;
    PreferenceManager manager;
    private CharSequence title;
    private CharSequence summary;
    private boolean enabled = true;
    private boolean persistent = true;

    public Preference(Context context)
    {
        this.context = context;
    }

    static int at(int attr)
    {
        return Arrays.binarySearch(ATTRS, attr);
    }

    /** Reads the xml attributes; subclasses also load their value. */
    void inflate(TypedArray a)
    {
        mKey = a.getString(at(android.R.attr.key));
        title = a.getText(at(android.R.attr.title));
        summary = a.getText(at(android.R.attr.summary));
        enabled = a.getBoolean(at(android.R.attr.enabled), true);
        persistent = a.getBoolean(at(android.R.attr.persistent), true);
    }

    public CharSequence getTitle()
    {
        return title;
    }

    public CharSequence getSummary()
    {
        return summary;
    }

    public void setSummary(CharSequence summary)
    {
        this.summary = summary;
        changed();
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        changed();
    }

    /** The default shared preferences. */
    public SharedPreferences getSharedPreferences()
    {
        // Always the default file, even with no manager attached, unlike AndroidX, which returns
        // null when the preference has no PreferenceManager.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Whether values are stored in the shared preferences. */
    boolean persisted()
    {
        // Ignores whether a manager is attached, unlike AndroidX, whose shouldPersist also
        // requires a PreferenceManager.
        return persistent && mKey != null;
    }

    void changed()
    {
        if (manager != null)
        {
            manager.refresh();
        }
    }
}
