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
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;

import b.m.f;

public class SettingsActivity extends AppCompatActivity
{
    /**
     * Static so the static nested fragment can read them. They are set in onCreate before the
     * fragment is added.
     */
    public static boolean adRemoved;
    public static boolean billingState;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Both default to false when the extras are missing, and a false billingState is enough to
        // apply L(false) to the purchase buttons.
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

    public static class SettingsFragment extends f implements SharedPreferences.OnSharedPreferenceChangeListener
    {
        @Override
        public void v0(Bundle savedInstanceState, String rootKey)
        {
            // Load the preferences from an XML resource
            x0(R.xml.settings, rootKey);

            final SettingsFragment self = this;

            // Setup "profile" button listener
            Preference btnProfiles = d("btn_profiles");
            if(btnProfiles != null)
            {
                btnProfiles.g = new Preference.e()
                {
                    @Override
                    public boolean a(Preference preference)
                    {
                        Intent intent = new Intent(self.getContext(), ProfilesActivity.class);

                        FragmentHostCallback host = self.mHost;
                        // Throws when the fragment is detached instead of starting the activity
                        // through a missing host.
                        if (host == null)
                        {
                            throw new IllegalStateException("Fragment " + self + " not attached to Activity");
                        }
                        host.onStartActivityFromFragment(self, intent, -1, null);
                        return true;
                    }
                };
            }

            // Setup "remove ad" button listener
            Preference btnRemoveAd = d("removeAd");
            if (btnRemoveAd != null)
            {
                btnRemoveAd.g = new Preference.e()
                {
                    @Override
                    public boolean a(Preference preference)
                    {
                        // The two purchase results differ only by action, "removeAd" or
                        // "checkPurchase". The activity finishes right after setting it.
                        Intent returnIntent = new Intent();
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
            Preference btnCheckPurchase = d("checkPurchase");
            if (btnCheckPurchase != null)
            {
                btnCheckPurchase.g = new Preference.e()
                {
                    @Override
                    public boolean a(Preference preference)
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

            // Applied only when both buttons exist in the XML, and then to both together, when the
            // ad is already removed or billing is off.
            if (btnRemoveAd != null && btnCheckPurchase != null)
            {
                if (adRemoved || !billingState)
                {
                    btnRemoveAd.L(false);
                    btnCheckPurchase.L(false);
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
            U.g.q().unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * Registers for changes and refreshes every summary. It descends one level into groups, so
         * preferences nested deeper are not refreshed here.
         */
        @Override
        public void onResume()
        {
            super.onResume();

            U.g.q().registerOnSharedPreferenceChangeListener(this);

            int count = U.g.T();
            for (int position = 0; position < count; position++)
            {
                Preference p = U.g.S(position);

                if (p instanceof PreferenceGroup)
                {
                    PreferenceGroup preferenceGroup = (PreferenceGroup) p;
                    for (int index = 0; index < preferenceGroup.T(); index++)
                    {
                        Preference preference = preferenceGroup.S(index);
                        // The preference's m is passed as the key. For an EditTextPreference it
                        // must be non-null, because updateSummary calls equals on it.
                        updateSummary(preference, preference.m);
                    }
                }
                else
                {
                    updateSummary(p, p.m);
                }
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
        {
            // d(key) can return null for a key not on this screen. updateSummary then returns
            // early.
            Preference preference = d(key);
            updateSummary(preference, key);
        }

        /**
         * An empty or null "ipaddress" or "user" shows "Not set". "password" always shows
         * "Hidden". Other text is shown as is, including null. A switch shows its current state.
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

                String text = editTextPreference.U;

                String finalText;
                if ((key.equals("ipaddress") && (editTextPreference.U == null || editTextPreference.U.length() == 0)) ||
                    (key.equals("user") && (editTextPreference.U == null || editTextPreference.U.length() == 0)))
                {
                    finalText = "Not set";
                }
                else if(editTextPreference.m.equals("password"))
                {
                    finalText = "Hidden";
                }
                else
                {
                    finalText = text;
                }

                editTextPreference.O(finalText);
            }

            else if (preference instanceof SwitchPreference)
            {
                SwitchPreference switchPreference = (SwitchPreference) preference;

                boolean checked = switchPreference.O;
                switchPreference.O((checked) ? "Enabled" : "Disabled");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if(id == android.R.id.home)
        {
            onBackPressed();
            // Returning here keeps super from handling home a second time.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // Always reports RESULT_OK with an intent that has no action, unlike the two purchase
        // buttons.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
