// AndEngine GLES1 stand-in: an entity's place, children and modifiers; nothing is drawn, so scale and alpha are not kept.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.EntityModifier;

public class Entity {
	protected float mX;
	protected float mY;
	private float mRotation;
	private boolean mVisible = true;
	private Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	/**
	 * The rotation centre is ignored as well, while AndEngine rotates the entity around it.
	 */
	public void setRotationCenterY(final float pRotationCenterY) {
	}

	public void setScale(final float pScale) {
	}

	public void setScale(final float pScaleX, final float pScaleY) {
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
	}

	public void setAlpha(final float pAlpha) {
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setUserData(final Object pUserData) {
		this.mUserData = pUserData;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	/** The point given in scene coordinates, taken through the parents into this entity's own. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		// Only the offsets are undone here, while AndEngine also undoes each parent's rotation and
		// scale.
		float x = pX;
		float y = pY;
		for(Entity entity = this; entity != null; entity = entity.mParent) {
			x -= entity.mX;
			y -= entity.mY;
		}
		return new float[] {x, y};
	}

	public void onUpdate(final float pSecondsElapsed) {
		this.mEntityModifiers.removeIf(modifier -> modifier.onUpdate(pSecondsElapsed, this));
		for(int i = 0; i < this.mChildren.size(); i++) {
			this.mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
