// AndEngine GLES1 stand-in: how the screen is kept on while the engine runs.
package org.anddev.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
