/*
 * Box2D calls beginContact once when two fixtures start to touch. The listener reads each body's
 * type from its user data map and plays at most one of the static sounds held by beer. The bottle
 * is checked first, so ice striking the bottle plays the shake sound and no ice sound. Only the
 * start of a contact matters; the other callbacks do nothing.
 */
package com.prilevio.beer;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.HashMap;

/**
 * Plays a sound when two bodies begin to touch: the bottle's when one of them is the bottle, one
 * ice sound for ice on ice and another for ice on anything else. Each body's user data is a map
 * whose "type" is "wall", "beer", "ice" or "cover"; the sounds are beer's.
 */
public class WorldContact implements ContactListener {
	private final beer mGame;

	public WorldContact(final beer pGame) {
		this.mGame = pGame;
	}

	@Override
	public void beginContact(final Contact pContact) {
		final String typeA = type(pContact.getFixtureA());
		final String typeB = type(pContact.getFixtureB());
		if ("beer".equals(typeA) || "beer".equals(typeB)) {
			beer.sBeerShakeSound.play();
		} else if ("ice".equals(typeA) && "ice".equals(typeB)) {
			beer.sIceSound.play();
		} else if ("ice".equals(typeA) || "ice".equals(typeB)) {
			beer.sIce2Sound.play();
		}
	}

	@SuppressWarnings("unchecked")
	private static String type(final Fixture pFixture) {
		// Every body in the world must carry such a map: other user data throws ClassCastException
		// here, and no user data throws NullPointerException.
		return ((HashMap<String, String>) pFixture.getBody().getUserData()).get("type");
	}

	@Override
	public void endContact(final Contact pContact) {
	}

	@Override
	public void preSolve(final Contact pContact, final Manifold pOldManifold) {
	}

	@Override
	public void postSolve(final Contact pContact, final ContactImpulse pImpulse) {
	}
}
