// AndEngine GLES1 stand-in: the range of a particle's start angle; no particles are simulated.
package org.anddev.andengine.entity.particle.initializer;

public class RotationInitializer implements IParticleInitializer {
	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
