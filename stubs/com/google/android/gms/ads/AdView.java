// Stand-in for the Mobile Ads SDK's banner view (AdView): no ad service is rebuilt; it shows a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the request: shows a 50dp banner reading "Ad". Empty (no child) until then. */
    public void loadAd(AdRequest request) {
        if (getChildCount() > 0) {
            return;
        }
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(0xFF37474F);
        banner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        banner.setGravity(Gravity.CENTER);
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics()));
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}
