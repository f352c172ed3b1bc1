/*
 * Configures and starts the mobile ads library when the app process starts. A static block enables
 * vector drawables from resources before any instance exists. onCreate stores a request
 * configuration with an empty test-device list, then runs initialization under the setting
 * manager's lock. The state flags pick one of three paths: queue the listener, read the existing
 * status, or mark initializing and then drive the preloader, setting service, adapters and flag
 * check in that order. When the flag check fails, a fallback report is posted.
 */
package com.pritario.dreamboxremotecontrol;

import android.app.Application;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdapterStartupTask;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsInitializationStatus;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ClientSingletons;
import com.google.android.gms.internal.ads.FallbackInitializationReport;
import com.google.android.gms.internal.ads.MainThread;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.StartupPreloader;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application
{
    /**
     * Runs once when the class is loaded, which happens before the Application instance is
     * created, so the setting is in place before any activity inflates a layout.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        List<String> testDeviceIds = new ArrayList<>();

        RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, testDeviceIds, null);

        // Apply the request configuration
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // The configuration is stored while holding the manager's lock, the same lock the
        // initialization block below takes.
        synchronized (settingManager.lock)
        {
            settingManager.requestConfiguration = configuration;
        }

        // The callback body is empty, so completion is accepted and nothing else happens.
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus status)
            {
            }
        };

        // Initialize the Mobile Ads SDK
        MobileAdsSettingManager initManager = MobileAdsSettingManager.getInstance();
        synchronized (initManager.lock)
        {
            // isInitializing is tested first: while a run is in progress the listener is only
            // queued, and no second run starts.
            if (initManager.isInitializing)
            {
                MobileAdsSettingManager.getInstance().initListeners.add(listener);
            }
            else if (initManager.isInitialized)
            {
                // Once initialized, the status is read and discarded; this listener is neither
                // queued nor called on this path.
                initManager.getInitializationStatus();
            }
            else
            {
                // The flag is set before the try block, and the catch below does not clear it.
                initManager.isInitializing = true;
                MobileAdsSettingManager.getInstance().initListeners.add(listener);

                try
                {
                    if (StartupPreloader.instance == null)
                    {
                        StartupPreloader.instance = new StartupPreloader();
                    }
                    StartupPreloader.instance.preload(this, null);

                    // ensureSettingService must run before the next four calls, which all
                    // dereference initManager.settingService.
                    initManager.ensureSettingService(this);
                    initManager.settingService.setInitializationListener(initManager.new InitializationListener(null));
                    initManager.settingService.setAdapterCreator(new AdapterCreator());
                    initManager.settingService.initialize();

                    AdapterStartupTask callback = new AdapterStartupTask(initManager, this);
                    initManager.settingService.initializeAdapters(null, new ObjectWrapper<>(callback));

                    AdsFlags.initialize(this);
                    // The fallback below runs only when the flag lookup yields false and the
                    // version string does not end in "0". Then the fallback report, built with the
                    // listener, is posted.
                    if (!ClientSingletons.INSTANCE.flagReader.get(AdsFlags.INITIALIZATION_AVAILABLE)
                            && !initManager.getVersionString().endsWith("0"))
                    {
                        AdsLog.warn("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        initManager.initializationStatus = new AdsInitializationStatus(initManager);
                        MainThread.HANDLER.post(new FallbackInitializationReport(initManager, listener));
                    }
                }
                catch (RemoteException e)
                {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
