/*
 * Robolectric tests of the main screen's options menu and purchase handling. Without a store
 * service, billing never becomes ready and the purchase items are shown but disabled, while a
 * stored removead of 1 hides them. bindStore registers a service and a binder under the store's
 * package so that the activity's billing connection completes and the items are enabled. Each
 * purchase check reads removead back from the default preferences and expects it unchanged at 0.
 */
package com.pritario.dreamboxremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Looper;
import android.view.Menu;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class BillingTest extends Screens
{
    /** A store app that the test binds: it answers as for an account that bought nothing. */
    private static void bindStore()
    {
        Application app = RuntimeEnvironment.getApplication();
        // Registering both the service and its action filter lets a bind intent for that action
        // resolve to this component.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // The empty Binder is what a bind to the store component receives.
        shadowOf(app).setComponentNameAndServiceForBindService(store, new Binder());
    }

    private static String removeAd()
    {
        // Defaults to "0" when the key was never written, which is the state each test starts
        // from.
        return PreferenceManager.getDefaultSharedPreferences(context()).getString("removead", "0");
    }

    @Test
    public void menuOpensSettingsAndKeepsBillingItemsOffWithoutAStore()
    {
        MainActivity activity = startMain();
        assertFalse(activity.billingReady);
        Menu menu = shadowOf(activity).getOptionsMenu();
        activity.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_remove_ad).isEnabled());
        assertFalse(menu.findItem(R.id.action_check_purchase).isEnabled());
        assertTrue(menu.findItem(R.id.action_remove_ad).isVisible());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Settings opens for a result with request code 1, both from the menu and from the
        // on-screen settings button.
        assertEquals(1, settings.requestCode);
        activity.findViewById(R.id.ButtonSettings).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void menuHidesBillingItemsOnceAdsAreRemoved()
    {
        // commit writes synchronously, so the value is stored before the activity starts and reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("removead", "1").commit();
        MainActivity activity = startMain();
        Menu menu = shadowOf(activity).getOptionsMenu();
        activity.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_remove_ad).isVisible());
        assertFalse(menu.findItem(R.id.action_check_purchase).isVisible());
    }

    @Test
    public void boundStoreEnablesBillingAndAnswersUnpaid() throws Exception
    {
        bindStore();
        MainActivity activity = startMain();
        // The billing connection completes through the main looper, so waitFor idles it until the
        // activity reports ready.
        waitFor(() -> activity.billingReady);
        Menu menu = shadowOf(activity).getOptionsMenu();
        activity.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_remove_ad).isEnabled());

        shadowOf(activity).clickMenuItem(R.id.action_remove_ad);
        shadowOf(activity).clickMenuItem(R.id.action_check_purchase);
        activity.y(c.a.a.a.s.j, Collections.singletonList(new Purchase("{\"purchaseToken\":\"token-1\"}")));
        // Sleeping and idling in turns lets work on other threads post back to the main looper
        // before the checks.
        for (int i = 0; i < 10; i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After all this, removead is still 0, and no activity or toast has followed.
        assertEquals("0", removeAd());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedPurchaseResultShowsError()
    {
        MainActivity activity = startMain();
        activity.y(c.a.a.a.s.k, null);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // With no store bound, starting a purchase and checking past purchases both leave removead
        // at its default.
        activity.purchaseRemoveAd();
        activity.checkPastPurchases();
        assertEquals("0", removeAd());
    }
}
