// AndEngine GLES1 stand-in: particles would start at one point; no particles are simulated.
package org.anddev.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}
}
