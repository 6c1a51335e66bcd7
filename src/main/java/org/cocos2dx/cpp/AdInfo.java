/*
 * Wraps Google Mobile Ads banner, interstitial and rewarded-video ads behind static methods that
 * the game side can call to show and hide them. loadAd must run first. It stores the activity that
 * later calls use to post work onto the UI thread, and it creates and starts loading each ad kind
 * whose flag is set. Interstitials and rewarded videos start a new load after they close, and the
 * rewarded listener keeps the isLoaded flag that hasRewardVideo reports. embedView places the
 * banner at the bottom of a full-window overlay, after which showBannerAd and hideBannerAd toggle
 * it.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AdInfo {

    /**
     * Set by loadAd and null until then, so the show, hide, embed and reload methods all depend on
     * loadAd having run first.
     */
    private static Activity _appActiviy = null;
    public static AdView adView;

    /**
     * These flags choose which ad kinds loadAd creates. The banner and interstitial show and hide
     * methods check them too, while the rewarded-video methods and embedView do not.
     */
    private static boolean HAS_BANNER = true;
    private static boolean HAS_INTERSTITAL = true;
    private static boolean HAS_REWARDVIDEO = true;

    private static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String INTERSTITAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String REWARDVIDEOS_AD_UNIT_ID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";

    private static InterstitialAd interstitialAd;
    private static RewardedVideoAd mAd;

    public static void loadAd(Activity activity)
    {
        _appActiviy = activity;


        if(HAS_BANNER){
            adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(BANNER_AD_UNIT_ID);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        if(HAS_INTERSTITAL){
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(INTERSTITAL_AD_UNIT_ID);
            // When an interstitial closes, a fresh request starts so the next showInterstital call
            // can find an ad ready.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed()
                {
                    requestNewInterstitial();
                }
            });
            // The first load starts right away, so an ad can be ready before the first show
            // request.
            requestNewInterstitial();
        }

        if(HAS_REWARDVIDEO){

        mAd = MobileAds.getRewardedVideoAdInstance(activity);
        mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // This is the flag that hasRewardVideo reads. It turns true only here and goes
                // false on start, close, reward, leaving the app or load failure.
                isLoaded = true;

            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
                isLoaded = false;

            }

            @Override
            public void onRewardedVideoAdClosed() {
                isLoaded = false;
                System.out.println("Hello, lode=");
                // Reloads after each close, so another video can become available without the game
                // asking for it.
                loadRewardVideo();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                isLoaded = false;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                isLoaded = false;
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                isLoaded = false;
            }
        });
            loadRewardVideo();
            System.out.println("Hello, lode=============");

        }
    }

    /**
     * Builds a default request and starts loading it into the shared interstitial, which loadAd
     * must already have created.
     */
    private static void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public static void showInterstital()
    {
        if(HAS_INTERSTITAL){
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If no ad is ready, nothing is shown and a new load starts instead, so a
                    // later call may succeed.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else
                    {
                        requestNewInterstitial();
                    }
                }
            });
        }
    }

    /**
     * Wraps the banner in a RelativeLayout pinned to the bottom centre, adds that layout over the
     * activity content at full window size, and brings it to the front so the banner draws above
     * the game view. adView must already exist, which requires HAS_BANNER and a prior loadAd.
     */
    public static void embedView(FrameLayout fLayout)
    {

        RelativeLayout rlayout = new RelativeLayout(_appActiviy);
        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rparams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        rlayout.addView(adView, rparams);

        LinearLayout.LayoutParams fp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);

        _appActiviy.addContentView(rlayout,fp);

        rlayout.bringToFront();

        adView.setEnabled(true);
        adView.setVisibility(View.VISIBLE);

    }

    public static void hideBannerAd()
    {
        if(HAS_BANNER)
        {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(adView.isEnabled())
                        adView.setEnabled(false);
                    // INVISIBLE hides the banner but keeps its layout space. The checks skip calls
                    // that would not change any state.
                    if(adView.getVisibility() != View.INVISIBLE)
                        adView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Reads the display size by reflection on getWidth and getHeight. On failure it returns a
     * point whose coordinates both hold a code for the exception: -1 for a missing method, -2 for
     * a bad argument, -3 for denied access, -4 when the invoked method threw.
     */
    private Point getDisplaySizeLT11(Display display) {
        Point size = null;
        try {
            Method mGetWidth = Display.class.getMethod("getWidth");
            Method mGetHeight = Display.class.getMethod("getHeight");
            size = new Point((Integer) mGetWidth.invoke(display), (Integer) mGetHeight.invoke(display));
        } catch (NoSuchMethodException e) {
            size = new Point(-1, -1);
        } catch (IllegalArgumentException e) {
            size = new Point(-2, -2);
        } catch (IllegalAccessException e) {
            size = new Point(-3, -3);
        } catch (InvocationTargetException e) {
            size = new Point(-4, -4);
        }

        return size;
    }

    /**
     * Package-visible and not initialized, so it stays false until the rewarded listener reports a
     * load.
     */
    static boolean isLoaded ;

    public static boolean hasRewardVideo()
    {
        return isLoaded;
    }

    /**
     * Posts the load onto the UI thread. The outcome arrives later through the listener set in
     * loadAd.
     */
    public static void loadRewardVideo()
    {
        _appActiviy.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                mAd.loadAd(REWARDVIDEOS_AD_UNIT_ID,
                        new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Calls show on the rewarded instance without checking it first. Callers can check
     * hasRewardVideo beforehand, since the listener clears that flag once a video starts.
     */
    public static void showRewardVideo()
    {
        _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAd.show();
                }
        });

    }

    /**
     * The reverse of hideBannerAd: it re-enables the banner and makes it visible only when it is
     * currently disabled or invisible.
     */
    public static void showBannerAd()
    {
        if(HAS_BANNER)
        {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if(!adView.isEnabled())
                        adView.setEnabled(true);

                    if(adView.getVisibility() == View.INVISIBLE)
                        adView.setVisibility(View.VISIBLE);

                }
            });
        }
    }


}
