// AndEngine GLES1 stand-in: changes an entity over the frames of a given time.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	/** Returns true once the whole time has passed. */
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		this.onSetValue(pEntity, this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		return this.mSecondsElapsed >= this.mDuration;
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentage);
}
