/*
 * Robolectric tests of the profiles list screen and the profile detail screen. The list screen is
 * checked for its two add actions, editing and deleting rows, and RESULT_OK on back. The detail
 * screen is a preference list whose rows are edited through their dialogs; it is checked by each
 * row's summary text and by what ends up in the profiles table. Rows are used by position: 0 name,
 * 1 address, 2 port, 4 the login switch, 5 username.
 */
package com.pritario.dreamboxremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.dreambox.remote.database.ProfileDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ProfilesTest extends Screens
{
    private static ActivityController<ProfileDetailActivity> startDetail(String action, int id)
    {
        // The action extra chooses insert or update, and id names the row that update loads.
        Intent intent = new Intent(context(), ProfileDetailActivity.class).putExtra("action", action).putExtra("id", id);
        return Robolectric.buildActivity(ProfileDetailActivity.class, intent).setup();
    }

    private static void edit(ListView list, int row, String text)
    {
        // Clicking a row opens its edit dialog; the text goes into the standard edit field and the
        // positive button saves it.
        shadowOf(list).performItemClick(row);
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog close and the summary refresh before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String storedName()
    {
        try (Cursor cursor = ProfileDatabase.getInstance(context()).getReadableDatabase()
                .rawQuery("SELECT name, use_login, username FROM profiles", null))
        {
            // Returns the first row's name, use_login and username joined by spaces, or null when
            // there are no rows; a null username prints as null.
            return cursor.moveToFirst() ? cursor.getString(0) + " " + cursor.getInt(1) + " " + cursor.getString(2) : null;
        }
    }

    @Test
    public void profilesScreenAddsEditsDeletesAndReturnsOk()
    {
        ActivityController<ProfilesActivity> controller = Robolectric.buildActivity(ProfilesActivity.class).setup();
        ProfilesActivity activity = controller.get();
        // With no profiles, the empty view is shown.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        activity.findViewById(R.id.btn_add_profile).performClick();
        // Both the add button and the menu item start the detail screen with action insert.
        assertEquals("insert", shadowOf(activity).getNextStartedActivity().getStringExtra("action"));
        shadowOf(activity).clickMenuItem(R.id.item_add_new_profile);
        assertEquals("insert", shadowOf(activity).getNextStartedActivity().getStringExtra("action"));

        addProfile("Living room", "127.0.0.1", "", null, null);
        int bedroom = addProfile("Bedroom", "127.0.0.1", "8001", null, null);
        // Pausing and resuming reloads the list with the two rows just added to the database.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
        activity.listView.performItemClick(null, 1, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("update", edit.getStringExtra("action"));
        // Tapping the second row edits Bedroom, passed by its database id.
        assertEquals(bedroom, edit.getIntExtra("id", 0));

        // Idling lays out the list so that getChildAt(0) has a row view.
        shadowOf(Looper.getMainLooper()).idle();
        activity.listView.getChildAt(0).performLongClick();
        // Item 0 of the long-press dialog deletes that row, leaving one profile.
        shadowOf(latestDialog()).clickOnItem(0);
        assertEquals("Profile deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.adapter.getCount());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back finishes the screen with RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void detailChecksNameAndAddressThenSavesANewProfile()
    {
        ProfileDetailActivity activity = startDetail("insert", 0).get();
        ListView list = preferenceList(activity);
        // A new profile shows Not set, Disabled and Hidden as its empty summaries.
        assertEquals("Not set", summary(list, 0));
        assertEquals("Disabled", summary(list, 4));
        assertEquals("Hidden", summary(list, 6));

        shadowOf(activity).clickMenuItem(R.id.item_save);
        // Save checks the name first and then the address, and the screen stays open while either
        // is missing.
        assertEquals("Please enter a profile name", ShadowToast.getTextOfLatestToast());
        edit(list, 0, "Kitchen");
        shadowOf(activity).clickMenuItem(R.id.item_save);
        assertEquals("Please enter the box address", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        edit(list, 1, "127.0.0.1");
        // Clicking row 4 turns login on, shown as Enabled and stored as 1.
        shadowOf(list).performItemClick(4);
        edit(list, 5, "root");
        // The list is fetched again so the summaries reflect the edits.
        list = preferenceList(activity);
        assertEquals("Kitchen", summary(list, 0));
        assertEquals("Enabled", summary(list, 4));
        shadowOf(activity).clickMenuItem(R.id.item_save);
        assertTrue(activity.isFinishing());
        // Saved with name Kitchen, use_login 1 and username root.
        assertEquals("Kitchen 1 root", storedName());
    }

    @Test
    public void detailLoadsAProfileAndBackAsksToSave()
    {
        int id = addProfile("Kitchen", "127.0.0.1", "8080", "root", "secret");
        ActivityController<ProfileDetailActivity> controller = startDetail("update", id);
        ProfileDetailActivity activity = controller.get();
        ListView list = preferenceList(activity);
        assertEquals("Kitchen", summary(list, 0));
        // The stored port and login setting show in their rows.
        assertEquals("8080", summary(list, 2));
        assertEquals("Enabled", summary(list, 4));
        assertEquals("root", summary(list, 5));

        edit(list, 0, "Hall");
        // Leaving the app and coming back keeps the unsaved edit.
        controller.pause().resume();
        assertEquals("Hall", summary(preferenceList(activity), 0));
        activity.onBackPressed();
        // An unsaved edit makes back ask first; the positive button saves and finishes.
        assertEquals("Save this profile before leaving?", latestDialogMessage().toString());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("Hall 1 root", storedName());
    }

    @Test
    public void backWithoutSavingKeepsTheStoredProfile()
    {
        int id = addProfile("Kitchen", "127.0.0.1", "", null, null);
        ProfileDetailActivity activity = startDetail("update", id).get();
        edit(preferenceList(activity), 0, "Hall");
        activity.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The negative button finishes without writing, so the row keeps name Kitchen, no login
        // and a null username.
        assertEquals("Kitchen 0 null", storedName());
    }
}
