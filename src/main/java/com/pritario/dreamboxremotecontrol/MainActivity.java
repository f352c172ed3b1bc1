/*
 * Runs the main remote-control screen. Each keypad button sends a numeric command code as an HTTP
 * or HTTPS GET to the selected profile's host, through a shared Volley queue. Profiles live in a
 * SQLite table, and the chosen id is kept in default shared preferences. onCreate moves settings
 * from the older key layout into a profile row, loads the selected profile and wires the keypad
 * and profile picker. It then either starts a billing connection and loads an ad, or hides the ad
 * view when removead is "1". The remove-ad purchase, the purchase-history check and the
 * consumption of purchases all go through the billing client and, on success, store removead as
 * "1" and restart the activity so onCreate takes the ad-free branch.
 */
package com.pritario.dreamboxremotecontrol;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.preference.PreferenceManager;

import app.dreambox.remote.CommandErrorListener;
import app.dreambox.remote.CommandRequest;
import app.dreambox.remote.CommandResponseListener;
import app.dreambox.remote.KeyClickListener;
import app.dreambox.remote.KeyLongClickListener;
import app.dreambox.remote.ManageProfilesClickListener;
import app.dreambox.remote.ProfileItemClickListener;
import app.dreambox.remote.adapter.ProfileAdapter;
import app.dreambox.remote.database.ProfileDatabase;
import app.dreambox.remote.model.Profile;

import c.a.a.a.b0;
import c.a.a.a.c0;
import c.a.a.a.e;
import c.a.a.a.h;
import c.a.a.a.i;
import c.a.a.a.i0;
import c.a.a.a.j0;
import c.a.a.a.k;
import c.a.a.a.m;
import c.a.a.a.q;
import c.a.a.a.s;
import c.a.a.a.u;
import c.a.a.a.v;
import c.a.a.a.w;
import c.a.a.a.x;
import c.a.a.a.y;
import c.a.a.a.z;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements i, whose y method receives purchase results. The purchase flow in purchaseRemoveAd
 * also calls y directly, with a null purchase list, whenever a step fails.
 */
public class MainActivity extends AppCompatActivity implements i {
    /**
     * Pairs of layout view id and command code. onCreate attaches a click and a long-click
     * listener for each id it finds, both carrying the same code, which sendRemoteCommand puts
     * into the command query parameter. Ids missing from the current layout are skipped, so a
     * layout may leave buttons out.
     */
    public static final int[][] buttonCodes = {
            {R.id.ButtonPower, 116},
            {R.id.ButtonExit, 174},
            {R.id.ButtonVolP, 115},
            {R.id.ButtonVolM, 114},
            {R.id.ButtonMute, 113},
            {R.id.ButtonBouP, 402},
            {R.id.ButtonBouM, 403},
            {R.id.ButtonUp, 103},
            {R.id.ButtonDown, 108},
            {R.id.ButtonLeft, 105},
            {R.id.ButtonRight, 106},
            {R.id.ButtonOk, 352},
            {R.id.ButtonInfo, 358},
            {R.id.ButtonMenu, 139},
            {R.id.ButtonHelp, 138},
            {R.id.ButtonPvr, 393},
            {R.id.ButtonRed, 398},
            {R.id.ButtonGreen, 399},
            {R.id.ButtonYellow, 400},
            {R.id.ButtonBlue, 401},
            {R.id.ButtonAudio, 392},
            {R.id.Button1, 2},
            {R.id.Button2, 3},
            {R.id.Button3, 4},
            {R.id.Button4, 5},
            {R.id.Button5, 6},
            {R.id.Button6, 7},
            {R.id.Button7, 8},
            {R.id.Button8, 9},
            {R.id.Button9, 10},
            {R.id.Button0, 11},
            {R.id.ButtonLeftArrow, 412},
            {R.id.ButtonRightArrow, 407},
            {R.id.ButtonTv, 377},
            {R.id.ButtonRadio, 385},
            {R.id.ButtonText, 388}
    };
    /**
     * Static, so one queue outlives a single activity instance. onCreate replaces it on every
     * creation and stops the one it replaces. Each request is tagged with the sending activity, so
     * cancelAll(activity) affects only that activity's commands.
     */
    public static RequestQueue requestQueue;
    public SharedPreferences prefs;
    /**
     * Read from the vibration preference in onCreate and again after settings return; it defaults
     * to true.
     */
    public boolean vibrationEnabled = true;
    public LinearLayout keypadContainer;
    public ProfileDatabase profileDatabase;
    /**
     * Null when the profiles table has no row to select; sendRemoteCommand then shows the
     * no-profile dialog instead of sending anything.
     */
    public Profile selectedProfile;
    public TextView selectedProfileText;
    /**
     * Built on the first tap of the profile selector and reused afterwards. Its adapter holds the
     * same profiles list, so later taps only refill that list and call notifyDataSetChanged.
     */
    public AlertDialog profileDialog;
    public ProfileAdapter profileAdapter;
    public LinearLayout emptyListView;
    public ListView profileListView;
    public AdView adView;
    /**
     * Created in onCreate only while ads are shown. purchaseRemoveAd, checkPastPurchases and y
     * cast and use it directly, so they need that branch of onCreate to have run.
     */
    public c.a.a.a.a_2 billingClient;
    /**
     * Written by the connection state listener in onCreate. onPrepareOptionsMenu enables the
     * remove-ad and check-purchase items only while it is true, and openSettings passes it along
     * as billingState.
     */
    public boolean billingReady = false;
    /**
     * True when the stored removead flag is anything but "0". It hides both purchase menu items
     * and is passed to settings.
     */
    public boolean adRemoved = false;
    /**
     * Cleared and refilled on each selector tap rather than replaced, because ProfileAdapter keeps
     * a reference to this exact list instance.
     */
    public final List<Profile> profiles = new ArrayList<>();
    /**
     * 0 stands for no selection, which is why the selector requires a positive id before it marks
     * a row as selected.
     */
    public int selectedProfileId = 0;

    public static void sendRemoteCommand(final MainActivity activity, int keyCode, boolean isLongPress) {
        try {
            // With no profile there is no host to address, so the user is sent towards creating
            // one and nothing is queued.
            if (activity.selectedProfile == null) {
                activity.showNoProfileDialog();
                return;
            }

            String protocol = "http://";
            if (activity.selectedProfile.useHttps) {
                protocol = "https://";
            }

            String url = protocol + activity.selectedProfile.ipAddress;
            // An empty port string leaves the URL on the scheme's default port, so no colon is
            // appended.
            if (activity.selectedProfile.portNumber.length() > 0) {
                url += ":" + activity.selectedProfile.portNumber;
            }
            url += "/web/remotecontrol?command=" + keyCode;

            // A short press vibrates 30 ms; a long press doubles that to 60 ms and also adds
            // type=long to the query.
            long vibrationLength = 30;
            if (isLongPress) {
                url += "&type=long";
                vibrationLength = 60;
            }

            if (activity.vibrationEnabled) {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                // getSystemService may return null for the vibrator service, so vibration is
                // simply skipped in that case.
                if (vibrator != null) {
                    vibrator.vibrate(vibrationLength);
                }
            }

            // Cancels whatever this activity still has pending before adding the new request, so
            // rapid taps do not pile up and the newest key press replaces any earlier one still
            // waiting.
            requestQueue.cancelAll(activity);
            Request<String> request = new CommandRequest(activity, Request.Method.GET, url,
                    new CommandResponseListener(activity),
                    new CommandErrorListener(activity));
            request.setTag(activity);
            // Allows 10 seconds per attempt, with Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        } catch (Exception e) {
            activity.showErrorDialog(e.getMessage());
        }
    }

    /**
     * Copies the cursor's current row into a new selectedProfile object and shows its name in the
     * header text. The caller must already have moved the cursor onto a row, and the caller closes
     * the cursor. The use_https and use_login columns count as true only when they hold exactly 1.
     */
    public final void loadProfileFromCursor(Cursor cursor) {
        selectedProfile = new Profile();
        selectedProfile.id = cursor.getInt(cursor.getColumnIndex("id"));
        selectedProfile.name = cursor.getString(cursor.getColumnIndex("name"));
        selectedProfile.ipAddress = cursor.getString(cursor.getColumnIndex("ip_address"));
        selectedProfile.portNumber = cursor.getString(cursor.getColumnIndex("port_number"));
        selectedProfile.useHttps = cursor.getInt(cursor.getColumnIndex("use_https")) == 1;
        selectedProfile.useLogin = cursor.getInt(cursor.getColumnIndex("use_login")) == 1;
        selectedProfile.username = cursor.getString(cursor.getColumnIndex("username"));
        selectedProfile.password = cursor.getString(cursor.getColumnIndex("password"));
        // selectedProfileText must be set before this runs; onCreate finds it before calling
        // loadSelectedProfile.
        selectedProfileText.setText(selectedProfile.name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Default preferences hold vibration, keypad position, removead and selected_profile_id,
        // and they also hold the settings in the older key layout that the block below converts.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Init Volley Request Queue
        Context ctx = getApplicationContext();
        // The old queue is kept so it can be stopped once the new one has taken its place in the
        // static field. Without that, a recreated activity would leave the old queue's dispatcher
        // threads running.
        RequestQueue previousQueue = requestQueue;
        requestQueue = new RequestQueue(new DiskBasedCache(new File(ctx.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        // Stop the previous queue's running dispatchers, then start the cache and network dispatchers
        if (previousQueue != null) {
            previousQueue.stop();
        }
        // Volley sends nothing until start() launches its cache and network dispatchers.
        requestQueue.start();

        // Set Keypad
        keypadContainer = findViewById(R.id.container);
        vibrationEnabled = prefs.getBoolean("vibration", true);
        // The position defaults to "1", which applyKeypadPosition maps to centered.
        applyKeypadPosition(prefs.getString("keypadPosition", "1"));

        // Migration
        SharedPreferences v1prefs = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        if (v1prefs.getString("removead", "0").equals("1")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("removead", "1");
            editor.apply();
            editor = v1prefs.edit();
            editor.remove("removead");
            editor.apply();
        }
        // An empty or missing ipaddress in UserInfo leaves both files untouched.
        if (!v1prefs.getString("ipaddress", "").equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("ipaddress", v1prefs.getString("ipaddress", ""));
            editor.apply();
            editor = v1prefs.edit();
            editor.remove("ipaddress");
            editor.apply();
        }
        profileDatabase = ProfileDatabase.getInstance(getApplicationContext());
        // A non-empty ipaddress in default preferences means settings in the single-host key
        // layout. They are turned into one profiles row with a fixed name.
        String ipAddress = prefs.getString("ipaddress", "");
        if (ipAddress.length() > 0) {
            String portNumber = prefs.getString("portnumber", "");
            int useHttps = prefs.getBoolean("usehttps", false) ? 1 : 0;
            int useLogin = prefs.getBoolean("uselogin", false) ? 1 : 0;
            String username = prefs.getString("user", "");
            String password = prefs.getString("password", "");
            SQLiteDatabase db = profileDatabase.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("name", "My Dreambox");
            values.put("ip_address", ipAddress);
            values.put("port_number", portNumber);
            values.put("use_https", useHttps);
            values.put("use_login", useLogin);
            // Username and password are copied only when login was enabled; otherwise empty
            // strings are stored, so both columns always receive a value.
            if (useLogin == 1) {
                values.put("username", username);
                values.put("password", password);
            } else {
                values.put("username", "");
                values.put("password", "");
            }
            // insert returns the new row id, or -1 when the insert fails.
            long rowId = db.insert("profiles", null, values);
            // Only after a successful insert is the new row made the selected profile and the old
            // keys removed. A failed insert leaves the keys in place, so the conversion is tried
            // again on the next creation.
            if (rowId > -1) {
                // Migrate last selected profile
                SharedPreferences.Editor editor = prefs.edit();
                // The row id is a long, but the selection is stored as an int preference;
                // loadSelectedProfile reads it back with getInt.
                editor.putInt("selected_profile_id", (int) rowId);
                editor.apply();
                // Remove old preferens
                editor = prefs.edit();
                editor.remove("ipaddress");
                editor.remove("portnumber");
                editor.remove("usehttps");
                editor.remove("uselogin");
                editor.remove("user");
                editor.remove("password");
                editor.apply();
            }
        }

        selectedProfileText = findViewById(R.id.selected_profile_text);
        // Runs after the header view is found, because loading writes the profile name or the
        // not-selected text into it.
        loadSelectedProfile();

        // Ad
        adView = findViewById(R.id.ad_view);
        // Only the exact string "0" shows ads and starts billing; any other stored value takes the
        // ad-free branch.
        String removeAd = prefs.getString("removead", "0");
        if (removeAd.equals("0")) {
            adRemoved = false;
            // Play Billing
            c.a.a.a.b_2 client = new c.a.a.a.b_2(null, this, this);
            billingClient = client;
            // Sets billingReady to true only when the reported result's a field is 0. Every path
            // through the block below that does not bind a service calls this listener
            // synchronously at the end, with the result that path chose.
            c.a.a.a.c_2 stateListener = new c.a.a.a.c_2() {
                @Override
                public void a(e billingResult) {
                    billingReady = billingResult.a == 0;
                }
            };
            // Connect to the billing service; on a successful bind the connection reports the result later
            connect: {
                e setupResult;
                // When client.a() is true, nothing is set up again and s.j is reported at once.
                if (client.a()) {
                    c.c.b.a.e.e.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                    setupResult = s.j;
                } else {
                    // The client's a field picks the branch. The values 1 and 3 each log a reason
                    // and report a fixed result. Any other value starts setup by first setting the
                    // field to 1.
                    int state = client.a;
                    if (state == 1) {
                        c.c.b.a.e.e.a_2.b("BillingClient",
                                "Client is already in the process of connecting to billing service.");
                        setupResult = s.c;
                    } else if (state == 3) {
                        c.c.b.a.e.e.a_2.b("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        setupResult = s.k;
                    } else {
                        client.a = 1;
                        w broadcastManager = client.d;
                        v receiver = broadcastManager.b;
                        Context receiverContext = broadcastManager.a;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // receiver.b keeps the purchases-updated receiver from being registered a
                        // second time, and it is set right after registration.
                        if (!receiver.b) {
                            receiverContext.registerReceiver(receiver.c_4.b, filter);
                            receiver.b = true;
                        }
                        c.c.b.a.e.e.a_2.a("BillingClient", "Starting in-app billing setup.");
                        client.h = new q(client, stateListener);
                        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        serviceIntent.setPackage("com.android.vending");
                        // The bind intent is restricted to the com.android.vending package. Only
                        // the first resolved service is considered, and it is bound only when its
                        // package name matches and it has a class name.
                        List<ResolveInfo> services = client.f.getPackageManager().queryIntentServices(serviceIntent, 0);
                        if (services != null && !services.isEmpty()) {
                            ServiceInfo serviceInfo = services.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String className = serviceInfo.name;
                                String message;
                                if ("com.android.vending".equals(packageName) && className != null) {
                                    ComponentName component = new ComponentName(packageName, className);
                                    Intent bindIntent = new Intent(serviceIntent);
                                    bindIntent.setComponent(component);
                                    bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                    // The bind intent carries client.b as the
                                    // playBillingLibraryVersion extra, and the connection object q
                                    // built above receives the service callbacks.
                                    if (client.f.bindService(bindIntent, client.h, Context.BIND_AUTO_CREATE)) {
                                        c.c.b.a.e.e.a_2.a("BillingClient", "Service was bonded successfully.");
                                        break connect;
                                    }
                                    message = "Connection to Billing service is blocked.";
                                } else {
                                    message = "The device doesn't have valid Play Store.";
                                }
                                c.c.b.a.e.e.a_2.b("BillingClient", message);
                            }
                        }
                        // Reached when no service resolves, the resolved entry has no usable
                        // service info, or bindService returns false. The state goes back to 0 so
                        // a later attempt can start setup again, and s.b is reported.
                        client.a = 0;
                        c.c.b.a.e.e.a_2.a("BillingClient", "Billing service unavailable on device.");
                        setupResult = s.b;
                    }
                }
                stateListener.a(setupResult);
            }

            // Ad
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);
            // End Ad
        } else {
            adRemoved = true;
            adView.setVisibility(View.GONE);
        }

        // Set Buttons
        for (int[] buttonCode : buttonCodes) {
            View view = findViewById(buttonCode[0]);

            if (view != null) {
                int keyCode = buttonCode[1];
                view.setLongClickable(true);
                view.setOnLongClickListener(new KeyLongClickListener(this, keyCode));
                view.setOnClickListener(new KeyClickListener(this, keyCode));
            }
        }
        // The settings icon is loaded through AppCompatResources so a vector drawable also works
        // on older platform versions.
        Button settingsButton = findViewById(R.id.ButtonSettings);
        settingsButton.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.ic_settings), null, null, null
        );
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettings();
            }
        });

        // Profile Select
        LinearLayout selectProfileButton = findViewById(R.id.profile_selector);
        // Each tap reloads every profile in ascending id order, marks the one matching
        // selectedProfileId, then shows the dialog, building it on the first tap.
        selectProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Load Profile List
                profiles.clear();
                SQLiteDatabase db = profileDatabase.getReadableDatabase();
                Cursor cursor = db.rawQuery("SELECT * FROM profiles ORDER BY id ASC", null);
                if (cursor.moveToFirst()) {
                    do {
                        Profile profile = new Profile();
                        profile.id = cursor.getInt(cursor.getColumnIndex("id"));
                        profile.name = cursor.getString(cursor.getColumnIndex("name"));
                        profile.ipAddress = cursor.getString(cursor.getColumnIndex("ip_address"));
                        profile.portNumber = cursor.getString(cursor.getColumnIndex("port_number"));
                        profile.useHttps = cursor.getInt(cursor.getColumnIndex("use_https")) == 1;
                        profile.useLogin = cursor.getInt(cursor.getColumnIndex("use_login")) == 1;
                        profile.username = cursor.getString(cursor.getColumnIndex("username"));
                        profile.password = cursor.getString(cursor.getColumnIndex("password"));
                        // Only one row can match, because ids are compared against a single stored
                        // value.
                        if (selectedProfileId > 0 && selectedProfileId == profile.id) {
                            profile.selected = true;
                        }
                        profiles.add(profile);
                    } while (cursor.moveToNext());
                }
                // The cursor is closed before any dialog work, so nothing below holds the database
                // open.
                cursor.close();

                if (profileDialog == null) {
                    View view_profileSelect = View.inflate(MainActivity.this, R.layout.dialog_select_profile, null);
                    emptyListView = view_profileSelect.findViewById(R.id.empty_list);
                    profileAdapter = new ProfileAdapter(MainActivity.this, profiles, R.layout.profile_selection_list_row);
                    profileListView = view_profileSelect.findViewById(R.id.list_view);
                    profileListView.setAdapter(profileAdapter);
                    profileListView.setClickable(true);
                    profileListView.setOnItemClickListener(new ProfileItemClickListener(MainActivity.this));
                    AlertDialog.Builder builder_profileDialog = new AlertDialog.Builder(MainActivity.this);
                    builder_profileDialog.setTitle(R.string.dialog_title_select_profile);
                    builder_profileDialog.setView(view_profileSelect);
                    builder_profileDialog.setNegativeButton(R.string.dialog_cancel, null);
                    builder_profileDialog.setNeutralButton(R.string.dialog_manage_profiles, new ManageProfilesClickListener(MainActivity.this));
                    profileDialog = builder_profileDialog.create();
                } else {
                    // When the dialog already exists, the shared list was refilled above, so
                    // notifying the adapter is enough to redraw it.
                    profileAdapter.notifyDataSetChanged();
                }
                // An empty table swaps the list for the empty-list view inside the dialog, and the
                // two views are always set to opposite visibility.
                if (profiles.size() > 0) {
                    profileListView.setVisibility(View.VISIBLE);
                    emptyListView.setVisibility(View.GONE);
                } else {
                    profileListView.setVisibility(View.GONE);
                    emptyListView.setVisibility(View.VISIBLE);
                }
                profileDialog.show();
            }
        });
        // At launch, prompts for a profile when loadSelectedProfile found no row at all.
        if (selectedProfile == null) {
            showNoProfileDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int uiOptions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * Queries the details of the single inapp remove-ad SKU. The details listener then launches
     * the purchase flow for the matching entry by asking the billing service for a buy bundle and
     * starting ProxyBillingActivity with the bundle's pending intent. Failures in the launch are
     * passed to y with a null purchase list, and y shows an error toast for any such result whose
     * a field is not 1.
     */
    public final void purchaseRemoveAd() {
        List<String> skuList = new ArrayList<>();
        skuList.add("com.pritario.dreamboxremotecontrol.removead");
        List<String> skus = new ArrayList<>(skuList);
        final MainActivity thisActivity = this;
        c.a.a.a.j skuDetailsResponseListener = new c.a.a.a.j() {
            @Override
            public void a(e billingResult, List<SkuDetails> skuDetailsList) {
                // The result is ignored unless its a field is 0 and a list came back. Only entries
                // whose a() id equals the remove-ad SKU go on to the purchase flow.
                if (billingResult.a == 0 && skuDetailsList != null) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        String sku = skuDetails.a();

                        if ("com.pritario.dreamboxremotecontrol.removead".equals(sku)) {
                            // Holds exactly the one matching entry. With a single element the
                            // emptiness and null checks pass, and the type and package checks
                            // under size() > 1 are skipped.
                            ArrayList<SkuDetails> skuDetailsList2 = new ArrayList<>();
                            skuDetailsList2.add(skuDetails);

                            // Validate the items of the purchase flow
                            if (skuDetailsList2.isEmpty()) {
                                throw new IllegalArgumentException("SkuDetails must be provided.");
                            }
                            for (SkuDetails item : skuDetailsList2) {
                                if (item == null) {
                                    throw new IllegalArgumentException("SKU cannot be null.");
                                }
                            }
                            if (skuDetailsList2.size() > 1) {
                                SkuDetails first = skuDetailsList2.get(0);
                                String type = first.b();
                                for (SkuDetails item : skuDetailsList2) {
                                    if (!type.equals(item.b())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String packageName = first.c();
                                for (SkuDetails item : skuDetailsList2) {
                                    if (!packageName.equals(item.c())) {
                                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                                    }
                                }
                            }

                            // Only a and g carry real values. a is true when the SKU's c() string
                            // is non-empty, and g holds the SKU list; every other field is null, 0
                            // or false.
                            c.a.a.a.d flowParams = new c.a.a.a.d();
                            flowParams.a = !skuDetailsList2.get(0).c().isEmpty();
                            flowParams.b = null;
                            flowParams.e = null;
                            flowParams.c = null;
                            flowParams.d = null;
                            flowParams.f = 0;
                            flowParams.g = skuDetailsList2;
                            flowParams.h = false;

                            // Launch the purchase flow
                            c.a.a.a.b_2 client = (c.a.a.a.b_2) billingClient;
                            e result;
                            // When client.a() is false, s.k is sent to y without contacting the
                            // service.
                            if (!client.a()) {
                                result = s.k;
                            } else {
                                ArrayList<SkuDetails> flowSkus = new ArrayList<>();
                                flowSkus.addAll(flowParams.g);
                                SkuDetails firstSku = flowSkus.get(0);
                                String skuType = firstSku.b();
                                String skuToReplace = flowParams.c;
                                // The capability checks run in order and the first unmet one
                                // decides the result. An item of type subs needs client.i, a
                                // replaced SKU needs client.j, any extra parameter needs client.l,
                                // and more than one item needs client.o. Here a is true whenever
                                // the SKU has a package name, so client.l is then required.
                                if (skuType.equals("subs") && !client.i) {
                                    c.c.b.a.e.e.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                                    result = s.m;
                                } else if (skuToReplace != null && !client.j) {
                                    c.c.b.a.e.e.a_2.b("BillingClient",
                                            "Current client doesn't support subscriptions update.");
                                    result = s.n;
                                } else if ((flowParams.h || flowParams.b != null || flowParams.e != null
                                        || flowParams.f != 0 || flowParams.a) && !client.l) {
                                    c.c.b.a.e.e.a_2.b("BillingClient",
                                            "Current client doesn't support extra params for buy intent.");
                                    result = s.f;
                                } else if (flowSkus.size() > 1 && !client.o) {
                                    c.c.b.a.e.e.a_2.b("BillingClient",
                                            "Current client doesn't support multi-item purchases.");
                                    result = s.o;
                                } else {
                                    // Joins the items' toString values with ", " for the log line
                                    // only. For two items this gives "A, B", with no trailing
                                    // separator.
                                    String skuNames = "";
                                    for (int index = 0; index < flowSkus.size(); index++) {
                                        skuNames = skuNames + flowSkus.get(index);
                                        if (index < flowSkus.size() - 1) {
                                            skuNames = skuNames + ", ";
                                        }
                                    }
                                    c.c.b.a.e.e.a_2.a("BillingClient",
                                            "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                                    e failure;
                                    buildIntent: {
                                        Callable callable;
                                        // With client.l set, every parameter goes into an extras
                                        // bundle handed to i0. Otherwise j0 is used when a SKU is
                                        // being replaced and k for a plain purchase, and neither
                                        // of those receives the extras.
                                        if (client.l) {
                                            Bundle extras = new Bundle();
                                            extras.putString("playBillingLibraryVersion", client.b);
                                            if (flowParams.f != 0) {
                                                extras.putInt("prorationMode", flowParams.f);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.b)) {
                                                extras.putString("accountId", flowParams.b);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.e)) {
                                                extras.putString("obfuscatedProfileId", flowParams.e);
                                            }
                                            if (flowParams.h) {
                                                extras.putBoolean("vr", true);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.c)) {
                                                extras.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                                            }
                                            if (!TextUtils.isEmpty(flowParams.d)) {
                                                extras.putString("oldSkuPurchaseToken", flowParams.d);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extras.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extras.putString("paymentsSessionData", null);
                                            }
                                            if (client.m && client.q) {
                                                extras.putBoolean("enablePendingPurchases", true);
                                            }
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            ArrayList<String> offerIds = new ArrayList<>();
                                            ArrayList<Integer> offerTypes = new ArrayList<>();
                                            boolean hasOfferIdToken = false;
                                            boolean hasOfferId = false;
                                            boolean hasOfferType = false;
                                            // Each item adds its skuDetailsToken when one is
                                            // present, and always adds one entry to each of the
                                            // three offer lists, so those lists stay index-aligned
                                            // with the items. A list is sent only when at least
                                            // one of its entries is non-empty or non-zero.
                                            for (SkuDetails item : flowSkus) {
                                                if (!item.b.optString("skuDetailsToken").isEmpty()) {
                                                    skuDetailsTokens.add(item.b.optString("skuDetailsToken"));
                                                }
                                                String offerIdToken = "";
                                                // offer_id_token is read by parsing the raw string
                                                // a, whereas the other fields come from the parsed
                                                // object b. Text that fails to parse leaves the
                                                // token empty.
                                                try {
                                                    offerIdToken = new JSONObject(item.a).optString("offer_id_token");
                                                } catch (JSONException ex) {
                                                    // the token stays empty
                                                }
                                                String offerId = item.b.optString("offer_id");
                                                int offerType = item.b.optInt("offer_type");
                                                offerIdTokens.add(offerIdToken);
                                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                offerIds.add(offerId);
                                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                                offerTypes.add(offerType);
                                                hasOfferType |= offerType != 0;
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            // Offer id tokens need client.o. Without it the build
                                            // stops with s.g, and the labeled block hands that
                                            // failure to y.
                                            if (hasOfferIdToken) {
                                                if (!client.o) {
                                                    failure = s.g;
                                                    break buildIntent;
                                                }
                                                extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            }
                                            if (hasOfferId) {
                                                extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                            }
                                            if (hasOfferType) {
                                                extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                            }
                                            boolean hasSkuPackageName = false;
                                            if (!TextUtils.isEmpty(firstSku.c())) {
                                                extras.putString("skuPackageName", firstSku.c());
                                                hasSkuPackageName = true;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extras.putString("accountName", null);
                                            }
                                            // Items after the first are listed by their a() ids
                                            // under additionalSkus; the first item travels
                                            // separately as firstSku.
                                            if (flowSkus.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(flowSkus.size() - 1);
                                                for (int index = 1; index < flowSkus.size(); index++) {
                                                    additionalSkus.add(flowSkus.get(index).a());
                                                }
                                                extras.putStringArrayList("additionalSkus", additionalSkus);
                                            }
                                            // When the launching intent carries PROXY_PACKAGE,
                                            // that package name is added together with its
                                            // installed versionName. A package that is not
                                            // installed records the text "package not found"
                                            // instead.
                                            if (!TextUtils.isEmpty(thisActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = thisActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                                                extras.putString("proxyPackage", proxyPackage);
                                                try {
                                                    extras.putString("proxyPackageVersion",
                                                            client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException ex) {
                                                    extras.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // The API version is picked in priority order: 15 when
                                            // client.p is set and a SKU package name was added,
                                            // else 9 when client.m is set, else 7 when
                                            // flowParams.h is true, else 6. For example, m true
                                            // and p false give 9.
                                            int apiVersion = client.p && hasSkuPackageName ? 15 : client.m ? 9 : flowParams.h ? 7 : 6;
                                            callable = new i0(client, apiVersion, firstSku, skuType, flowParams, extras);
                                        } else {
                                            callable = skuToReplace != null ? new j0(client, flowParams, firstSku)
                                                    : new k(client, firstSku, skuType);
                                        }
                                        // client.e runs the callable with a 5000 ms limit, and the
                                        // get below waits the same 5000 ms for the bundle.
                                        Future future = client.e(callable, 5000L, null);
                                        try {
                                            Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = c.c.b.a.e.e.a_2.d(buyBundle, "BillingClient");
                                            c.c.b.a.e.e.a_2.e(buyBundle, "BillingClient");
                                            // A non-zero code is wrapped in a new e and passed to
                                            // client.d. continue then moves to the next entry of
                                            // skuDetailsList, skipping the failure report to y
                                            // after the labeled block.
                                            if (responseCode != 0) {
                                                c.c.b.a.e.e.a_2.b("BillingClient",
                                                        "Unable to buy item, Error response code: " + responseCode);
                                                e errorResult = new e();
                                                errorResult.a = responseCode;
                                                client.d(errorResult);
                                                continue;
                                            }
                                            // On success, the BUY_INTENT pending intent is handed
                                            // to ProxyBillingActivity, which this activity starts;
                                            // continue then moves on without calling y.
                                            Intent buyIntent = new Intent(thisActivity, ProxyBillingActivity.class);
                                            buyIntent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                            thisActivity.startActivity(buyIntent);
                                            continue;
                                        } catch (TimeoutException | CancellationException ex) {
                                            c.c.b.a.e.e.a_2.b("BillingClient",
                                                    "Time out while launching billing flow: ; for sku: " + skuNames
                                                            + "; try to reconnect");
                                            failure = s.l;
                                        } catch (Exception ex) {
                                            c.c.b.a.e.e.a_2.b("BillingClient",
                                                    "Exception while launching billing flow: ; for sku: " + skuNames
                                                            + "; try to reconnect");
                                            failure = s.k;
                                        }
                                    }
                                    ((MainActivity) client.d.b.a).y(failure, null);
                                    continue;
                                }
                            }
                            ((MainActivity) client.d.b.a).y(result, null);
                        }
                    }
                }

            }
        };

        // Query the details of the remove-ad item
        c.a.a.a.b_2 client = (c.a.a.a.b_2) billingClient;
        // With no ready connection, s.k goes straight to the details listener with a null list,
        // and the listener's list check then skips the purchase flow.
        e queryResult;
        if (!client.a()) {
            queryResult = s.k;
        } else if (TextUtils.isEmpty("inapp")) {
            c.c.b.a.e.e.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            queryResult = s.e;
        } else {
            // Every SKU must be non-empty, or an IllegalArgumentException escapes to the menu or
            // result handler that called this method. Each SKU is wrapped in a u.
            ArrayList<u> skuParams = new ArrayList<>();
            for (String sku : skus) {
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuParams.add(new u(sku));
            }
            // client.e schedules m with a 30-second limit and x as the second callback. A non-null
            // return leaves the listener to those objects, so the method returns; a null return
            // falls through and reports client.c() directly.
            if (client.e(new m(client, "inapp", skuParams, skuDetailsResponseListener), 30000L,
                    new x(skuDetailsResponseListener)) != null) {
                return;
            }
            queryResult = client.c();
        }
        skuDetailsResponseListener.a(queryResult, null);
    }

    /**
     * Fetches the inapp purchase history. If any record's productId equals the remove-ad SKU, it
     * stores removead as "1" and shows a dialog whose only button restarts the activity, so
     * onCreate then hides the ad.
     */
    public final void checkPastPurchases() {
        final MainActivity thisActivity = this;

        h purchaseHistoryResponseListener = new h() {
            @Override
            public void a(e responseCode, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                // Nothing happens unless the result's a field is 0 and a record list came back; an
                // empty list finds no match.
                if (responseCode.a == 0 && purchaseHistoryRecordList != null) {
                    boolean removeAdPurchased = false;
                    for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecordList) {
                        // Stops at the first match, so the order of the records does not matter.
                        if (purchaseHistoryRecord.c.optString("productId").equals("com.pritario.dreamboxremotecontrol.removead")) {
                            removeAdPurchased = true;
                            break;
                        }
                    }
                    if (removeAdPurchased) {
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(thisActivity);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("removead", "1");
                        editor.apply();
                        AlertDialog dialog = new AlertDialog.Builder(thisActivity)
                                .setTitle("Info")
                                .setMessage("Previous purchasing detected. App will restart and ads will remove.")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent intent = thisActivity.getIntent();
                                        // finish followed by startActivity with the same intent
                                        // recreates the screen; the new onCreate reads removead as
                                        // "1" and skips billing and ads.
                                        thisActivity.finish();
                                        thisActivity.startActivity(intent);
                                    }
                                })
                                .create();
                        // Not cancelable, so the restart through the button is the only way to
                        // dismiss it.
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
            }
        };

        // Query the in-app purchase history
        c.a.a.a.b_2 client = (c.a.a.a.b_2) billingClient;
        e historyResult;
        if (!client.a()) {
            historyResult = s.k;
        } else {
            // Same scheduling pattern as the SKU query: b0 runs with a 30-second limit and c0 as
            // the second callback, and a null return reports client.c() at once.
            if (client.e(new b0(client, "inapp", purchaseHistoryResponseListener), 30000L,
                    new c0(purchaseHistoryResponseListener)) != null) {
                return;
            }
            historyResult = client.c();
        }
        purchaseHistoryResponseListener.a(historyResult, null);
    }

    /**
     * Resolves the selected profile in three steps. It uses the stored id if that row exists;
     * otherwise it takes the row with the highest id and saves it as the new selection; if the
     * table is empty it clears the preference, nulls selectedProfile and shows the not-selected
     * text. For example, a stored id of 4 whose row was deleted, with rows 1 and 3 left, selects
     * row 3 and writes 3 back.
     */
    public final void loadSelectedProfile() {
        selectedProfileId = prefs.getInt("selected_profile_id", 0);
        SQLiteDatabase db = profileDatabase.getReadableDatabase();
        // The stored id defaults to 0 when no selection was ever saved, and the query returns at
        // most one row.
        Cursor cursor = db.rawQuery("SELECT * FROM profiles WHERE id='" + String.valueOf(selectedProfileId) + "' LIMIT 1", null);
        if (cursor.moveToFirst()) {
            loadProfileFromCursor(cursor);
        } else {
            // The first cursor is closed before the variable is reused for the fallback query; the
            // close at the end handles whichever cursor is current.
            cursor.close();
            cursor = db.rawQuery("SELECT * FROM profiles ORDER BY id DESC LIMIT 1", null);
            if (cursor.moveToFirst()) {
                loadProfileFromCursor(cursor);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selected_profile_id", selectedProfile.id);
                editor.apply();
                // The field is synced with the saved preference so the selector highlights the
                // fallback row.
                selectedProfileId = selectedProfile.id;
            } else {
                // All three places that hold the selection are reset together, so
                // sendRemoteCommand sees a null profile and the selector marks no row.
                selectedProfileId = 0;
                selectedProfileText.setText(R.string.not_selected_profile);
                selectedProfile = null;
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove("selected_profile_id");
                editor.apply();
            }
        }
        cursor.close();
    }

    @Override
    public void y(e billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                JSONObject jo = purchase.c;
                // Prefers the token field of the purchase JSON and falls back to purchaseToken;
                // optString returns an empty string when neither exists.
                String token = jo.optString("token", jo.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                c.a.a.a.f consumeParams = new c.a.a.a.f();
                consumeParams.a = token;
                c.a.a.a.g consumeResponseListener = new c.a.a.a.g() {
                    @Override
                    public void a(e billingResult, String purchaseToken) {
                        // Only a consume whose a field is 0 marks ads as removed; any other
                        // consume result leaves the preference unchanged.
                        if (billingResult.a == 0) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("removead", "1");
                            editor.apply();

                            // Restarting runs onCreate again, and with removead now "1" it hides
                            // the ad view and creates no billing client.
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
                        }
                    }
                };
                // Consume the purchase
                c.a.a.a.b_2 client = (c.a.a.a.b_2) billingClient;
                e consumeResult;
                if (!client.a()) {
                    consumeResult = s.k;
                } else {
                    // A non-null task from client.e leaves the callback to y and z, and the loop
                    // continues with the next purchase. Otherwise client.c() is reported to the
                    // listener at once together with the token.
                    if (client.e(new y(client, consumeParams, consumeResponseListener), 30000L,
                            new z(consumeResponseListener, consumeParams)) != null) {
                        continue;
                    }
                    consumeResult = client.c();
                }
                consumeResponseListener.a(consumeResult, consumeParams.a);
            }
        } else if (responseCode != 1) {
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("RtlHardcoded")
    public void applyKeypadPosition(String keypadPositionId) {
        switch (keypadPositionId) {
            case "0":
                keypadContainer.setGravity(Gravity.LEFT);
                break;
            case "1":
                keypadContainer.setGravity(Gravity.CENTER);
                break;
            case "2":
                keypadContainer.setGravity(Gravity.RIGHT);
                break;
        }
    }

    /**
     * Shows the given message in a dialog that only its OK button closes; the button's listener
     * has no body, so the dialog simply dismisses.
     */
    public final void showErrorDialog(String error) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_error)
                .setMessage(error)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // do-nothing
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Not cancelable. OK opens ProfilesActivity with request code 2, and its RESULT_OK makes
     * onActivityResult reload the selected profile.
     */
    public final void showNoProfileDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_info)
                .setMessage("To control your Dreambox remotely, you need to add a profile.")
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(MainActivity.this, ProfilesActivity.class);
                        startActivityForResult(intent, 2);
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                vibrationEnabled = prefs.getBoolean("vibration", true);
                applyKeypadPosition(prefs.getString("keypadPosition", "1"));
                // data is read without a null check, so the settings screen must return an intent
                // whenever it reports RESULT_OK.
                String action = data.getAction();
                if (action != null) {
                    if (action.equals("removeAd")) {
                        purchaseRemoveAd();
                    } else if (action.equals("checkPurchase")) {
                        checkPastPurchases();
                    }
                }
                // Profiles may have been edited from settings, so the selection is resolved again
                // after every successful return.
                loadSelectedProfile();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                loadSelectedProfile();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the requests tagged with this activity; the static queue keeps running
        // until the next onCreate stops it.
        requestQueue.cancelAll(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            openSettings();
        } else if (id == R.id.action_remove_ad) {
            purchaseRemoveAd();
        } else if (id == R.id.action_check_purchase) {
            checkPastPurchases();
        }
        // The menu items are handled above, and the super call's return value is passed through
        // unchanged.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem removeAd = menu.findItem(R.id.action_remove_ad);
        MenuItem checkPurchase = menu.findItem(R.id.action_check_purchase);
        if (!billingReady) {
            removeAd.setEnabled(false);
            checkPurchase.setEnabled(false);
        } else {
            removeAd.setEnabled(true);
            checkPurchase.setEnabled(true);
        }
        if (adRemoved) {
            removeAd.setVisible(false);
            checkPurchase.setVisible(false);
        }
        return true;
    }

    public final void openSettings() {
        // Passes adRemoved and billingReady as the adRemoved and billingState extras. Request code
        // 1 routes the result to the settings branch of onActivityResult.
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("adRemoved", adRemoved);
        intent.putExtra("billingState", billingReady);
        startActivityForResult(intent, 1);
    }
}
