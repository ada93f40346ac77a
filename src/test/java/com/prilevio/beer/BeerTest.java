/*
 * Robolectric tests that drive the beer game through Play the way a player would, then check its
 * state by reading private fields. Each test starts the game from the menu and advances the main
 * looper so engine frames run. It then inspects sprites, particle systems and the Box2D World
 * taken out of the physics world wrapper. Body positions are turned back into pixels by
 * multiplying by 32, the ratio the game's bodies are built with.
 */
package com.prilevio.beer;

import static com.prilevio.beer.Play.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BeerTest {
	/**
	 * Camera pixels, in the 480x800 frame that Play.tap scales from, where a tap is taken to land
	 * on the bottle.
	 */
	private static final float BOTTLE_X = 240, BOTTLE_Y = 500;

	private static World world(final beer pGame) {
		// The World sits inside the physics world wrapper, so it is reached by reflection in two
		// steps.
		return field(field(pGame, "mPhysicsWorld"), "mWorld");
	}

	@SuppressWarnings("unchecked")
	private static String type(final Body pBody) {
		return ((Map<String, String>) pBody.getUserData()).get("type");
	}

	/**
	 * Top speed among ice bodies, in metres per second; with no ice this is 0, so an empty world
	 * counts as settled.
	 */
	private static float fastestIce(final Array<Body> pBodies) {
		float fastest = 0;
		for (final Body body : pBodies) {
			if (type(body).equals("ice")) {
				fastest = Math.max(fastest, body.getLinearVelocity().len());
			}
		}
		return fastest;
	}

	@Test
	public void gameStartsWithTheBottleRisenAndTheIceAtRestInsideTheWalls() {
		final beer game = Play.game().get();
		Play.frames(8000);
		final Sprite fist = field(game, "mFist");
		assertEquals(300, fist.getY(), 0);
		final Array<Body> bodies = new Array<Body>();
		world(game).getBodies(bodies);
		// The ice falls at random places, and a heap may slip for a few seconds more before it settles.
		for (int second = 0; second < 20 && fastestIce(bodies) >= 0.5f; second++) {
			Play.frames(1000);
		}
		// The loop above gives at most 20 extra seconds; the assertion fails if any ice still
		// moves at 0.5 m/s or more.
		assertTrue("ice still moving", fastestIce(bodies) < 0.5f);
		final Map<String, Integer> count = new HashMap<String, Integer>();
		for (final Body body : bodies) {
			count.merge(type(body), 1, Integer::sum);
			// Body positions are centres, so the bottle's x must equal the sprite's left edge plus
			// half its width.
			final float x = body.getPosition().x * 32, y = body.getPosition().y * 32;
			if (type(body).equals("beer")) {
				assertEquals(fist.getX() + fist.getWidth() / 2, x, 0.01);
				assertEquals(300 + fist.getHeight() / 2, y, 0.01);
			} else if (type(body).equals("ice")) {
				// A loose box around the 480x800 camera, with 50 px of slack at each side and 22
				// px below the bottom.
				assertTrue("ice at " + x + "," + y, x > -50 && x < 530 && y > 0 && y < 822);
			}
		}
		// Exact counts per type: four walls, one bottle and 28 pieces of ice.
		assertEquals(Map.of("wall", 4, "beer", 1, "ice", 28), count);
	}

	@Test
	public void tappingTheBottlePopsTheCap() {
		final beer game = Play.game().get();
		Play.frames(2000);
		// The recorders are installed after start-up so they replace the game's sounds; exactly
		// one "open" means the tap played nothing else.
		final List<String> heard = Play.listen();
		Play.tap(game, BOTTLE_X, BOTTLE_Y);
		assertEquals(List.of("open"), heard);
		assertFalse(((Sprite) field(game, "mCoverSprite")).isVisible());
		final ParticleSystem foam = field(game, "beerParticleSystem");
		assertTrue(foam.isParticlesSpawnEnabled() && foam.isVisible());
		final Array<Body> bodies = new Array<Body>();
		world(game).getBodies(bodies);
		final Body cap = bodies.select(body -> type(body).equals("cover")).iterator().next();
		// Pixel y grows downward and body y is pixel y over 32, so a velocity of -33 throws the
		// cap up the screen while it spins at 5.5 rad/s.
		assertEquals(-33, cap.getLinearVelocity().y, 1e-4);
		assertEquals(5.5f, cap.getAngularVelocity(), 1e-4);
		final Scene scene = game.getEngine().getScene();
		// The cap's sprite is taken to be the scene's last child, so it must be attached after
		// everything else.
		final Entity capSprite = scene.getChild(scene.getChildCount() - 1);
		final float startY = capSprite.getY();
		// 100 ms of frames must both move and turn the sprite, which shows that it follows the
		// cap's body.
		Play.frames(100);
		assertTrue(capSprite.getY() != startY && capSprite.getRotation() != 0);
	}

	@Test
	public void aTapElsewhereResetsTheBottleOnlyOnceTheCapIsOff() {
		final beer game = Play.game().get();
		Play.frames(2000);
		final Sprite fist = field(game, "mFist");
		final Sprite cover = field(game, "mCoverSprite");
		// A tap away from the bottle while the cap is still on must change nothing.
		Play.tap(game, 40, 100);
		Play.frames(100);
		assertEquals(300, fist.getY(), 0);
		assertTrue(cover.isVisible());

		Play.tap(game, BOTTLE_X, BOTTLE_Y);
		// The count is set directly so the check below shows that the reset clears it to 0.
		ReflectionHelpers.setField(game, "mShakeCount", 3);
		Play.tap(game, 40, 100);
		final ParticleSystem foam = field(game, "beerParticleSystem");
		assertFalse(foam.isParticlesSpawnEnabled() || foam.isVisible());
		assertTrue(cover.isVisible());
		assertEquals(0, (int) field(game, "mShakeCount"));
		Play.frames(50);
		// 50 ms after the reset the bottle has dropped below 600 px, and after a further second it
		// is back at 300.
		assertTrue(fist.getY() > 600);
		Play.frames(1000);
		assertEquals(300, fist.getY(), 0);
	}

	@Test
	public void tiltSteersGravityAShakeCountsOnceIn08SecondsAndAPausedGameHearsNothing() throws Exception {
		final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		final ActivityController<beer> controller = Play.game();
		final beer game = controller.get();
		// Gravity x must be -4 times the reading's x, and gravity y stays 19.6133, twice standard
		// gravity. The jump to 40,40 at 650 ms counts as a shake, and the swing back 150 ms later
		// adds none. The next jump, 1150 ms after the first, counts again.
		final float[][] readings = {{2, 0, 9.8f}, {40, 40, 9.8f}, {2, 0, 9.8f}, {2, 0, 9.8f}, {40, 40, 9.8f}};
		final long[] after = {500, 150, 150, 1000, 150};
		final int[] shakes = {0, 1, 1, 1, 2};
		for (int i = 0; i < readings.length; i++) {
			Thread.sleep(after[i]); // the shake rule reads the wall clock, its timer the engine's
			Play.frames(after[i]);
			read(sensors, readings[i]);
			assertEquals(shakes[i], (int) field(game, "mShakeCount"));
			assertEquals(-4 * readings[i][0], world(game).getGravity().x, 1e-4);
			assertEquals(19.6133f, world(game).getGravity().y, 1e-4);
		}
		controller.pause();
		read(sensors, new float[] {-3, 0, 9.8f});
		// While paused, the reading of -3 would have given 12, so gravity x keeps the -160 set by
		// the last reading of 40.
		assertEquals(-160, world(game).getGravity().x, 1e-4);
	}

	private static void read(final SensorManager pSensors, final float[] pValues) {
		// Delivers one accelerometer event to every listener registered with the shadow sensor
		// manager.
		shadowOf(pSensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(pSensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(pValues).setTimestamp(1).build());
	}
}
