// AndEngine GLES1 stand-in: one sound loaded into a SoundManager's pool.
package org.anddev.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;

	public Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void play() {
		// Always plays with fixed volume, loop and rate; AndEngine plays with the sound's own
		// settings.
		this.mSoundManager.getSoundPool().play(this.mSoundID, 1, 1, 1, 0, 1);
	}
}
