// AndEngine GLES1 stand-in: a scene for a menu.
package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;

public class MenuScene extends Scene {
	public MenuScene(final Camera pCamera) {
	}
}
