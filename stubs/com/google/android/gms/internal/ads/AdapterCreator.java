// Stand-in for the Mobile Ads SDK's mediation adapter creator: no ad service is rebuilt.
package com.google.android.gms.internal.ads;

public class AdapterCreator {
}
