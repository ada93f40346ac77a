/*
 * Runs a portrait toy scene on AndEngine with Box2D physics; the base activity calls onLoadEngine,
 * onLoadResources, onLoadScene and onLoadComplete in that order to set up the camera, textures,
 * sounds and world. The scene builds an invisible wall box and the mFist sprite with a cap as its
 * child. It also adds a hidden particle fountain and an update handler that drops ice cubes until
 * 28 exist. Tapping mFist while closed flings off a physical cap and starts the particles, and a
 * later tap restores it. Accelerometer tilt steers sideways gravity, and sharp jolts raise a
 * throttled shake counter.
 */
package com.prilevio.beer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.GravityInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

public class beer extends BaseGameActivity implements IAccelerometerListener,
		Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {
	/**
	 * Fixed 480×800 world size; RatioResolutionPolicy scales it to the screen at this aspect, and
	 * the wall box and spawn ranges are laid out from these two numbers.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	/**
	 * At most 150 live particles, spawned at a random rate between 20 and 25 per second while
	 * spawning is enabled.
	 */
	private static final int PARTICLES_MAX = 150;
	private static final float RATE_MIN = 20;
	private static final float RATE_MAX = 25;

	/**
	 * Reassigned for each image in onLoadResources, so after loading it refers only to the last
	 * texture; each region keeps a reference to its own texture.
	 */
	private Texture mBitmapTextureAtlas;
	private TextureRegion mBackGroundTextureRegion;
	private TextureRegion mFistTextureRegion;
	private TextureRegion mCoverTextureRegion;
	private TextureRegion mCoverOpenTextureRegion;
	private TextureRegion mIce1TextureRegion;
	private TextureRegion mIce2TextureRegion;
	private TextureRegion mParticleTextureRegion;
	private Camera mCamera;
	private ParticleSystem beerParticleSystem;
	private Scene mScene;
	private Sprite mCoverSprite;
	private Sprite mBackground;
	private PhysicsWorld mPhysicsWorld;
	private Sprite mFist;
	/**
	 * Collision category bits: walls are 1 and objects 2, and the mask 3 lets every fixture built
	 * from these defs collide with both kinds.
	 */
	private static final short WALL = 1;
	private static final short OBJECT = 2;
	private static final short MASK = WALL | OBJECT;
	/**
	 * Arguments are density 5, elasticity 0.5, friction 1, not a sensor, category OBJECT, mask
	 * both, group 0.
	 */
	private static final FixtureDef OBJECT_COVER_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(5f, 0.5f, 1f, false, OBJECT, MASK, (short) 0);
	/**
	 * Density 0 with bounce 0.3 and friction 0.1, used for the static line bodies built in
	 * drawLine.
	 */
	private static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(0, 0.3f, 0.1f, false, WALL, MASK, (short) 0);
	private ContactListener mContactListener;
	private HUD hud;
	private ADBoard10 mADboard;
	/**
	 * Time and axis values of the last accelerometer sample used for shake detection; only samples
	 * more than 100 ms apart update them.
	 */
	private long lastShakeTime = 0;
	private float lastShakeX, lastShakeY, lastShakeZ = 0;
	/**
	 * Public and static, so these sounds are reachable without an instance of this activity.
	 */
	public static Sound sBeerShakeSound;
	private static Sound sBeerOpenSound;
	public static Sound sIceSound;
	public static Sound sIce2Sound;
	private int mShakeCount = 0;
	private boolean mShakeCounted = false;
	private PhysicsEditorShapeLibrary physicsEditorShapeLibrary;
	private Random mRandom = new Random();
	/**
	 * Set by popCover and cleared by reshowbeer; both touch handlers branch on it.
	 */
	private boolean mCoverOpened = false;
	/**
	 * Static field reassigned to a fresh HashMap before each body is tagged, so each body ends up
	 * holding its own map with a single "type" entry.
	 */
	private static HashMap<String, String> userData;
	/**
	 * Number of ice cubes spawned so far; the scene update handler stops adding at 28.
	 */
	private int iceCount = 0;
	int jjj = 1;

	/**
	 * Places the 600×128 panel at y = 1000, below the 800-pixel camera, so it starts off screen;
	 * the camera then draws this HUD over the scene.
	 */
	private void createHUD() {
		hud = new HUD();
		mADboard = new ADBoard10(0, 0, 600, 128);
		mADboard.setPosition(0, 1000);
		mADboard.init(hud, mEngine, this);
		hud.attachChild(mADboard);
		mCamera.setHUD(hud);
	}

	/**
	 * Does not call super, so the back key runs mADboard.show() instead of the default behaviour
	 * of finishing the activity.
	 */
	@Override
	public void onBackPressed() {
		mADboard.show();
	}

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsSound(true);
		// Touch events are delivered on the update thread, the same one that steps the physics
		// world, so the touch handlers can create bodies and connectors without racing the
		// simulation.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		// Each image is placed at (0, 0) of its own Texture, which is loaded into the texture
		// manager before the atlas field is reused for the next image.
		TextureRegionFactory.setAssetBasePath("gfx/");
		this.mBitmapTextureAtlas = new Texture(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mBackGroundTextureRegion = TextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		/* fist */
		this.mBitmapTextureAtlas = new Texture(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFistTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "fist.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		/* cover */
		this.mBitmapTextureAtlas = new Texture(128, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mCoverTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "cover.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		/* coveropen */
		this.mBitmapTextureAtlas = new Texture(128, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mCoverOpenTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "coveropen.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		/* Particle */
		this.mBitmapTextureAtlas = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mParticleTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "p.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		/* mIceTextureRegion */
		this.mBitmapTextureAtlas = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIce1TextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "ice1.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mIce2TextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "ice2.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		/* body */
		physicsEditorShapeLibrary = new PhysicsEditorShapeLibrary();
		// Shape definitions read here are used later by createBody for the "fist", "coveropen",
		// "ice1" and "ice2" bodies.
		physicsEditorShapeLibrary.open(this, "shape/shape.xml");

		final SoundManager soundManager = new SoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		// If a load throws, the error is only logged, and that sound and the ones after it in this
		// block stay unassigned.
		try {
			sBeerOpenSound = SoundFactory.createSoundFromAsset(soundManager, this,
					"beeropen.ogg");
			sBeerShakeSound = SoundFactory.createSoundFromAsset(soundManager, this,
					"beershake.ogg");
			sIceSound = SoundFactory.createSoundFromAsset(soundManager, this,
					"ice.ogg");
			sIce2Sound = SoundFactory.createSoundFromAsset(soundManager, this,
					"ice2.ogg");

		} catch (final IOException e) {
			Debug.e(e.toString());
		}

	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene = new Scene(2);
		this.mScene.setBackground(new ColorBackground(1f, 1f, 1f));
		mScene.setOnSceneTouchListener(this);
		// A gravity of 19.6133 is twice standard gravity and points down the screen (+y); the
		// false flag keeps bodies from sleeping, and onAccelerometerChanged later replaces only
		// the x component.
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, 19.6133f), false);
		/* 畫4條 boundary */
		drawLine(-50, -400, -50, CAMERA_HEIGHT + 22);
		// Together the walls enclose x from -50 to 530 and y from -400 to 822, which is wider than
		// the camera and reaches 400 above it, so ice spawned above the screen stays inside.
		drawLine(CAMERA_WIDTH + 50, -400, CAMERA_WIDTH + 50, CAMERA_HEIGHT + 22);
		drawLine(-50, -400, CAMERA_WIDTH + 50, -400);
		drawLine(-50, CAMERA_HEIGHT + 22, CAMERA_WIDTH + 50, CAMERA_HEIGHT + 22);
		/* 背景 */
		mBackground = new Sprite(0, 0, mBackGroundTextureRegion);
		mScene.attachChild(mBackground);
		/* 酒瓶 */
		this.mFist = new Sprite(0, 0, this.mFistTextureRegion);
		// Centred horizontally at y = 300; the modifier then animates y from 800 (the bottom edge)
		// up to 300 over 0.8 s with a strong ease-out.
		this.mFist.setPosition((CAMERA_WIDTH - this.mFist.getWidth()) * 0.5f,
				300);
		this.mFist.registerEntityModifier(new MoveModifier(0.8f,
				this.mFist.getX(), this.mFist.getX(), CAMERA_HEIGHT,
				this.mFist.getY(), EaseStrongOut.getInstance()));
		Body body_fist = this.physicsEditorShapeLibrary.createBody("fist",
				this.mFist, this.mPhysicsWorld);
		userData = new HashMap<String, String>();
		userData.put("type", "beer");
		body_fist.setUserData(userData);
		mScene.attachChild(mFist);
		mScene.registerTouchArea(mFist);
		/* 酒瓶蓋 */
		this.mCoverSprite = new Sprite(53, 3, this.mCoverTextureRegion);
		// As a child, the cap sits at (53, 3) in mFist's local coordinates and follows its
		// movement.
		mFist.attachChild(mCoverSprite);
		/* 粒子 */
		beerParticleSystem = popbeerParticle();
		// The system was built after mFist was placed, because its emitter y is read from mFist's
		// y at that moment; it stays hidden and does not spawn until popCover.
		beerParticleSystem.setVisible(false);
		beerParticleSystem.setParticlesSpawnEnabled(false);
		mScene.attachChild(beerParticleSystem);
		/* 圖層 */
		createHUD();
		// Registering the world as an update handler steps the simulation every frame.
		this.mScene.registerUpdateHandler(this.mPhysicsWorld);
		mScene.setOnAreaTouchListener(this);

		/* 碰撞 */
		mContactListener = new WorldContact(this);
		// Contact callbacks go to WorldContact, which receives this activity.
		mPhysicsWorld.setContactListener(mContactListener);

		this.mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			// Adds one cube per frame until 28 exist, with x in 20..349 and y in -300..-101, above
			// the visible area but inside the wall box.
			@Override
			public void onUpdate(float pSecondsElapsed) {
				/* 新增冰塊直到滿 */
				if (iceCount < 28) {
					iceCount++;
					addIce(mRandom.nextInt(CAMERA_WIDTH - 150) + 20,
							mRandom.nextInt(200) - 300);
				}
			}
		});
		return mScene;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Any press on a registered area is consumed, but only a press on mFist while the cap is
		// on pops it; move and up events return false.
		boolean catchtouch = false;
		if (pSceneTouchEvent.isActionDown()) {
			if (pTouchArea.equals(mFist) && !mCoverOpened) {
				popCover();
			}
			catchtouch = true;
		}
		return catchtouch;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent sceneTouchEvent) {
		// Touches are ignored until onLoadScene has built the world; after that, any press is
		// consumed, and a press made while the cap is off resets the scene.
		if (mPhysicsWorld != null) {
			if (sceneTouchEvent.isActionDown()) {
				if (mCoverOpened) {
					reshowbeer();
				}
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		final long currentTime = System.currentTimeMillis();
		// Tilt steers sideways gravity: an x reading of 2 gives gravity (-8, 19.6133). The vector
		// is taken from the pool and returned to it right after use.
		final Vector2 gravity = Vector2Pool.obtain(
				-pAccelerometerData.getX() * 4, 19.6133f);
		this.mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
		// A sample is skipped entirely unless more than 100 ms have passed since the last
		// processed one, so diffTime is always over 100 and the division never has a zero divisor.
		if (currentTime - this.lastShakeTime > 100) {
			final long diffTime = (currentTime - this.lastShakeTime);
			this.lastShakeTime = currentTime;
			final float x = pAccelerometerData.getX();
			final float y = pAccelerometerData.getY();
			final float z = pAccelerometerData.getZ();

			// Speed is the change in x+y+z per millisecond times 10000, so passing 1000 needs a
			// change above 0.1 per ms; for example, a sum going from 9.8 to 22 over 120 ms gives
			// 12.2 / 120 * 10000 ≈ 1017, which counts.
			final float speed = Math.abs(x + y + z - this.lastShakeX
					- this.lastShakeY - this.lastShakeZ)
					/ diffTime * 10000;

			if (speed > 1000) {
				// Counts at most one shake per 0.8 s. The timer clears mShakeCounted, and
				// mShakeCount is reset only in reshowbeer.
				if (!mShakeCounted) {
					mShakeCounted = true;
					mShakeCount++;
					this.getEngine().registerUpdateHandler(
							new TimerHandler(0.8f, new ITimerCallback() {
								@Override
								public void onTimePassed(
										TimerHandler pTimerHandler) {
									mShakeCounted = false;
								}
							}));
				}
			}
			this.lastShakeX = x;
			this.lastShakeY = y;
			this.lastShakeZ = z;
		}
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();

		// The sensor is enabled only while the game is running, so tilts and shakes are not
		// received while it is paused.
		enableAccelerometerSensor(this);
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();

		disableAccelerometerSensor();
	}

	/**
	 * Hides the child cap and puts a free physics cap at the same screen spot, mFist's position
	 * plus (51, 3); the connector makes the sprite follow its body's position and rotation.
	 */
	private void popCover() {
		userData = new HashMap<String, String>();
		sBeerOpenSound.play();
		this.mCoverSprite.setVisible(false);
		final Sprite coveropen = new Sprite(this.mFist.getX() + 51,
				this.mFist.getY() + 3, this.mCoverOpenTextureRegion);
		this.mScene.attachChild(coveropen);
		final Body coveropenbody = this.physicsEditorShapeLibrary.createBody(
				"coveropen", coveropen, this.mPhysicsWorld);
		userData.put("type", "cover");
		coveropenbody.setUserData(userData);

		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				coveropen, coveropenbody, true, true));

		// A random sideways speed of -4..4, an upward speed of 33 (negative y is up) and a spin of
		// 5.5 rad/s fling the cap away before gravity brings it down.
		float xforce = this.mRandom.nextInt(9) - 4;
		coveropenbody.setAngularVelocity(5.5f);
		Vector2 vec = Vector2Pool.obtain(xforce, -33f);
		coveropenbody.setLinearVelocity(vec);
		Vector2Pool.recycle(vec);

		// Spawning and visibility are switched on together here and switched off together in
		// reshowbeer.
		this.beerParticleSystem.setParticlesSpawnEnabled(true);
		this.beerParticleSystem.setVisible(true);
		mCoverOpened = true;
	}

	private ParticleSystem popbeerParticle() {
		// The emitter sits at x = 480 / 2 - 26 = 214, 15 pixels above mFist's current y.
		final IParticleEmitter particleEmitter = new PointParticleEmitter(
				this.mEngine.getCamera().getWidth() / 2 - 26,
				this.mFist.getY() - 15);
		final ParticleSystem particleSystem = new ParticleSystem(
				particleEmitter, RATE_MIN, RATE_MAX, PARTICLES_MAX,
				this.mParticleTextureRegion);

		// A destination factor of GL_ONE makes overlapping particles brighten additively.
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Particles start moving up at 100 to 180 px/s with slight sideways drift, at alpha 0.8,
		// tilted up to 20 degrees either way and tinted yellow.
		particleSystem.addParticleInitializer(new VelocityInitializer(-5, 5,
				-100, -180));
		particleSystem.addParticleInitializer(new AlphaInitializer(0.8f));
		particleSystem.addParticleInitializer(new RotationInitializer(-20, 20));
		particleSystem.addParticleInitializer(new ColorInitializer(1f, 0.84f,
				0.04f));
		// A downward acceleration of 100, with a random sideways part of -8..8, curves each
		// particle back down like a fountain.
		final GravityInitializer gravityInitializer = new GravityInitializer();
		gravityInitializer.setAccelerationY(100f);
		gravityInitializer.setAccelerationX(-8, 8);
		particleSystem.addParticleInitializer(gravityInitializer);

		// Each particle lives 8 s and shrinks from scale 2 to 1 over its first 6 s, and its alpha
		// goes from 0.8 to 1 between 6 and 7 s.
		particleSystem.addParticleModifier(new ExpireModifier(8f));
		particleSystem.addParticleModifier(new ScaleModifier(2.0f, 1f, 0, 6f));
		particleSystem.addParticleModifier(new AlphaModifier(0.8f, 1, 6, 7));

		return particleSystem;
	}

	private void rotateBeer() {
		// The pivot is at the bottom edge, so the wobble rocks the sprite about its base; clearing
		// first removes any running slide. The sequence tilts 0 → 4 → -4 → 0 degrees over 0.4 s.
		this.mFist.setRotationCenterY(this.mFist.getHeight());
		this.mFist.clearEntityModifiers();
		this.mFist
				.registerEntityModifier(new SequenceEntityModifier(
						new RotationModifier(0.1f, 0, 4), new RotationModifier(
								0.2f, 4, -4), new RotationModifier(0.1f, -4, 0)));
	}

	/**
	 * Reverses the visible state set by popCover, replays the slide from the bottom edge up to y =
	 * 300, and clears the open flag and the shake count.
	 */
	private void reshowbeer() {
		this.beerParticleSystem.setParticlesSpawnEnabled(false);
		this.beerParticleSystem.setVisible(false);
		this.mCoverSprite.setVisible(true);
		this.mFist.registerEntityModifier(new MoveModifier(0.8f,
				this.mFist.getX(), this.mFist.getX(), CAMERA_HEIGHT,
				300, EaseStrongOut.getInstance()));
		mCoverOpened = false;
		mShakeCount = 0;
	}

	private void drawLine(final float pX1, final float pY1, final float pX2,
			final float pY2) {
		// Each wall is an invisible Line backed by a static line body built with WALL_FIXTURE_DEF
		// and typed "wall"; the connector's false flags mean the line is never moved or rotated by
		// its body.
		final Line bodyLine = new Line(pX1, pY1, pX2, pY2);
		userData = new HashMap<String, String>();
		userData.put("type", "wall");
		final Body lb = PhysicsFactory.createLineBody(mPhysicsWorld, bodyLine,
				WALL_FIXTURE_DEF);
		lb.setUserData(userData);
		bodyLine.setVisible(false);

		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				bodyLine, lb, false, false));

		mScene.attachChild(bodyLine);
	}

	private void addIce(final float pX, final float pY) {
		// Picks one of two cube images and shapes with equal odds; the sprite's user data holds
		// its Body, while the body holds a map typed "ice".
		final Body body;
		userData = new HashMap<String, String>();
		Sprite ice;
		if (this.mRandom.nextBoolean()) {
			ice = new Sprite(pX, pY, this.mIce1TextureRegion);
			body = this.physicsEditorShapeLibrary.createBody("ice1", ice,
					this.mPhysicsWorld);
		} else {
			ice = new Sprite(pX, pY, this.mIce2TextureRegion);
			body = this.physicsEditorShapeLibrary.createBody("ice2", ice,
					this.mPhysicsWorld);
		}
		ice.setUserData(body);
		// An impulse of (0, 100) at the centre pushes each new cube downward as it spawns.
		Vector2 vec = Vector2Pool.obtain(0, 100);
		body.applyLinearImpulse(vec, body.getWorldCenter(), true);
		Vector2Pool.recycle(vec);
		userData.put("type", "ice");
		body.setUserData(userData);

		this.mScene.attachChild(ice);

		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(ice,
				body, true, true));
	}
}
