package com.pritario.dreamboxremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.dreambox.remote.CommandResponseListener;
import app.dreambox.remote.model.Profile;

import enigma2.BoxStandIn;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.IOException;

public class KeypadTest extends Screens
{
    /**
     * Null in tests that start no box, which stopBox checks for.
     */
    private BoxStandIn box;

    @After
    public void stopBox()
    {
        if (box != null)
        {
            // A reply still on its way would end as an error dialog in the next test.
            MainActivity.requestQueue.cancelAll(request -> true);
            box.server.stop(0);
        }
    }

    /**
     * user and password set what the box accepts, while profilePassword is what the profile sends,
     * so a mismatch gives a refused login. A null user makes a profile without login, because
     * addProfile sets use_login from the username.
     */
    private MainActivity startWithBox(String user, String password, String profilePassword) throws IOException
    {
        box = new BoxStandIn(0, user, password);
        // The profile is stored before startMain so the activity finds it when it starts.
        addProfile("Living room", "127.0.0.1", String.valueOf(box.port()), user, profilePassword);
        return startMain();
    }

    private long vibrated(Activity activity)
    {
        // The shadow vibrator reports the length of the last vibration in milliseconds.
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void startShowsTheKeypadAndAsksForAProfile()
    {
        MainActivity activity = startMain();
        assertTrue(activity.getApplication() instanceof MainApplication);
        // The first value of each buttonCodes entry is used as a view id.
        for (int[] key : MainActivity.buttonCodes)
        {
            assertTrue(activity.findViewById(key[0]).isShown());
        }
        assertTrue(activity.findViewById(R.id.ButtonSettings).isShown());
        assertEquals("No profile selected", ((TextView) activity.findViewById(R.id.selected_profile_text)).getText().toString());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_settings));
        // With no profile stored, starting shows the dialog asking to add one.
        assertEquals("To control your Dreambox remotely, you need to add a profile.", latestDialogMessage().toString());
    }

    @Test
    public void noProfileDialogOpensProfilesAndTheReturnReloadsTheSelection()
    {
        MainActivity activity = startMain();
        // The positive button starts the profiles screen, and idling the looper lets the click
        // run.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ProfilesActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.requestCode);

        addProfile("Bedroom", "127.0.0.1", "", null, null);
        // Returning RESULT_OK reloads from the database, so the profile added while the screen was
        // away becomes the shown selection.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Bedroom", activity.selectedProfileText.getText().toString());
    }

    @Test
    public void tapSendsTheKeyCodeAndVibrates() throws IOException
    {
        MainActivity activity = startWithBox(null, null, null);
        activity.findViewById(R.id.ButtonPower).performClick();
        // The request runs off the main thread, so waitFor idles the main looper until the box has
        // recorded the code.
        waitFor(() -> box.commands.contains("116"));
        // A tap vibrates for 30 ms, and the long press below vibrates for 60 ms.
        assertEquals(30, vibrated(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // The box's reply raises no error dialog.
        assertNull(latestDialog());
    }

    @Test
    public void longPressSendsTheLongTypeAndVibratesLonger() throws IOException
    {
        MainActivity activity = startWithBox(null, null, null);
        activity.findViewById(R.id.ButtonVolP).performLongClick();
        // A long press is recorded as the code followed by the word long.
        waitFor(() -> box.commands.contains("115 long"));
        assertEquals(60, vibrated(activity));
    }

    @Test
    public void profileWithLoginIsAcceptedByTheBox() throws IOException
    {
        // With matching passwords, the box accepts the Basic header the request builds.
        MainActivity activity = startWithBox("root", "secret", "secret");
        activity.findViewById(R.id.Button1).performClick();
        waitFor(() -> box.commands.contains("2"));
    }

    @Test
    public void refusedLoginEndsInTheErrorDialog() throws IOException
    {
        MainActivity activity = startWithBox("root", "secret", "wrong");
        activity.findViewById(R.id.Button1).performClick();
        // The refusal arrives as HTTP 401 with no message, so the error listener builds its text
        // from the status code.
        waitFor(() -> latestDialog() != null);
        assertEquals("Error", shadowOf(latestDialog()).getTitle().toString());
        assertEquals("HTTP error 401", latestDialogMessage().toString());
        // The box records nothing for a request it refused.
        assertTrue(box.commands.isEmpty());
    }

    @Test
    public void boxThatIsDownEndsInTheErrorDialog() throws IOException
    {
        MainActivity activity = startWithBox(null, null, null);
        // Stopping the box before the tap makes the connection fail. The error text then comes
        // from the error's message or its class name, so the test only checks that the message is
        // not empty.
        box.server.stop(0);
        activity.findViewById(R.id.ButtonOk).performClick();
        waitFor(() -> latestDialog() != null);
        assertTrue(latestDialogMessage().length() > 0);
    }

    @Test
    public void replyWithAFalseResultShowsItsText()
    {
        addProfile("Living room", "127.0.0.1", "", null, null);
        MainActivity activity = startMain();
        // Calls the listener directly, so no box is needed; a True result stays silent.
        new CommandResponseListener(activity).onResponse("<e2remotecontrol><e2result>True</e2result><e2resulttext>issued</e2resulttext></e2remotecontrol>");
        assertNull(latestDialog());
        // The XML declaration and newline before the root are accepted, and the False result shows
        // its e2resulttext.
        new CommandResponseListener(activity).onResponse("<?xml version=\"1.0\"?>\n<e2remotecontrol><e2result>False</e2result>"
                + "<e2resulttext>No such command</e2resulttext></e2remotecontrol>");
        assertEquals("No such command", latestDialogMessage().toString());
    }

    @Test
    public void selectorListsProfilesMarksTheSelectedOneAndSelectsATap()
    {
        MainActivity activity = startMain();
        View selector = activity.findViewById(R.id.profile_selector);
        // With no profiles, the dialog shows its empty view instead of the list.
        selector.performClick();
        assertEquals(View.VISIBLE, activity.emptyListView.getVisibility());
        assertEquals(View.GONE, activity.profileListView.getVisibility());
        activity.profileDialog.dismiss();

        addProfile("Living room", "127.0.0.1", "", null, null);
        addProfile("Bedroom", "127.0.0.1", "8001", null, null);
        selector.performClick();
        assertEquals(2, activity.profileListView.getAdapter().getCount());
        // Row 1 is Bedroom, the second row inserted. Tapping it stores its id, updates the label
        // and closes the dialog.
        activity.profileListView.performItemClick(null, 1, 0);
        assertEquals("Bedroom", activity.selectedProfileText.getText().toString());
        assertFalse(activity.profileDialog.isShowing());

        selector.performClick();
        // Reopening builds the rows again, with the selected flag on the chosen profile only.
        assertFalse(((Profile) activity.profileListView.getAdapter().getItem(0)).selected);
        assertTrue(((Profile) activity.profileListView.getAdapter().getItem(1)).selected);
        // The neutral button opens the profiles screen with request code 2, as the no-profile
        // dialog does.
        activity.profileDialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ProfilesActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.requestCode);
    }

    @Test
    public void oldSettingsBecomeTheSelectedProfileOnceAndHideTheAd()
    {
        // The older keys are split across two places: removead and ipaddress in the UserInfo file,
        // and the port and login keys in the default preferences.
        context().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString("removead", "1").putString("ipaddress", "127.0.0.1").commit();
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("portnumber", "8080")
                .putBoolean("uselogin", true).putString("user", "root").putString("password", "secret").commit();
        MainActivity activity = startMain();
        // The moved settings become a selected profile named My Dreambox that holds the port, the
        // login flag and the password.
        assertEquals("My Dreambox", activity.selectedProfileText.getText().toString());
        assertEquals("8080", activity.selectedProfile.portNumber);
        assertTrue(activity.selectedProfile.useLogin);
        assertEquals("secret", activity.selectedProfile.password);
        assertEquals(View.GONE, activity.adView.getVisibility());

        // A second start must not add the profile again, so the selector still lists one row.
        startMain();
        activity.findViewById(R.id.profile_selector).performClick();
        assertEquals(1, activity.profileListView.getAdapter().getCount());
    }

    @Test
    public void adBannerShowsWhileAdsAreNotRemoved()
    {
        MainActivity activity = startMain();
        assertTrue(activity.adView.isShown());
        // A positive height shows the banner was laid out, not only marked visible.
        assertTrue(activity.adView.getHeight() > 0);
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("removead", "1").commit();
        // Once removead is 1, a new start hides the banner.
        assertEquals(View.GONE, startMain().adView.getVisibility());
    }

    @Test
    public void everyResumeSetsTheImmersiveFlags()
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        // Clearing the flags first shows that resume sets them again.
        decor.setSystemUiVisibility(0);
        controller.pause().resume();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }
}
