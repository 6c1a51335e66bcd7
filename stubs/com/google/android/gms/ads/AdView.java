// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): with no network, a load
// ends on the main looper and fills the banner with a plain solid bar that says "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            float density = getResources().getDisplayMetrics().density;
            setWidth((int) (adSize.width * density));
            setHeight((int) (adSize.height * density));
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.rgb(21, 101, 192));
            setTextColor(Color.WHITE);
            setText("Ad");
        });
    }
}
