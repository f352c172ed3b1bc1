/*
 * Shows the app settings and reports the user's choice back to the starting activity through
 * setResult. onCreate copies the "adRemoved" and "billingState" extras into static fields, which
 * SettingsFragment reads while building its screen to disable the remove-ad and check-purchase
 * buttons. Those buttons finish with RESULT_OK and an intent whose action is "removeAd" or
 * "checkPurchase", while back and up return RESULT_OK with an empty intent. The fragment keeps
 * summaries in step with values: onResume refreshes them one group level deep and registers a
 * shared-preferences listener that onPause removes.
 */
package com.pritario.dreamboxremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;

public class SettingsActivity extends AppCompatActivity
{
    /**
     * Static, so they outlive this activity and are overwritten by each onCreate; both default to
     * false when the extra is missing.
     */
    public static boolean adRemoved;
    public static boolean billingState;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Set before the fragment transaction below, so they hold their new values when
        // onCreatePreferences reads them.
        adRemoved = getIntent().getBooleanExtra("adRemoved", false);
        billingState = getIntent().getBooleanExtra("billingState", false);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.item_settings);
        }

        // Add settings fragment
        SettingsFragment settingsFragment = new SettingsFragment();

        // Start fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_wrapper, settingsFragment);
        ft.commit();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener
    {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
        {
            // Load the preferences from an XML resource
            setPreferencesFromResource(R.xml.settings, rootKey);

            final SettingsFragment self = this;

            // Setup "profile" button listener
            Preference btnProfiles = findPreference("btn_profiles");
            // Each button is wired only if its key exists in R.xml.settings; findPreference
            // returns null otherwise.
            if(btnProfiles != null)
            {
                btnProfiles.mOnClickListener = new Preference.OnPreferenceClickListener()
                {
                    @Override
                    public boolean onPreferenceClick(Preference preference)
                    {
                        Intent intent = new Intent(self.getContext(), ProfilesActivity.class);

                        FragmentHostCallback host = self.mHost;
                        // An unattached fragment has no host to start the activity, so the click
                        // fails with an exception instead.
                        if (host == null)
                        {
                            throw new IllegalStateException("Fragment " + self + " not attached to Activity");
                        }
                        // Request code -1 starts ProfilesActivity without expecting a result back.
                        host.onStartActivityFromFragment(self, intent, -1, null);
                        return true;
                    }
                };
            }

            // Setup "remove ad" button listener
            Preference btnRemoveAd = findPreference("removeAd");
            if (btnRemoveAd != null)
            {
                btnRemoveAd.mOnClickListener = new Preference.OnPreferenceClickListener()
                {
                    @Override
                    public boolean onPreferenceClick(Preference preference)
                    {
                        Intent returnIntent = new Intent();
                        // The action string is what sets this result apart from the empty-intent
                        // RESULT_OK that back and up return.
                        returnIntent.setAction("removeAd");

                        // When getActivity() returns null, nothing happens, but the click is still
                        // reported as handled.
                        Activity activity = self.getActivity();
                        if(activity != null)
                        {
                            activity.setResult(RESULT_OK, returnIntent);
                            activity.finish();
                        }

                        return true;
                    }
                };
            }

            // Setup "check purchase" button listener
            Preference btnCheckPurchase = findPreference("checkPurchase");
            if (btnCheckPurchase != null)
            {
                btnCheckPurchase.mOnClickListener = new Preference.OnPreferenceClickListener()
                {
                    @Override
                    public boolean onPreferenceClick(Preference preference)
                    {
                        Intent returnIntent = new Intent();
                        returnIntent.setAction("checkPurchase");

                        Activity activity = self.getActivity();
                        if(activity != null)
                        {
                            activity.setResult(RESULT_OK, returnIntent);
                            activity.finish();
                        }

                        return true;
                    }
                };
            }

            // Both buttons are disabled together, and only when both exist. Examples: adRemoved
            // true disables them; adRemoved false with billingState false also disables them; only
            // adRemoved false with billingState true leaves them enabled.
            if (btnRemoveAd != null && btnCheckPurchase != null)
            {
                if (adRemoved || !billingState)
                {
                    btnRemoveAd.setEnabled(false);
                    btnCheckPurchase.setEnabled(false);
                }
            }
        }

        /**
         * Unregisters the listener that onResume registers, so each registration has a matching
         * removal.
         */
        @Override
        public void onPause()
        {
            super.onPause();
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onResume()
        {
            super.onResume();

            // Registered here and removed in onPause, so changes are handled only while the
            // fragment is resumed.
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

            int count = getPreferenceScreen().getPreferenceCount();
            for (int position = 0; position < count; position++)
            {
                Preference p = getPreferenceScreen().getPreference(position);

                // Only one group level is walked: a group's children are refreshed, but
                // preferences inside a group within a group are not, as updateSummary ignores
                // group types.
                if (p instanceof PreferenceGroup)
                {
                    PreferenceGroup preferenceGroup = (PreferenceGroup) p;
                    for (int index = 0; index < preferenceGroup.getPreferenceCount(); index++)
                    {
                        Preference preference = preferenceGroup.getPreference(index);
                        // The preference's mKey is passed as the key. For an EditTextPreference it
                        // must be non-null, because updateSummary calls equals on it.
                        updateSummary(preference, preference.mKey);
                    }
                }
                else
                {
                    updateSummary(p, p.mKey);
                }
            }
        }

        /**
         * The listener fires after the value is stored, so updateSummary can read the preference's
         * own state.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
        {
            // findPreference(key) can return null for a key not on this screen. updateSummary
            // then returns early.
            Preference preference = findPreference(key);
            updateSummary(preference, key);
        }

        /**
         * Builds the summary from the preference's stored state rather than a passed value. Empty
         * or null text under "ipaddress" or "user" shows "Not set", and key "password" shows
         * "Hidden". Any other text preference shows its raw text, so a null text gives a null
         * summary. Example: "user" with text "" gives "Not set".
         */
        public final void updateSummary(Preference preference, String key)
        {
            if (preference == null)
            {
                return;
            }

            if (preference instanceof EditTextPreference)
            {
                EditTextPreference editTextPreference = (EditTextPreference) preference;

                String text = editTextPreference.mText;

                String finalText;
                // The empty checks use the passed key but the password check uses mKey; both
                // callers pass the preference's own key, so they agree.
                if ((key.equals("ipaddress") && (editTextPreference.mText == null || editTextPreference.mText.length() == 0)) ||
                    (key.equals("user") && (editTextPreference.mText == null || editTextPreference.mText.length() == 0)))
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

                // Read from mChecked, since both callers run after the switch has stored its new
                // state.
                boolean checked = switchPreference.mChecked;
                switchPreference.setSummary((checked) ? "Enabled" : "Disabled");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Up is handled as back and returns true, so super is not called for it.
        if(id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // Every exit by back or up returns RESULT_OK with an empty intent, unlike the two button
        // results above.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
