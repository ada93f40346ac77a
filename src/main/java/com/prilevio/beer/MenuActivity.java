/*
 * Runs the menu screen on AndEngine's BaseGameActivity, whose callbacks come in order.
 * onLoadEngine sets up a 480×800 portrait camera, and onSetContentView stacks a banner ad view
 * over the render surface. onLoadResources then loads the button and background textures, and
 * onLoadScene builds the menu scene followed by the HUD holding the ADBoard10 panel. onAreaTouched
 * acts on release: the play button hides the banner, starts the beer activity and finishes this
 * one. The exit button, like the back key, toggles ADBoard10's exit panel.
 */
package com.prilevio.beer;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MenuActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener{
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	// ===========================================================
	// Constants
	// ===========================================================	
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	protected static final int MENU_PLAY = 0;
	protected static final int MENU_QUIT = MENU_PLAY + 1;
	// ===========================================================
	// Fields
	// ===========================================================

	protected Camera mCamera;
	
	private Sprite playbtn, exitbtn;

	private Texture mCircleTexture, mCrossTexture, mBackTexture;
	private TextureRegion mCircleTextureRegion, mCrossTextureRegion;
	protected TextureRegion mBackTextureRegion;
	
	private Texture mMenuTexture;
	protected TextureRegion mMenu1PTextureRegion;
	protected TextureRegion mMenu2PTextureRegion;
	protected TextureRegion mMenuQuitTextureRegion;
	private int mBrickCount=0;
	
	private PhysicsWorld mPhysicsWorld;
	private MenuScene mScene;
	/**
	 * Because this field is static, it is replaced each time onSetContentView runs, and the show
	 * and hide methods act on whichever view was created last.
	 */
	public static AdView adView;
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
	private Sprite mLogo;
	private HUD hud;
	private ADBoard10 mADboard;
	public void showBannerAds()
    {
        // Android views may only be changed on the UI thread. Touches arrive on the engine's
        // update thread (set in onLoadEngine), so the visibility change is posted with
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	
                adView.setVisibility(View.VISIBLE);
            }
        });
    }
    public void hideBannerAds() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {           	
                // INVISIBLE hides the banner but keeps its layout space, so the render surface is
                // not resized.
                adView.setVisibility(View.INVISIBLE);
            }
        });
    }
    @Override  
	protected void onSetContentView() {  
		
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(  
			FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT); 
		adView = new AdView(this); 
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.refreshDrawableState();
        adView.setVisibility(View.VISIBLE);
        
        // Start loading the ad in the background.
        adView.loadAd(new AdRequest.Builder().build());
        adView.setBackgroundColor(Color.TRANSPARENT);
        this.mRenderSurfaceView = new RenderSurfaceView(this);  
		this.mRenderSurfaceView.setRenderer(mEngine);  
		
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		// These params are copied from the surface params only to get a RelativeLayout object; the
		// size is overwritten below, and adding the ad view after the surface draws it on top.
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height =  RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		
		// Add the ad here!  
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);  
		relativeLayout.addView(adView, adViewLayoutParams);  
		
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);  
	}  
    private void createHUD(){
		hud = new HUD();
		// Placed at y 1000, below the 800 px camera, so the promo starts hidden; show slides it in
		// to y 150.
		mADboard = new ADBoard10(0, 0, 600, 128);
		mADboard.setPosition(0, 1000);
		// init attaches the menu background and board to the HUD before this rectangle is attached
		// on the next line, so the promo draws above them.
		mADboard.init(hud, mEngine, this);
		hud.attachChild(mADboard);
		mCamera.setHUD(hud);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
    @Override
	public void onBackPressed() { 
      // Overrides the default back action, which would finish the activity; each press toggles the
      // exit panel, so a second press closes it.
      mADboard.show();
      return;
    }
    @Override
	public Engine onLoadEngine() {

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		/* Create the engines options for the engine to be created. */
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		// Touch events are handled on the update thread, the same thread that moves entities, so
		// the handlers can change sprites directly.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		/* Keep the screen on while the engine runs. */
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		/* Create the engine from the options. */
		return new Engine(engineOptions);
	}
    
	

	@Override
	public void onLoadResources() {

		TextureRegionFactory.setAssetBasePath("gfx/");
		
		this.mMenuTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		this.mMenu1PTextureRegion = 
				TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "btn_play.png", 0, 0);
		this.mMenuQuitTextureRegion = 
				TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "btn_exit.png", 0, this.mMenu1PTextureRegion.getHeight() + this.mMenu1PTextureRegion.getHeight()
						+ this.mMenu1PTextureRegion.getHeight());
		this.mEngine.getTextureManager().loadTexture(this.mMenuTexture);
		
		this.mBackTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		this.mBackTextureRegion = TextureRegionFactory.createFromAsset(this.mBackTexture, this, "bk.png", 0, 0);
		
		this.mEngine.getTextureManager().loadTexture(this.mBackTexture);
		this.showBannerAds();
		
	}
	

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene = new MenuScene(this.mCamera);
				
		// A change rate of 0 and a parallax factor of 0.0 keep the background from ever scrolling,
		// so it acts as a static full-screen image.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 0);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.mBackTextureRegion)));
		
		this.mScene.setBackground(autoParallaxBackground);
		
		// The buttons sit 100 px to either side of centre at y 480. A 120 px wide play image gives
		// x (480 − 120) / 2 + 100 = 280, and an equally wide exit image gives 80.
		playbtn = new Sprite((CAMERA_WIDTH - this.mMenu1PTextureRegion.getWidth()) / 2 + 100, CAMERA_HEIGHT-320, this.mMenu1PTextureRegion);
		mScene.attachChild(playbtn);		
		mScene.registerTouchArea(playbtn);
		mScene.setOnAreaTouchListener(this);
		
		exitbtn = new Sprite((CAMERA_WIDTH - this.mMenuQuitTextureRegion.getWidth()) / 2 - 100, CAMERA_HEIGHT -320, this.mMenuQuitTextureRegion);
		mScene.attachChild(exitbtn);
		mScene.registerTouchArea(exitbtn);
		mScene.setOnAreaTouchListener(this);
		// The HUD is built last, once the engine and camera that ADBoard10.init and setHUD need
		// already exist.
		this.createHUD();
		return this.mScene;
	}

	@Override
	public void onLoadComplete() {		
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
	}

	

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		
		// Only release events act here. finish removes this menu, so pressing back in the game
		// does not return to it.
		if(pSceneTouchEvent.isActionUp() && pTouchArea.equals(playbtn)){
			this.hideBannerAds();
			final Intent intent = new Intent(MenuActivity.this, beer.class);
			startActivity(intent);
			finish();
		}
		if(pSceneTouchEvent.isActionUp() && pTouchArea.equals(this.exitbtn)){
			mADboard.show();
		}
		return false;
	}
	
}
