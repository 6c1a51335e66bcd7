// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a rewarded video plays as
// the stand-in's interstitial does. A load ends on the main looper with a filled video; show()
// puts it on screen, uses it up and reports opened and started; closing it reports rewarded,
// then closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class RewardedVideoAd {

    private final InterstitialAd video;
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context) {
        video = new InterstitialAd(context);
        video.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onRewarded(new RewardItem());
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        video.loadAd(request);
        new Handler(Looper.getMainLooper()).post(() -> listener.onRewardedVideoAdLoaded());
    }

    public void show() {
        if (!video.isLoaded()) {
            return;
        }
        video.show();
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
    }
}
