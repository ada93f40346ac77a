// AndEngine GLES1 stand-in: where particles would start.
package org.anddev.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
