package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Launches AppActivity, then calls AdInfo and GameInfo as the game's C++ code does through JNI. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void launch() {
        // AdInfo keeps static state that outlives one test, so this flag is cleared before each
        // launch rather than inheriting an earlier test's value.
        AdInfo.isLoaded = false;
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchPutsBannerAtBottomCentreOfOverlayAndLoadsRewardedVideo() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        // The banner sits in a RelativeLayout overlay that must be the last content child, drawn
        // above the game's FrameLayout at index 0.
        RelativeLayout overlay = (RelativeLayout) AdInfo.adView.getParent();
        assertSame(overlay, content.getChildAt(content.getChildCount() - 1));
        int[] rules = ((RelativeLayout.LayoutParams) AdInfo.adView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(View.VISIBLE, AdInfo.adView.getVisibility());
        assertTrue(AdInfo.hasRewardVideo());
    }

    @Test
    public void interstitialShowsWhenLoadedAndIsRequestedAgain() {
        AdInfo.showInterstital();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        AdInfo.showInterstital();
        assertSame(first, ShadowDialog.getLatestDialog());
        // Running the looper lets a queued load finish, so the next call shows a different Dialog.
        idle();
        AdInfo.showInterstital();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);

        // Dismissing fires onAdClosed, and a load finished by idle() again lets a fresh Dialog
        // show.
        second.dismiss();
        idle();
        AdInfo.showInterstital();
        assertNotSame(second, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerHidesAndShowsAgain() {
        AdInfo.hideBannerAd();
        assertEquals(View.INVISIBLE, AdInfo.adView.getVisibility());
        assertFalse(AdInfo.adView.isEnabled());
        AdInfo.showBannerAd();
        assertEquals(View.VISIBLE, AdInfo.adView.getVisibility());
        assertTrue(AdInfo.adView.isEnabled());
    }

    @Test
    public void rewardedVideoIsUnavailableWhilePlayingAndReloadsAfterClose() {
        assertTrue(AdInfo.hasRewardVideo());
        AdInfo.showRewardVideo();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        // The playing video is used up until the looper runs its next load.
        assertFalse(AdInfo.hasRewardVideo());

        // Dismissing reports rewarded then closed, and after idle() a video is available again.
        video.dismiss();
        idle();
        assertTrue(AdInfo.hasRewardVideo());
    }

    @Test
    public void storeLinksOpenAppAndPublisherPages() {
        GameInfo.rateGame();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=org.cocos2dx.cpp", rate.getDataString());

        GameInfo.moreGames();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", more.getDataString());
    }

    @Test
    public void installedAppsAreFoundByPackageName() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(activity.getPackageManager()).installPackage(other);

        // The app's own package counts as installed, an unknown name does not, and a null name
        // yields false.
        assertTrue(GameInfo.isApplicationIstalledByPackageName("org.cocos2dx.cpp", activity));
        assertTrue(GameInfo.isApplicationIstalledByPackageName("com.example.other", activity));
        assertFalse(GameInfo.isApplicationIstalledByPackageName("com.example.absent", activity));
        assertFalse(GameInfo.isApplicationIstalledByPackageName(null, activity));
    }
}
