// AndEngine GLES1 stand-in: the render surface's width to height ratio; the view fills its parent.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * The ratio is ignored here, while AndEngine measures the render surface view by it.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
