// Mobile Ads stand-in: the banner sizes that are asked for.
package com.google.android.gms.ads;

/**
 * An enum here, whereas the Mobile Ads AdSize is a class with constant fields such as
 * SMART_BANNER.
 */
public enum AdSize {
	SMART_BANNER
}
