// Stand-in for the Mobile Ads SDK's settings manager: no ad service is rebuilt.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final List<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public RequestConfiguration requestConfiguration;
    public boolean isInitializing;
    public boolean isInitialized;
    public AdsSettingService settingService;
    public AdsInitializationStatus initializationStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            if (initializationStatus == null) {
                initializationStatus = new AdsInitializationStatus(this);
            }
            return initializationStatus;
        }
    }

    /** The version of the (local) ads service. */
    public String getVersionString() {
        // Fixed value with no check; the Mobile Ads SDK reads it from its settings service and
        // throws if initialization has not been started first.
        return "stand-in-1";
    }

    /** Creates the in-process service; nothing is bound or fetched. */
    public void ensureSettingService(Context context) {
        synchronized (lock) {
            if (settingService == null) {
                settingService = new AdsSettingService() {
                    private InitializationListener listener;

                    @Override
                    public void setInitializationListener(InitializationListener l) {
                        listener = l;
                    }

                    @Override
                    public void setAdapterCreator(AdapterCreator adapterCreator) {
                    }

                    @Override
                    public void initialize() {
                        if (listener != null) {
                            listener.onInitializationSucceeded();
                        }
                    }

                    @Override
                    public void initializeAdapters(String appId, ObjectWrapper<Runnable> adapterStarter) {
                        if (adapterStarter != null && adapterStarter.wrapped != null) {
                            adapterStarter.wrapped.run();
                        }
                    }
                };
            }
        }
    }

    /** Told by the service when initialization is done. */
    public class InitializationListener {
        public InitializationListener(Object unused) {
        }

        public void onInitializationSucceeded() {
            synchronized (lock) {
                isInitializing = false;
                isInitialized = true;
            }
            MainThread.HANDLER.post(() -> {
                List<OnInitializationCompleteListener> pending;
                InitializationStatus status;
                synchronized (lock) {
                    pending = new ArrayList<>(initListeners);
                    initListeners.clear();
                    status = getInitializationStatus();
                }
                for (OnInitializationCompleteListener listener : pending) {
                    listener.onInitializationComplete(status);
                }
            });
        }
    }
}
