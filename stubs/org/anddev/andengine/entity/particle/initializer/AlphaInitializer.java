// AndEngine GLES1 stand-in: a particle's start alpha; no particles are simulated.
package org.anddev.andengine.entity.particle.initializer;

public class AlphaInitializer implements IParticleInitializer {
	public AlphaInitializer(final float pAlpha) {
	}
}
