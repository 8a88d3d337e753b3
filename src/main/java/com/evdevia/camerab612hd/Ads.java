package com.evdevia.camerab612hd;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Places a banner ad at the foot of the main layout. */
public class Ads {

    public static void ShowAds(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_publisher_id));
        ((ViewGroup) activity.findViewById(R.id.adLayout)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
