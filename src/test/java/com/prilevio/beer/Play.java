/*
 * Test helpers that act as the launcher and the user. launch builds the menu from the package's
 * launch intent. game taps PLAY on the menu and builds the game activity from the intent it
 * started. tap, touch and back feed input into an activity. Time passes only through frames, which
 * idles the Robolectric main looper so the engine's posted frames run. listen swaps the game's
 * static sounds for recorders.
 */
package com.prilevio.beer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.audio.sound.Sound;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** What the tests do as the launcher and the player do: start, tap, wait. */
final class Play {
	private Play() {
	}

	static ActivityController<MenuActivity> launch() {
		// The flag is static and would carry over between tests, so it is cleared before every
		// launch.
		ADBoard10.isexitmenushowed = false;
		final Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.prilevio.beer");
		final ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, intent).setup();
		// One second of frames lets the menu's first updates run before a test taps.
		frames(1000);
		return menu;
	}

	/** The game as PLAY on the menu starts it; no frame has run yet. */
	static ActivityController<beer> game() {
		final MenuActivity menu = launch().get();
		tap(menu, 340, 515);
		// setup takes the game through create, start and resume, so it can be touched at once.
		return Robolectric.buildActivity(beer.class, shadowOf(menu).getNextStartedActivity()).setup();
	}

	/** From now on the game's sounds are written down here instead of played. */
	static List<String> listen() {
		final List<String> heard = new ArrayList<String>();
		beer.sBeerShakeSound = sound(heard, "shake");
		beer.sIceSound = sound(heard, "ice");
		beer.sIce2Sound = sound(heard, "ice2");
		// sBeerOpenSound cannot be assigned from here, unlike the other three, so it is set by
		// reflection.
		ReflectionHelpers.setStaticField(beer.class, "sBeerOpenSound", sound(heard, "open"));
		return heard;
	}

	private static Sound sound(final List<String> pHeard, final String pName) {
		// A null manager and an id of 0 are never used, because play is overridden and never
		// reaches the sound pool.
		return new Sound(null, 0) {
			@Override
			public void play() {
				pHeard.add(pName);
			}
		};
	}

	static void back(final Activity pActivity) {
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** A finger put down and lifted at a point given in camera pixels (480x800). */
	static void tap(final Activity pActivity, final float pX, final float pY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pX, pY);
		touch(pActivity, MotionEvent.ACTION_UP, pX, pY);
	}

	static void touch(final Activity pActivity, final int pAction, final float pX, final float pY) {
		final View view = field(pActivity, "mRenderSurfaceView");
		// Camera pixels are scaled to the view's size; on a 960x1600 view, a tap at (340, 515)
		// lands at (680, 1030).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction,
				pX * view.getWidth() / 480, pY * view.getHeight() / 800, 0));
	}

	static void frames(final long pMilliseconds) {
		// Robolectric advances its clock by that many milliseconds and runs every message due in
		// that time, so engine frames run only inside these calls.
		ShadowLooper.idleMainLooper(pMilliseconds, TimeUnit.MILLISECONDS);
	}

	static <T> T field(final Object pObject, final String pName) {
		return ReflectionHelpers.getField(pObject, pName);
	}
}
