// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the reward of a watched video.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
