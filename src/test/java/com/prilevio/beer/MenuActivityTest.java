/*
 * Robolectric tests for the menu activity and for the exit board it shares with the game. Each
 * test starts the app through Play.launch, taps at camera pixels and advances the looper. It then
 * checks views, scene children, board positions and the intents that were started. Fields are read
 * by reflection, and MenuActivity.adView is static, so its state is whatever the most recently
 * launched menu set.
 */
package com.prilevio.beer;

import static com.prilevio.beer.Play.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.security.Permission;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	/**
	 * Camera pixels of the exit and play buttons, which share the row at y 515.
	 */
	private static final float EXIT_X = 140, PLAY_X = 340, BUTTONS_Y = 515;

	@Test
	public void launcherOpensTheMenuWithBannerButtonsAndParkedBoard() {
		assertEquals(MenuActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.prilevio.beer").getComponent().getClassName());
		final MenuActivity menu = Play.launch().get();
		final Engine engine = menu.getEngine();
		// The camera is 800 px high, the frame that Play.tap scales touches from.
		assertEquals(800, engine.getCamera().getHeight(), 0);
		assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		final ViewGroup layout = (ViewGroup) MenuActivity.adView.getParent();
		// The render surface must be the layout's first child and the banner its second.
		assertSame(field(menu, "mRenderSurfaceView"), layout.getChildAt(0));
		assertSame(MenuActivity.adView, layout.getChildAt(1));
		assertEquals(View.VISIBLE, MenuActivity.adView.getVisibility());
		final Scene scene = engine.getScene();
		assertTrue(scene instanceof MenuScene && scene.getBackground() != null);
		assertSame(field(menu, "playbtn"), scene.getChild(0));
		assertSame(field(menu, "exitbtn"), scene.getChild(1));
		final ADBoard10 board = field(menu, "mADboard");
		// The board starts parked at y 1000, below the 800 px screen.
		assertEquals(1000, board.getY(), 0);
		assertFalse(ShadowLog.getLogsForTag("AndEngine").isEmpty());
	}

	@Test
	public void playHidesTheBannerStartsTheGameAndFinishesTheMenu() {
		final MenuActivity menu = Play.launch().get();
		Play.tap(menu, PLAY_X, BUTTONS_Y);
		assertEquals(View.INVISIBLE, MenuActivity.adView.getVisibility());
		assertEquals(beer.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void exitAndBackSlideTheBoardsInAndOut() {
		final MenuActivity menu = Play.launch().get();
		final ADBoard10 board = field(menu, "mADboard");
		final Sprite exitBoard = field(board, "menuBoardSprite");
		Play.tap(menu, EXIT_X, BUTTONS_Y);
		Play.frames(1500);
		// After 1.5 s the board has slid to y 150 and the exit board sits flush with the bottom
		// edge; Back then slides both off again.
		assertEquals(150, board.getY(), 0);
		assertEquals(800 - exitBoard.getHeight(), exitBoard.getY(), 0);
		Play.back(menu);
		Play.frames(1500);
		assertEquals(1000, board.getY(), 0);
		assertEquals(800, exitBoard.getY(), 0);

		final beer game = Play.game().get();
		// In the game, Back alone brings the board in to the same place.
		Play.back(game);
		Play.frames(1500);
		assertEquals(150, ((ADBoard10) field(game, "mADboard")).getY(), 0);
	}

	@Test
	public void yesOnTheShownBoardExitsTheProcess() {
		final MenuActivity menu = Play.launch().get();
		assertEquals("ads/menuyes.png", ((TextureRegion) field(field(menu, "mADboard"), "mYesMenu")).getAssetPath());
		Play.tap(menu, EXIT_X, BUTTONS_Y);
		Play.frames(1500);
		final SecurityManager before = System.getSecurityManager();
		// Every permission is allowed except exit, which throws, so the System.exit call becomes
		// an exception the test can catch; the previous manager is restored in finally for the
		// tests that follow.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(final Permission pPermission) {
			}

			@Override
			public void checkExit(final int pStatus) {
				throw new SecurityException("exit " + pStatus);
			}
		});
		try {
			// (230, 640) is taken to be the YES button on the board that is now shown.
			Play.tap(menu, 230, 640);
			fail("YES did not exit");
		} catch (final SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}

	@Test
	public void theAdOpensTheStorePageOfThePickedImage() {
		final String[] pages = {"jewels.world", "com.driftmaze.free", "com.racingmadness.fatal",
				"bubbles.bubbles", "com.stickmanfreekick.hero"};
		final MenuActivity menu = Play.launch().get();
		Play.tap(menu, EXIT_X, BUTTONS_Y);
		Play.frames(1500);
		Play.tap(menu, 240, 300);
		// The board's index is 1-based into the five store pages, so index 1 opens the first of
		// them.
		final int index = field(field(menu, "mADboard"), "index");
		final Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + pages[index - 1], store.getDataString());
	}
}
