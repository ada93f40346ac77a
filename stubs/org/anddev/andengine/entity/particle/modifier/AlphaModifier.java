// AndEngine GLES1 stand-in: a particle's alpha over a part of its life; no particles are simulated.
package org.anddev.andengine.entity.particle.modifier;

public class AlphaModifier implements IParticleModifier {
	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
	}
}
