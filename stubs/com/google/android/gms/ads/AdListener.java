// Stand-in for the Google Mobile Ads SDK: the callbacks an ad calls once it has loaded or has
// failed to load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
