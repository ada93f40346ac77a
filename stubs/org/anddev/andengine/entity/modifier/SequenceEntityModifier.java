// AndEngine GLES1 stand-in: runs modifiers one after another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
		super(0, null);
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float secondsElapsed = pSecondsElapsed;
		while(this.mCurrentIndex < this.mEntityModifiers.length && this.mEntityModifiers[this.mCurrentIndex].onUpdate(secondsElapsed, pEntity)) {
			this.mCurrentIndex++;
			secondsElapsed = 0;
		}
		return this.mCurrentIndex == this.mEntityModifiers.length;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
	}
}
