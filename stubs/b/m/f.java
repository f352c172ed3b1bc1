// Stand-in for AndroidX's preference fragment (obfuscated b.m.f), built on the framework Fragment.
// It shows the preferences as a ListView (id android.R.id.list), one row per preference.
package b.m;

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
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import java.util.ArrayList;
import java.util.List;

public abstract class f extends Fragment
{
    /** The preference manager; U.g is the root once x0 has run. */
    public PreferenceManager U;

    /** Called from onCreate: subclasses load their preferences with x0 here. */
    public abstract void v0(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        U = new PreferenceManager(getActivity());
        v0(savedInstanceState, null);
    }

    /** Inflates the preference xml into U.g (the whole file: rootKey is not used). */
    public void x0(int xmlRes, String rootKey)
    {
        U.g = U.inflate(xmlRes);
        U.refresh();
    }

    /** The preference with that key, or null. */
    public Preference d(CharSequence key)
    {
        if (U == null || U.g == null || key == null)
        {
            return null;
        }
        return U.g.R(key.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final Rows rows = new Rows();
        U.adapter = rows;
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
        U.adapter = null;
    }

    private void onRowClick(final Preference preference)
    {
        if (!preference.isEnabled() || preference instanceof PreferenceGroup)
        {
            return;
        }
        if (preference.g != null)
        {
            preference.g.a(preference);
            return;
        }

        Context context = getActivity();
        if (preference instanceof EditTextPreference)
        {
            EditTextPreference editTextPreference = (EditTextPreference) preference;
            final EditText editText = new EditText(context);
            editText.setId(android.R.id.edit);
            editText.setText(editTextPreference.U);
            if (editTextPreference.V != null)
            {
                editTextPreference.V.a(editText);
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
            applyValue(preference, !((SwitchPreference) preference).O);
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
        if (preference.f != null && !preference.f.a(preference, newValue))
        {
            return;
        }
        if (preference instanceof EditTextPreference)
        {
            ((EditTextPreference) preference).R((String) newValue);
        }
        else if (preference instanceof SwitchPreference)
        {
            ((SwitchPreference) preference).R((Boolean) newValue);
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
            collect(U.g);
        }

        private void collect(PreferenceGroup group)
        {
            if (group == null)
            {
                return;
            }
            for (int index = 0; index < group.T(); index++)
            {
                Preference preference = group.S(index);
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
            collect(U.g);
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
