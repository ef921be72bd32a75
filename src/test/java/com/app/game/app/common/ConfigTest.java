/*
 * Checks how Config counts unlocked levels on a fresh instance, and how DataSaver fills in a saved
 * file that lists fewer levels than the game has.
 */
package com.app.game.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.game.engine.core.storage.DataSaver;

import org.junit.Test;

/** Config's rules and its reading through DataSaver; no natives needed. */
public class ConfigTest {

	@Test
	public void totalLevelUnlockCountsOnlyTheOpenRunFromLevelZero() {
		Config config = new Config();
		// A fresh config opens only level 0.
		assertEquals(1, config.totalLevelUnlock());
		config.setLockLevel(1, false);
		config.setLockLevel(3, false);
		// Level 3 is open but not counted: the count stops at locked level 2.
		assertEquals(2, config.totalLevelUnlock());
	}

	@Test
	public void aShortSavedListIsPaddedWithLockedLevels() {
		Gdx.files = new LwjglFiles();
		// false marks a level as open, so this file opens levels 0 and 1.
		Gdx.files.local("configtest/config").writeString("{starLevel:[false,false]}", false);
		DataSaver<Config> saver = new DataSaver<Config>(Config.class, "configtest/config");
		saver.load();
		assertFalse(saver.get().isLockLevel(1));
		// Levels past the file's list, up to 165, read as locked.
		assertTrue(saver.get().isLockLevel(2) && saver.get().isLockLevel(165));
	}
}
