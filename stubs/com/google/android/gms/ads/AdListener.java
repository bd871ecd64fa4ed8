// Ad stand-in (Google Mobile Ads is not served here): the listener of InterstitialAd.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
