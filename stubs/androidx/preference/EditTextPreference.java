// Stand-in for AndroidX's EditTextPreference: a text setting edited in a dialog.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.EditText;

public class EditTextPreference extends Preference
{
    /** Called on the dialog's EditText before it shows. */
    public interface OnBindEditTextListener
    {
        void onBindEditText(EditText editText);
    }

    public String mText;
    public OnBindEditTextListener mOnBindEditTextListener;

    public EditTextPreference(Context context)
    {
        super(context);
    }

    @Override
    void inflate(TypedArray a)
    {
        super.inflate(a);
        String defaultValue = a.getString(at(android.R.attr.defaultValue));
        mText = persisted() ? getSharedPreferences().getString(mKey, defaultValue) : defaultValue;
    }

    /** Sets the text, storing it when persistent. */
    public void setText(String text)
    {
        mText = text;
        if (persisted())
        {
            getSharedPreferences().edit().putString(mKey, text).apply();
        }
        changed();
    }
}
