// AndEngine GLES1 stand-in: an atlas that texture regions are placed on; nothing is drawn.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
