// AndEngine GLES1 stand-in: a background of shapes that would scroll at their own speeds.
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;

public class ParallaxBackground extends ColorBackground {
	public static class ParallaxEntity {
		public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
		}
	}

	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}
}
