// Stand-in for the ad service's SDK: there is no ad network here, so no ad is ever shown.
package com.facebook.ads;

/** Why an ad was not loaded. */
public class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
