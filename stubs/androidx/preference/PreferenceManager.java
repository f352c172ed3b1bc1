// Stand-in for AndroidX's PreferenceManager: inflates a preference xml and holds its root.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.InflateException;
import android.widget.BaseAdapter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

public class PreferenceManager
{
    /** The root. */
    PreferenceScreen mPreferenceScreen;
    /** The list showing the preferences, refreshed when one changes; null when not shown. */
    public BaseAdapter adapter;

    private final Context context;

    public PreferenceManager(Context context)
    {
        this.context = context;
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context)
    {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Builds the preferences of an xml resource; its root tag must be a PreferenceScreen. */
    public PreferenceScreen inflate(int xmlRes)
    {
        XmlResourceParser parser = context.getResources().getXml(xmlRes);
        try
        {
            PreferenceScreen root = null;
            Deque<Preference> open = new ArrayDeque<>();
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT)
            {
                if (type == XmlPullParser.END_TAG)
                {
                    open.pop();
                }
                else if (type == XmlPullParser.START_TAG)
                {
                    Preference preference = create(parser.getName());
                    TypedArray a = context.obtainStyledAttributes(parser, Preference.ATTRS);
                    preference.inflate(a);
                    a.recycle();
                    preference.manager = this;

                    if (open.isEmpty())
                    {
                        if (!(preference instanceof PreferenceScreen))
                        {
                            throw new InflateException("Root of preference xml must be a PreferenceScreen");
                        }
                        root = (PreferenceScreen) preference;
                    }
                    else if (open.peek() instanceof PreferenceGroup)
                    {
                        ((PreferenceGroup) open.peek()).children.add(preference);
                    }
                    open.push(preference);
                }
            }
            return root;
        }
        catch (XmlPullParserException | IOException e)
        {
            throw new InflateException(e);
        }
        finally
        {
            parser.close();
        }
    }

    private Preference create(String tag)
    {
        switch (tag.substring(tag.lastIndexOf('.') + 1))
        {
            case "PreferenceScreen":
                return new PreferenceScreen(context);
            case "PreferenceCategory":
                return new PreferenceGroup(context);
            case "EditTextPreference":
                return new EditTextPreference(context);
            case "SwitchPreference":
                return new SwitchPreference(context);
            case "ListPreference":
                return new ListPreference(context);
            // Any other tag, a custom class included, becomes a plain Preference, unlike AndroidX,
            // which instantiates the named class by reflection and fails on an unknown one.
            default:
                return new Preference(context);
        }
    }

    /** Refreshes the list showing the preferences, if one does. */
    public void refresh()
    {
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }
}
