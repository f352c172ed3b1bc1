/*
 * Edits one stored connection profile, either creating it or changing an existing row, as chosen
 * by the intent's "action" extra ("insert" or "update") and its "id". onCreate reads the extras
 * and adds the settings fragment. onResume either copies the matching profiles row into the
 * fragment's preferences once, or just refreshes the summaries. saveProfile reads the preferences
 * back, requires a name and an address, writes the row and finishes. The fragment's updateSummary
 * turns each value into display text and is called both from its change listener and from the
 * activity, while back and the up button both open a dialog that either saves or leaves without
 * saving.
 */
package com.pritario.dreamboxremotecontrol;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;

import app.dreambox.remote.database.ProfileDatabase;

public class ProfileDetailActivity extends AppCompatActivity
{
    public static final int defaultIndex = 0;
    /**
     * Obtained in onCreate through ProfileDatabase.getInstance with the application context; used
     * for both reading and writing the profiles table.
     */
    public ProfileDatabase databaseHelper;

    /**
     * Must be non-null: equals is called on it in onCreate, onResume and saveProfile. Only
     * "update" loads a row, and any value other than "insert" makes saveProfile update rather than
     * insert.
     */
    public String action;
    /**
     * Defaults to 0 when the intent has no "id" extra; read only when loading or updating a row.
     */
    public int profileId;
    /** Set once the stored row is read, so a later resume keeps the unsaved edits. */
    public boolean profileLoaded;

    /**
     * Created in onCreate; onResume and saveProfile read values through its preference screen.
     */
    public ProfileSettingsFragment settingsFragment;

    /**
     * Builds the profile form from R.xml.profile, sets up each text field's edit dialog, and
     * listens to changes on every top-level preference so their summaries follow the typed values.
     */
    public static class ProfileSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener
    {
        public static final int defaultPosition = 0;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
        {
            // Load the preferences from an XML resource
            setPreferencesFromResource(R.xml.profile, rootKey);

            final ProfileSettingsFragment self = this;

            // The result is cast and dereferenced without a null check, so each of these five keys
            // must exist in R.xml.profile as an EditTextPreference.
            EditTextPreference prefName = (EditTextPreference) findPreference("name");
            prefName.mOnBindEditTextListener = new EditTextPreference.OnBindEditTextListener()
            {
                @Override
                public void onBindEditText(EditText editText)
                {
                    editText.setSingleLine(true);
                }
            };

            EditTextPreference prefIPAddress = (EditTextPreference) findPreference("ip_address");
            prefIPAddress.mOnBindEditTextListener = new EditTextPreference.OnBindEditTextListener()
            {
                @Override
                public void onBindEditText(EditText editText)
                {
                    editText.setHint("192.168.1.1 or example.com");
                    editText.setSingleLine(true);
                }
            };

            EditTextPreference prefPortNumber = (EditTextPreference) findPreference("port_number");
            prefPortNumber.mOnBindEditTextListener = new EditTextPreference.OnBindEditTextListener()
            {
                @Override
                public void onBindEditText(EditText editText)
                {
                    // Numeric keyboard with the signed flag, so a leading minus can be typed; the
                    // value is still kept as text, and setSelection puts the cursor after the
                    // existing digits.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    editText.setHint("80");
                    editText.setSelection(editText.getText().length());
                }
            };

            EditTextPreference prefUsername = (EditTextPreference) findPreference("username");
            prefUsername.mOnBindEditTextListener = new EditTextPreference.OnBindEditTextListener()
            {
                @Override
                public void onBindEditText(EditText editText)
                {
                    editText.setSingleLine(true);
                }
            };

            EditTextPreference prefPassword = (EditTextPreference) findPreference("password");
            prefPassword.mOnBindEditTextListener = new EditTextPreference.OnBindEditTextListener()
            {
                @Override
                public void onBindEditText(EditText editText)
                {
                    editText.setSingleLine(true);
                }
            };

            // Only direct children of the screen get the listener; a preference nested inside a
            // group on this screen would not.
            int count = getPreferenceScreen().getPreferenceCount();
            for (int position = defaultPosition; position < count; position++)
            {
                getPreferenceScreen().getPreference(position).mOnChangeListener = self;
            }
        }

        @Override
        public void onResume()
        {
            super.onResume();
        }

        /**
         * Returning true accepts every value. newValue is passed on because the preference still
         * holds its old value while this listener runs.
         */
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            updateSummary(preference, newValue);
            return true;
        }

        /**
         * Writes a value into a text or switch preference and refreshes its summary. Text is
         * stored via String.valueOf, so a null value becomes the text "null"; for a switch the
         * value must be a non-null Boolean or the cast throws.
         */
        public static void setPreferenceValue(ProfileSettingsFragment fragment, Preference preference, Object value)
        {
            if(preference instanceof EditTextPreference)
            {
                EditTextPreference editTextPreference = (EditTextPreference) preference;
                editTextPreference.setText(String.valueOf(value));
            }

            else if(preference instanceof SwitchPreference)
            {
                SwitchPreference switchPreference = (SwitchPreference) preference;
                switchPreference.setChecked((boolean) value);
            }

            // Update summary
            fragment.updateSummary(preference, value);
        }

        /**
         * A null value means the preference's current stored state is shown; otherwise the given
         * value is. Preference types other than text and switch are left unchanged.
         */
        public final void updateSummary(Preference preference, Object value)
        {
            if (preference == null)
            {
                return;
            }

            if (preference instanceof EditTextPreference)
            {
                EditTextPreference editTextPreference = (EditTextPreference) preference;

                String text = (value == null) ? editTextPreference.mText : String.valueOf(value);
                if (text == null)
                {
                    text = "";
                }

                String finalText;
                // An empty name, ip_address or username shows "Not set", and password always shows
                // "Hidden" whatever its text. Other keys show the text itself, so an empty
                // port_number gets an empty summary and a port of "8080" shows "8080".
                if ((preference.mKey.equals("name") && text.length() == 0) ||
                    (preference.mKey.equals("ip_address") && text.length() == 0) ||
                    (preference.mKey.equals("username") && text.length() == 0))
                {
                    finalText = "Not set";
                }
                else if(editTextPreference.mKey.equals("password"))
                {
                    finalText = "Hidden";
                }
                else
                {
                    finalText = text;
                }

                editTextPreference.setSummary(finalText);
            }

            else if (preference instanceof SwitchPreference)
            {
                SwitchPreference switchPreference = (SwitchPreference) preference;

                boolean checked;
                // mChecked is the stored state; a non-null value must be a Boolean for the cast
                // below.
                if(value == null)
                {
                    checked = switchPreference.mChecked;
                }
                else
                {
                    checked = (boolean) value;
                }

                switchPreference.setSummary((checked) ? "Enabled" : "Disabled");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);

        // The caller must supply "action"; when the action bar exists it is compared right here to
        // pick the title.
        Intent intent = getIntent();
        action = intent.getStringExtra("action");
        profileId = intent.getIntExtra("id", 0);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle((action.equals("insert")) ? R.string.action_add_new_profile : R.string.action_edit_profile);
        }

        databaseHelper = ProfileDatabase.getInstance(getApplicationContext());

        // Add settings fragment
        settingsFragment = new ProfileSettingsFragment();

        // Start fragment
        FragmentManager fm = getSupportFragmentManager();
        // onResume reads settingsFragment.getPreferenceScreen(), so the fragment added here must
        // have built its screen before that runs.
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in R.id.content_wrapper before adding this one.
        ft.replace(R.id.content_wrapper, settingsFragment);
        ft.commit();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        PreferenceGroup group = settingsFragment.getPreferenceScreen();

        // profileLoaded is set even when no row matches, so a missing id is queried only once.
        if(action.equals("update") && !profileLoaded)
        {
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            // LIMIT 1 reads at most one row; the id is compared as quoted text.
            String query = "SELECT * FROM profiles WHERE id='" + String.valueOf(profileId) + "' LIMIT 1";
            Cursor cursor = db.rawQuery(query, null);

            // With no matching row, the preferences keep their existing values and their summaries
            // are not refreshed in this pass.
            if (cursor.moveToFirst())
            {
                int id = cursor.getInt(cursor.getColumnIndex("id"));

                String name = cursor.getString(cursor.getColumnIndex("name"));

                String ip_address = cursor.getString(cursor.getColumnIndex("ip_address"));

                String port_number = cursor.getString(cursor.getColumnIndex("port_number"));

                // Flags are stored as integers; only 1 reads as true, so 0 or any other value
                // means off.
                boolean use_https = cursor.getInt(cursor.getColumnIndex("use_https")) == 1;

                boolean use_login = cursor.getInt(cursor.getColumnIndex("use_login")) == 1;

                String username = cursor.getString(cursor.getColumnIndex("username"));

                String password = cursor.getString(cursor.getColumnIndex("password"));

                ProfileSettingsFragment.setPreferenceValue(settingsFragment, group.findPreference("name"), name);
                ProfileSettingsFragment.setPreferenceValue(settingsFragment, group.findPreference("ip_address"), ip_address);
                ProfileSettingsFragment.setPreferenceValue(settingsFragment, group.findPreference("port_number"), port_number);
                ProfileSettingsFragment.setPreferenceValue(settingsFragment, group.findPreference("use_https"), use_https);
                ProfileSettingsFragment.setPreferenceValue(settingsFragment, group.findPreference("use_login"), use_login);

                // Credentials go into the form only when login is on; otherwise the preferences
                // keep what they hold and only their summaries are refreshed.
                if(use_login)
                {
                    ProfileSettingsFragment.setPreferenceValue(settingsFragment, group.findPreference("username"), username);
                    ProfileSettingsFragment.setPreferenceValue(settingsFragment, group.findPreference("password"), password);
                }
                else
                {
                    settingsFragment.updateSummary(group.findPreference("username"), null);
                    settingsFragment.updateSummary(group.findPreference("password"), null);
                }
            }

            cursor.close();
            profileLoaded = true;
        }
        else
        {
            // For an insert, or a profile already loaded, no values are loaded; only the
            // summaries are refreshed.
            int count = group.getPreferenceCount();
            for (int position = 0; position < count; position++)
            {
                Preference preference = group.getPreference(position);
                settingsFragment.updateSummary(preference, null);
            }
        }
    }

    /**
     * Runs in two stages. The first reads and checks the form; any exception there, including the
     * two validation errors, shows its message in a toast and returns before anything is written.
     * The second builds the row and writes it. Example: name "Box" with an empty address shows
     * error_empty_ip_address and leaves the database untouched.
     */
    public final void saveProfile()
    {
        SQLiteDatabase db;

        String name;
        String ip_address;
        String port_number;
        boolean use_https;
        boolean use_login;
        String username;
        String password;

        try
        {
            db = databaseHelper.getWritableDatabase();

            PreferenceGroup group = settingsFragment.getPreferenceScreen();

            name = ((EditTextPreference) group.findPreference("name")).mText;
            // Null text counts as empty; only name and ip_address must be non-empty, while port,
            // username and password may be empty.
            name = (name == null) ? "" : name;
            if (name.length() == 0)
            {
                throw new Exception(getString(R.string.error_empty_profile_name));
            }

            ip_address = ((EditTextPreference) group.findPreference("ip_address")).mText;
            ip_address = (ip_address == null) ? "" : ip_address;
            if (ip_address.length() == 0)
            {
                throw new Exception(getString(R.string.error_empty_ip_address));
            }

            port_number = ((EditTextPreference) group.findPreference("port_number")).mText;
            port_number = (port_number == null) ? "" : port_number;

            use_https = ((SwitchPreference) group.findPreference("use_https")).mChecked;
            use_login = ((SwitchPreference) group.findPreference("use_login")).mChecked;

            username = ((EditTextPreference) group.findPreference("username")).mText;
            username = (username == null) ? "" : username;

            password = ((EditTextPreference) group.findPreference("password")).mText;
            password = (password == null) ? "" : password;
        }

        catch (Exception ex)
        {
            Toast.makeText(ProfileDetailActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }

        try
        {
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("ip_address", ip_address);
            values.put("port_number", port_number);
            values.put("use_https", (use_https) ? 1 : 0);
            values.put("use_login", (use_login) ? 1 : 0);

            // With login off, credentials are stored as empty strings, whatever the form holds.
            if(use_login)
            {
                values.put("username", username);
                values.put("password", password);
            }
            else
            {
                values.put("username", "");
                values.put("password", "");
            }

            // Any action other than "insert" updates the row whose id is profileId.
            if (action.equals("insert"))
            {
                db.insert("profiles", null, values);
            }
            else
            {
                db.update("profiles", values, "id='" + String.valueOf(profileId) + "'", null);
            }

            // finish runs only after the write call returns without an exception; on an exception
            // the toast shows and the form stays open.
            finish();
        }

        catch (Exception ex)
        {
            Toast.makeText(ProfileDetailActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Up goes through onBackPressed, so it shows the same save prompt as the back key.
        if(id == android.R.id.home)
        {
            onBackPressed();
        }

        else if(id == R.id.item_save)
        {
            saveProfile();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the default back behavior: the activity closes only through the dialog's buttons,
     * and cancelling the dialog leaves the form open.
     */
    @Override
    public void onBackPressed()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileDetailActivity.this);
        // Title, message and buttons are set straight on the builder's AlertParams, whose texts
        // are resolved through its context; create builds the dialog from these fields.
        AlertController.AlertParams params = builder.P;

        params.mTitle = params.mContext.getText(R.string.dialog_title_confirm_exit);
        params.mMessage = params.mContext.getText(R.string.message_confirm_exit);

        params.mPositiveButtonText = params.mContext.getText(R.string.dialog_save);
        params.mPositiveButtonListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                // The dialog is dismissed first; if saveProfile fails validation, its toast shows
                // and the form stays open.
                saveProfile();
            }
        };

        params.mNegativeButtonText = params.mContext.getText(R.string.dialog_dont_save);
        params.mNegativeButtonListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();

                // Go back to previous activity
                finish();
            }
        };

        builder.create().show();
    }
}
