/*
 * Checks WorldContact in two ways. The first runs a real game for six seconds, during which all
 * three sounds must be heard. The second steps two overlapping dynamic boxes once in a bare Box2D
 * world and compares what Play.listen recorded for each pair of types.
 */
package com.prilevio.beer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorldContactTest {
	@Test
	public void iceFallingOnTheBottleOnIceAndOnTheWallsIsHeard() {
		Play.game();
		final List<String> heard = Play.listen();
		Play.frames(6000);
		assertTrue(heard.toString(), heard.containsAll(List.of("shake", "ice", "ice2")));
	}

	@Test
	public void eachPairOfBodiesPlaysItsOwnSound() {
		assertEquals(List.of("shake"), collide("ice", "beer"));
		assertEquals(List.of("ice"), collide("ice", "ice"));
		assertEquals(List.of("ice2"), collide("wall", "ice"));
		// Cover and wall involve neither the bottle nor ice, so nothing is heard.
		assertEquals(List.of(), collide("cover", "wall"));
	}

	/** Two boxes of the given types laid over each other, and what is heard when the world steps. */
	private static List<String> collide(final String pTypeA, final String pTypeB) {
		final World world = new World(new Vector2(), false);
		// A null game is enough here, because beginContact uses only beer's static sounds.
		world.setContactListener(new WorldContact(null));
		final List<String> heard = Play.listen();
		for (final String type : new String[] {pTypeA, pTypeB}) {
			final BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyDef.BodyType.DynamicBody;
			final Body body = world.createBody(bodyDef);
			final PolygonShape box = new PolygonShape();
			box.setAsBox(1, 1);
			// Both 2x2 m boxes sit at the origin, so they overlap and the first step reports
			// exactly one contact begun between them.
			body.createFixture(box, 1);
			final Map<String, String> userData = new HashMap<String, String>();
			userData.put("type", type);
			body.setUserData(userData);
		}
		world.step(1 / 60f, 8, 3);
		// Frees the world's native memory; the recorded list outlives it.
		world.dispose();
		return heard;
	}
}
