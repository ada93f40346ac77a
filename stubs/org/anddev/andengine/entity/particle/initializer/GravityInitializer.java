// AndEngine GLES1 stand-in: the ranges of a particle's acceleration; no particles are simulated.
package org.anddev.andengine.entity.particle.initializer;

public class GravityInitializer implements IParticleInitializer {
	public void setAccelerationX(final float pMinAccelerationX, final float pMaxAccelerationX) {
	}

	public void setAccelerationY(final float pAccelerationY) {
	}
}
