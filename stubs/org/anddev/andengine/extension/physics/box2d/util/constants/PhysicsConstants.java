// AndEngine GLES1 Box2D extension stand-in: how many pixels make a metre.
package org.anddev.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
