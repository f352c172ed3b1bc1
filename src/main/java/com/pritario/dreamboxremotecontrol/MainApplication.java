package com.pritario.dreamboxremotecontrol;

import android.app.Application;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatDelegate;

import b.m.m;

import c.c.b.a.a.p;
import c.c.b.a.a.w.b_2;
import c.c.b.a.e.a.bl2;
import c.c.b.a.e.a.em2;
import c.c.b.a.e.a.gm2;
import c.c.b.a.e.a.hm2;
import c.c.b.a.e.a.ik;
import c.c.b.a.e.a.jm2;
import c.c.b.a.e.a.k0;
import c.c.b.a.e.a.qj2;
import c.c.b.a.e.a.ra;
import c.c.b.a.e.a.x;
import c.c.b.a.e.a.ya;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs once when the class loads, before any onCreate call.
 */
public class MainApplication extends Application
{
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        List<String> testDeviceIds = new ArrayList<>();

        // An empty list of test device IDs is passed.
        p configuration = new p(-1, -1, null, testDeviceIds, null);

        // Apply the request configuration
        em2 settingManager = em2.e();
        // Written under the same lock object that guards the initialization block below.
        synchronized (settingManager.b_4)
        {
            settingManager.g = configuration;
        }

        c.c.b.a.a.w.c_2 listener = new c.c.b.a.a.w.c_2()
        {
            @Override
            public void a(b_2 status)
            {
            }
        };

        // Initialize the Mobile Ads SDK
        em2 initManager = em2.e();
        synchronized (initManager.b_4)
        {
            if (initManager.d)
            {
                em2.e().a.add(listener);
            }
            else if (initManager.e)
            {
                initManager.a();
            }
            else
            {
                // The flag is set before the calls below, so a later pass through this block only
                // queues the listener. A failure in the try leaves it set.
                initManager.d = true;
                em2.e().a.add(listener);

                try
                {
                    // Created lazily on first use; this runs while the initManager lock is held.
                    if (ra.b == null)
                    {
                        ra.b = new ra();
                    }
                    ra.b.a(this, null);

                    initManager.d(this);
                    initManager.c_4.J0(initManager.new a_2(null));
                    initManager.c_4.V2(new ya());
                    initManager.c_4.D0();

                    bl2 service = initManager.c_4;
                    hm2 callback = new hm2(initManager, this);
                    service.y6(null, new c.c.b.a.c.b_2<>(callback));

                    k0.a(this);
                    x<Boolean> flag = k0.R2;
                    // The fallback below runs only when the flag lookup yields false and the
                    // string from b() does not end in "0". Then gm2, built with the listener, is
                    // posted.
                    if (!qj2.j.f.a(flag).booleanValue() && !initManager.b().endsWith("0"))
                    {
                        m.N2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        initManager.h = new jm2(initManager);
                        ik.b.post(new gm2(initManager, listener));
                    }
                }
                catch (RemoteException e)
                {
                    // A RemoteException from any call above is logged and not rethrown, so
                    // onCreate still completes.
                    m.B2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
