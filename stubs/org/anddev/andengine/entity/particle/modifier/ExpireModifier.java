// AndEngine GLES1 stand-in: how long a particle lives; no particles are simulated.
package org.anddev.andengine.entity.particle.modifier;

public class ExpireModifier implements IParticleModifier {
	public ExpireModifier(final float pLifeTime) {
	}
}
