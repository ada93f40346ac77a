// AndEngine GLES1 stand-in: fast at first, slowing strongly towards the end.
package org.anddev.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	public static EaseStrongOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return 1 - (float) Math.pow(1 - pSecondsElapsed / pDuration, 5);
	}
}
