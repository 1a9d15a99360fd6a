// Stand-in for the ad service's SDK: there is no ad network here, so no ad is ever shown.
package com.facebook.ads;

/** An ad, as the listener's callbacks name it. */
public interface Ad {
}
