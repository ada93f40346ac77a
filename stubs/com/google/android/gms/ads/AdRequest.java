// Mobile Ads stand-in: a request for an ad; nothing is asked of any network.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
