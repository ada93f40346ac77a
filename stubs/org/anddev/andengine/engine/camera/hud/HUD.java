// AndEngine GLES1 stand-in: a scene fixed to the camera, updated and touched before the scene.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Extends Scene directly, whereas AndEngine's HUD extends CameraScene.
 */
public class HUD extends Scene {
}
