// AndEngine GLES1 stand-in: what a particle would start with.
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}
