// AndEngine GLES1 stand-in: a particle's start colour; no particles are simulated.
package org.anddev.andengine.entity.particle.initializer;

public class ColorInitializer implements IParticleInitializer {
	public ColorInitializer(final float pRed, final float pGreen, final float pBlue) {
	}
}
