// Stand-in for AndroidX's EditTextPreference: a text setting edited in a dialog.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.EditText;

public class EditTextPreference extends Preference
{
    /** Called on the dialog's EditText before it shows. */
    public interface a_2
    {
        void a(EditText editText);
    }

    /** The text. */
    public String U;
    public a_2 V;

    public EditTextPreference(Context context)
    {
        super(context);
    }

    @Override
    void inflate(TypedArray a)
    {
        super.inflate(a);
        String defaultValue = a.getString(at(android.R.attr.defaultValue));
        U = persisted() ? q().getString(m, defaultValue) : defaultValue;
    }

    /** Sets the text, storing it when persistent. */
    public void R(String text)
    {
        U = text;
        if (persisted())
        {
            q().edit().putString(m, text).apply();
        }
        changed();
    }
}
