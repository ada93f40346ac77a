/*
 * Builds an exit confirmation board and a randomly chosen promo image, both drawn on the game HUD.
 * After construction, init must run once to fill a shared 1024×1024 texture and attach the
 * sprites, and only then may show be called. Each show call uses the static flag to toggle both
 * parts: the board slides up from below the 800 px camera over a stretched background, and this
 * rectangle, which carries the promo sprite, slides from y 1000 to 150. The next call reverses
 * both. Releasing the yes button ends the process, and releasing the promo opens a store link
 * paired with the chosen image.
 */
package com.prilevio.beer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

public class ADBoard10 extends Rectangle{
	/**
	 * Static, so every instance in the process shares one shown/hidden state; show reads it to
	 * choose which way to toggle.
	 */
	static public boolean isexitmenushowed=false;
	private Engine mEngine;
	private Context mContext;
	private HUD hud;
	private Sprite menuBoardSprite, menuYesSprite, menuNoSprite, menuBKSprite;
	private TextureRegion mExitBoardMenu, mBKMenu, mYesMenu, mNoMenu, mStoreRegion, mADRegion;
	private Texture mTexture;
	private int PADDING = 16;
	private int index;
	private Random mRandom;
	public ADBoard10(float px, float py, float pWidth, float pHeight) {
		super(px, py, pWidth, pHeight);
		// Only the rectangle's own fill is hidden; the rectangle serves as the moving parent of
		// the promo sprite.
		this.setAlpha(0);
	}

	public void init(HUD phud, Engine pEngine, Context pContext){
		this.hud = phud;
		this.mEngine = pEngine;
		this.mContext = pContext;
		// Seeded from the clock, so the pick varies between launches; nextInt(5) gives 0 to 4,
		// making index 1 to 5, and clickAD reuses it so the link matches the image.
		this.mRandom = new Random(System.currentTimeMillis());
		// pick one of the five ad images at random
		this.index = mRandom.nextInt(5)+1;
		TextureRegionFactory.setAssetBasePath("ads/");
		// Every region lives in this one atlas at fixed pixel offsets, so each image must fit its
		// slot: menubk.png starts at x 512 and menuyes.png at 570, which leaves menubk.png 58 px
		// of width.
		mTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mExitBoardMenu = TextureRegionFactory.createFromAsset(mTexture, mContext, "menuboard.png", 0, 0);
		mBKMenu = TextureRegionFactory.createFromAsset(mTexture, mContext, "menubk.png", 512, 0);
		mYesMenu = TextureRegionFactory.createFromAsset(mTexture, mContext, "menuyes.png", 570, 0);
		mNoMenu = TextureRegionFactory.createFromAsset(mTexture, mContext, "menuno.png", 688, 0);
		mStoreRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "store.png", 688, 128);
		
		switch(this.index){
		case 2: 
			mADRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "ad2.png", 0, 256);
			break;
		case 3: 
			mADRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "ad3.png", 0, 256);
			break;
		case 4: 
			mADRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "ad4.png", 0, 256);
			break;
		case 5: 
			mADRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "ad5.png", 0, 256);
			break;
		default:
			mADRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "ad1.png", 0, 256);
			break;
		}
		this.mEngine.getTextureManager().loadTexture(mTexture);
		menuBKSprite = new Sprite(10000, 10000, mBKMenu);
		hud.attachChild(menuBKSprite);
		menuBoardSprite = new Sprite(0, 0, mExitBoardMenu);
		// Its top edge starts at the camera's bottom, y 800, so the board stays out of view until
		// show slides it up.
		menuBoardSprite.setPosition(0,MenuActivity.CAMERA_HEIGHT);
		hud.attachChild(menuBoardSprite);
		menuYesSprite = new Sprite(0, 0, mYesMenu) {
			@Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            // The sprite grows 10% while pressed, and on release System.exit(0) ends the whole
	            // process; returning true claims every touch on it.
	            if(pSceneTouchEvent.isActionDown()) {
	                this.setScale(1.1f);
	            }
	            if(pSceneTouchEvent.isActionUp()) {
	            	this.setScale(1.0f);
	            	System.exit(0);
	            }
	            return true;
	        }
		};
		// The position is relative to the board, because the sprite becomes the board's child
		// below. It still needs its own HUD touch area, since attaching it does not give it touch
		// handling.
		menuYesSprite.setPosition(176, 9);
		hud.registerTouchArea(menuYesSprite);
		menuBoardSprite.attachChild(menuYesSprite);
		
		Sprite adSprite = new Sprite(0, 0, mADRegion){
			@Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	                this.setScale(1.1f);
	            }
	            if(pSceneTouchEvent.isActionUp()) {
	            	this.setScale(1.0f);
	            	clickAD(index);
	            }
	            return true;
	        }
		};
		adSprite.setPosition(0, 0);
		hud.registerTouchArea(adSprite);
		this.attachChild(adSprite);
		
		// Puts the store badge 210 px left of the promo's right edge and 69 px above its bottom; a
		// 480×128 image, for example, puts it at (270, 59).
		Sprite storeSprite = new Sprite(adSprite.getWidth() - 210, adSprite.getHeight() - 69, mStoreRegion);
		adSprite.attachChild(storeSprite);
	}
	// opens the store page of the advertised app
	private void clickAD(int index) {
		// If no installed app handles market: URIs, startActivity throws
		// ActivityNotFoundException.
		switch (index){
		case 2: 
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.driftmaze.free"));
			mContext.startActivity(intent);
			break;
		case 3: 
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.racingmadness.fatal"));
			mContext.startActivity(intent);
			break;
		case 4: 
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=bubbles.bubbles"));
			mContext.startActivity(intent);			
			break;
		case 5: 
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.stickmanfreekick.hero"));
			mContext.startActivity(intent);
			break;
		default:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=jewels.world"));
			mContext.startActivity(intent);
			break;
		}
	}
	private Intent intent;
	// toggles the exit menu and the ad board
	public void show() {
		if(!ADBoard10.isexitmenushowed){
			ADBoard10.isexitmenushowed=true;
			menuBKSprite.setPosition(-10,-10);
			menuBKSprite.setScaleCenter(0, 0);
			// Scaling from the top-left corner gives a drawn size of 500×820 whatever the image
			// size. Placed at (-10,-10), that spans x -10 to 490 and y -10 to 810, covering the
			// 480×800 camera with 10 px to spare on each side.
			menuBKSprite.setScale(500/menuBKSprite.getWidth(), 820/menuBKSprite.getHeight());
			menuBoardSprite.clearEntityModifiers();
			// Clearing first cancels a slide that is still running. The board then moves from y
			// 800 to 800 minus its height in one second, ending flush with the screen bottom,
			// while x stays unchanged.
			menuBoardSprite.registerEntityModifier(new MoveModifier(1, menuBoardSprite.getX(), menuBoardSprite.getX(),  MenuActivity.CAMERA_HEIGHT, MenuActivity.CAMERA_HEIGHT-menuBoardSprite.getHeight(), EaseStrongOut.getInstance()));
			showADBoard();
		}else{
			menuBKSprite.setScale(1);
			menuBKSprite.setPosition(-10000,-10000);
			menuBoardSprite.clearEntityModifiers();
			menuBoardSprite.registerEntityModifier(new MoveModifier(1, menuBoardSprite.getX(), menuBoardSprite.getX(),  MenuActivity.CAMERA_HEIGHT-menuBoardSprite.getHeight(),  MenuActivity.CAMERA_HEIGHT, EaseStrongOut.getInstance()));
			hideADBoard();
			ADBoard10.isexitmenushowed=false;
		}
	}
	private void showADBoard() {
		this.clearEntityModifiers();
		// Moves from y 1000, below the camera, up to 150 in one second; hideADBoard runs the same
		// path backwards.
		this.registerEntityModifier(new MoveModifier(1, this.getX(), this.getX(),  1000, 150, EaseStrongOut.getInstance()));
	}
	private void hideADBoard() {
		this.clearEntityModifiers();
		this.registerEntityModifier(new MoveModifier(1, this.getX(), this.getX(),  150, 1000, EaseStrongOut.getInstance()));
	}
}
