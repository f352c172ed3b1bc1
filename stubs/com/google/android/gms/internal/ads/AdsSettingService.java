// Stand-in for the Mobile Ads SDK's settings service interface: no ad service is rebuilt.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface AdsSettingService {
    void setInitializationListener(MobileAdsSettingManager.InitializationListener listener) throws RemoteException;

    void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException;

    void initialize() throws RemoteException;

    void initializeAdapters(String appId, ObjectWrapper<Runnable> adapterStarter) throws RemoteException;
}
