// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): with no network, a load
// ends on the main looper with a filled ad; show() puts it on screen as a full-screen Dialog and
// uses it up, and closing that Dialog calls onAdClosed.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.rgb(106, 27, 154));
        label.setTextColor(Color.WHITE);
        label.setText("Ad");
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(label);
        dialog.setOnDismissListener(d -> adListener.onAdClosed());
        dialog.show();
    }
}
