// AndEngine GLES1 Box2D extension stand-in: fixture definitions and line bodies.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction, false, (short) 1, (short) -1, (short) 0);
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	/** A static body along the line, its points taken in pixels. */
	public static Body createLineBody(final PhysicsWorld pPhysicsWorld, final Line pLine, final FixtureDef pFixtureDef) {
		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final Body body = pPhysicsWorld.createBody(new BodyDef());
		final EdgeShape edge = new EdgeShape();
		edge.set(pLine.getX() / ratio, pLine.getY() / ratio, pLine.getX2() / ratio, pLine.getY2() / ratio);
		pFixtureDef.shape = edge;
		body.createFixture(pFixtureDef);
		edge.dispose();
		return body;
	}
}
