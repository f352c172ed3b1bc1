package com.pritario.dreamboxremotecontrol;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.dreambox.remote.database.ProfileDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** What the tests share: the app started as Android starts it, profiles, and waiting on the box. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens
{
    /** Each test is a fresh install: the one helper per process is dropped with the old files. */
    @Before
    public void freshInstall() throws Exception
    {
        Field instance = ProfileDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static Context context()
    {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity of the manifest with the launcher intent. */
    static MainActivity startMain()
    {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch);
        return controller.setup().get();
    }

    static int addProfile(String name, String address, String port, String username, String password)
    {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("ip_address", address);
        values.put("port_number", port);
        values.put("use_https", 0);
        values.put("use_login", (username != null) ? 1 : 0);
        values.put("username", username);
        values.put("password", password);
        return (int) ProfileDatabase.getInstance(context()).getWritableDatabase().insert("profiles", null, values);
    }

    static AlertDialog latestDialog()
    {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static CharSequence latestDialogMessage()
    {
        AlertDialog dialog = latestDialog();
        return (dialog == null) ? null : shadowOf(dialog).getMessage();
    }

    /** The list of a preference screen, laid out. */
    static ListView preferenceList(Activity activity)
    {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(android.R.id.list);
    }

    static String summary(ListView list, int row)
    {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(android.R.id.text2)).getText().toString();
    }

    /** Runs the main looper until the condition holds, as replies arrive from other threads. */
    static void waitFor(BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
            {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }
}
