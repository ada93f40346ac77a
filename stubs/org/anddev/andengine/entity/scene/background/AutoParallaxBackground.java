// AndEngine GLES1 stand-in: a parallax background that would scroll by itself.
package org.anddev.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		// The change per second is dropped, so it never scrolls, unlike AndEngine.
		super(pRed, pGreen, pBlue);
	}
}
