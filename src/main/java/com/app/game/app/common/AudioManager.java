/*
 * Static sound helpers gated on the player's sound setting, with the music hooks kept as empty
 * calls.
 */
package com.app.game.app.common;

import com.badlogic.gdx.audio.Sound;

/**
 * Plays the game's sounds as the config allows.
 */
public class AudioManager {

	public static void playSound(Sound sound) {
		// With sound off the call is dropped, not queued, so nothing plays later when sound is
		// switched back on.
		if (G.config.isSoundEnable())
			sound.play();
	}

	/**
	 * The game ships no music, so there is nothing to switch.
	 */
	public static void toogleMusic(boolean enable) {
	}

	/**
	 * The game ships no music, so there is nothing to dispose.
	 */
	public static void disposeMusic() {
	}
}
