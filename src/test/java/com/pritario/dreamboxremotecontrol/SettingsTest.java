/*
 * Robolectric tests of the settings screen. One test reaches it through the main screen's settings
 * button, flips the vibration switch and picks a keypad position from the list dialog, then hands
 * the result back to the main activity and checks that both are applied. The other two start it
 * directly with a billingState extra: one checks which rows are clickable without billing and
 * where the profiles row leads, the other checks what the row at index 4 returns when billing is
 * ready.
 */
package com.pritario.dreamboxremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class SettingsTest extends Screens
{
    /**
     * Builds the screen with billingState as its only extra, taken through the full create, start
     * and resume setup.
     */
    private static SettingsActivity startSettings(boolean billingState)
    {
        Intent intent = new Intent(context(), SettingsActivity.class).putExtra("billingState", billingState);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void vibrationAndKeypadPositionAreStoredAndAppliedBackOnTheKeypad()
    {
        MainActivity main = startMain();
        main.findViewById(R.id.ButtonSettings).performClick();
        // The settings button starts the screen for a result. Building the activity from that
        // recorded intent keeps exactly the extras the main screen sent.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup().get();
        ListView list = preferenceList(settings);
        assertEquals("Enabled", summary(list, 0));
        assertEquals("Centre", summary(list, 1));

        // Row 0, the switch, toggles at once. Row 1 opens a single-choice dialog, and clicking its
        // entry at index 2 closes it and stores that value.
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(1);
        shadowOf(latestDialog()).clickOnItem(2);
        list = preferenceList(settings);
        assertEquals("Disabled", summary(list, 0));
        assertEquals("Right", summary(list, 1));

        settings.onBackPressed();
        // Robolectric does not deliver activity results by itself, so the settings screen's code
        // and data are passed to the main activity by hand, together with the request intent.
        shadowOf(main).receiveResult(started.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertFalse(main.vibrationEnabled);
        // The mask keeps only the horizontal bits, so vertical gravity set on the container does
        // not affect the comparison.
        assertEquals(Gravity.RIGHT, main.keypadContainer.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void profilesButtonOpensProfilesAndPurchaseButtonsNeedBilling()
    {
        SettingsActivity settings = startSettings(false);
        ListView list = preferenceList(settings);
        // Without billing the adapter reports rows 3 and 4 as not enabled, while row 2 stays
        // clickable.
        assertFalse(list.getAdapter().isEnabled(3));
        assertFalse(list.getAdapter().isEnabled(4));
        shadowOf(list).performItemClick(2);
        assertEquals(ProfilesActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchaseButtonsReturnTheirActionWhenBillingIsReady()
    {
        SettingsActivity settings = startSettings(true);
        shadowOf(preferenceList(settings)).performItemClick(4);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals("checkPurchase", shadowOf(settings).getResultIntent().getAction());
    }
}
