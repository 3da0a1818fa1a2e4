// Stand-in for the Facebook Audience Network SDK: only what BaseActivity calls. No ad server is
// reachable here, so a load answers nothing.
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares destroy and loadAd.
 */
public interface Ad {
}
