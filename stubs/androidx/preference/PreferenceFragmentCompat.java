// Stand-in for AndroidX's PreferenceFragmentCompat, built on the framework Fragment.
// It shows the preferences as a ListView (id android.R.id.list), one row per preference.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class PreferenceFragmentCompat extends Fragment
{
    private PreferenceManager mPreferenceManager;

    /** Called from onCreate: subclasses load their preferences with setPreferencesFromResource here. */
    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(getActivity());
        // rootKey is always null here, unlike AndroidX, which reads it from the fragment's
        // arguments.
        onCreatePreferences(savedInstanceState, null);
    }

    /** The root, once setPreferencesFromResource has run. */
    public PreferenceScreen getPreferenceScreen()
    {
        return mPreferenceManager.mPreferenceScreen;
    }

    /** Inflates the preference xml as the root (the whole file: rootKey is not used). */
    public void setPreferencesFromResource(int xmlRes, String rootKey)
    {
        mPreferenceManager.mPreferenceScreen = mPreferenceManager.inflate(xmlRes);
        mPreferenceManager.refresh();
    }

    /** The preference with that key, or null. */
    public Preference findPreference(CharSequence key)
    {
        if (mPreferenceManager == null || getPreferenceScreen() == null || key == null)
        {
            return null;
        }
        return getPreferenceScreen().findPreference(key.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final Rows rows = new Rows();
        mPreferenceManager.adapter = rows;
        ListView listView = new ListView(getActivity());
        listView.setId(android.R.id.list);
        listView.setAdapter(rows);
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClick(rows.items.get(position)));
        return listView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mPreferenceManager.adapter = null;
    }

    private void onRowClick(final Preference preference)
    {
        if (!preference.isEnabled() || preference instanceof PreferenceGroup)
        {
            return;
        }
        // A click listener replaces the row's own action here, and its return value is ignored. In
        // AndroidX the switch toggles or the dialog opens first, and the listener runs afterwards.
        if (preference.mOnClickListener != null)
        {
            preference.mOnClickListener.onPreferenceClick(preference);
            return;
        }

        Context context = getActivity();
        if (preference instanceof EditTextPreference)
        {
            EditTextPreference editTextPreference = (EditTextPreference) preference;
            final EditText editText = new EditText(context);
            editText.setId(android.R.id.edit);
            editText.setText(editTextPreference.mText);
            if (editTextPreference.mOnBindEditTextListener != null)
            {
                editTextPreference.mOnBindEditTextListener.onBindEditText(editText);
            }
            new AlertDialog.Builder(context)
                .setTitle(preference.getTitle())
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> applyValue(preference, editText.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        }
        else if (preference instanceof SwitchPreference)
        {
            applyValue(preference, !((SwitchPreference) preference).mChecked);
        }
        else if (preference instanceof ListPreference)
        {
            final ListPreference listPreference = (ListPreference) preference;
            new AlertDialog.Builder(context)
                .setTitle(preference.getTitle())
                .setSingleChoiceItems(listPreference.getEntries(), listPreference.findIndexOfValue(listPreference.getValue()),
                    (dialog, which) ->
                    {
                        dialog.dismiss();
                        applyValue(preference, listPreference.getEntryValues()[which].toString());
                    })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        }
    }

    /** Asks the change listener, then sets (and stores) the value; the list refreshes itself. */
    private void applyValue(Preference preference, Object newValue)
    {
        if (preference.mOnChangeListener != null && !preference.mOnChangeListener.onPreferenceChange(preference, newValue))
        {
            return;
        }
        if (preference instanceof EditTextPreference)
        {
            ((EditTextPreference) preference).setText((String) newValue);
        }
        else if (preference instanceof SwitchPreference)
        {
            ((SwitchPreference) preference).setChecked((Boolean) newValue);
        }
        else if (preference instanceof ListPreference)
        {
            ((ListPreference) preference).setValue((String) newValue);
        }
    }

    /** The rows: every preference of the tree, groups followed by their children. */
    private class Rows extends BaseAdapter
    {
        final List<Preference> items = new ArrayList<>();

        Rows()
        {
            collect(getPreferenceScreen());
        }

        private void collect(PreferenceGroup group)
        {
            if (group == null)
            {
                return;
            }
            for (int index = 0; index < group.getPreferenceCount(); index++)
            {
                Preference preference = group.getPreference(index);
                items.add(preference);
                if (preference instanceof PreferenceGroup)
                {
                    collect((PreferenceGroup) preference);
                }
            }
        }

        @Override
        public void notifyDataSetChanged()
        {
            items.clear();
            collect(getPreferenceScreen());
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public Preference getItem(int position)
        {
            return items.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled()
        {
            return false;
        }

        @Override
        public boolean isEnabled(int position)
        {
            Preference preference = items.get(position);
            return preference.isEnabled() && !(preference instanceof PreferenceGroup);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View row = convertView;
            if (row == null)
            {
                row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            Preference preference = items.get(position);
            CharSequence summary = preference.getSummary();
            TextView title = row.findViewById(android.R.id.text1);
            TextView text = row.findViewById(android.R.id.text2);
            title.setText(preference.getTitle());
            text.setText(summary);
            text.setVisibility(summary == null || summary.length() == 0 ? View.GONE : View.VISIBLE);
            row.setEnabled(preference.isEnabled());
            title.setEnabled(preference.isEnabled());
            text.setEnabled(preference.isEnabled());
            return row;
        }
    }
}
