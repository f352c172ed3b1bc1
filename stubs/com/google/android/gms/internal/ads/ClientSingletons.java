// Stand-in for the Mobile Ads SDK's client singletons: no ad service is rebuilt.
package com.google.android.gms.internal.ads;

public class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final FlagReader flagReader = new FlagReader();
}
