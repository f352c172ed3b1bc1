// Stand-in for the Mobile Ads SDK's request configuration: no ad service is rebuilt.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;
    public final String placement;

    /**
     * The SDK's constructor is private, reached through RequestConfiguration.Builder.
     */
    public RequestConfiguration(int childDirected, int underAge, String maxRating, List<String> testDeviceIds, String placement) {
        tagForChildDirectedTreatment = childDirected;
        tagForUnderAgeOfConsent = underAge;
        maxAdContentRating = maxRating;
        this.testDeviceIds = testDeviceIds;
        this.placement = placement;
    }
}
