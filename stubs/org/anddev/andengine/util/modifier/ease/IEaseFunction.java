// AndEngine GLES1 stand-in: how far a modifier has come, from 0 to 1, at a point of its time.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	IEaseFunction LINEAR = (pSecondsElapsed, pDuration) -> pSecondsElapsed / pDuration;

	float getPercentage(float pSecondsElapsed, float pDuration);
}
