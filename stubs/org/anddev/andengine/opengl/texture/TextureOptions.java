// AndEngine GLES1 stand-in: how a texture would be filtered; nothing is drawn.
package org.anddev.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR_PREMULTIPLYALPHA
}
