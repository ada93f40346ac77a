// AndEngine GLES1 stand-in: a scene's background colour; nothing is drawn.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
