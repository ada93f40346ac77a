// AndEngine GLES1 stand-in: a part of a texture, with the asset and size of its image.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final int mWidth;
	private final int mHeight;
	private final String mAssetPath;

	public TextureRegion(final int pWidth, final int pHeight, final String pAssetPath) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mAssetPath = pAssetPath;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}
}
