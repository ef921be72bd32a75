/*
 * Holds the player's saved settings and level progress, extending SavedData so the engine can
 * persist it. Sound, music, vibrate and vote flags all start enabled. Other state is an open
 * counter, a first-game flag, a mode value and a list of 166 lock flags, one per level.
 * Construction unlocks level 0 and locks the rest. loaded() tops a shorter list back up to 166
 * locked entries. totalLevelUnlock reads the list to count progress.
 */
package com.app.game.app.common;

import com.game.engine.core.value.IntValue;
import com.game.engine.core.storage.base.SavedData;

import java.util.ArrayList;

public class Config extends SavedData {

	private boolean soundEnable = true;
	private boolean musicEnable = true;
	private boolean vibrateEnable = true;
	private boolean enableVote = true;

	private int numberOpenGame = 0;

	private boolean isFirstGame = true;

	private IntValue mode = new IntValue(0);

	/**
	 * Indexed by level number; true means the level is locked, false means unlocked.
	 */
	private ArrayList<Boolean> starLevel = new ArrayList<Boolean>();

	public Config() {
		init();
	}

	private void init() {
		// Builds the full 166-entry list: index 0 unlocked, then indexes 1 to 165 locked.
		addLockLevel(0, false);
		for (int i = 1; i < 166; i++) {
			addLockLevel(i, true);
		}
	}

	public boolean isSoundEnable() {
		return soundEnable;
	}

	public void setSoundEnable(boolean soundEnable) {
		this.soundEnable = soundEnable;
	}

	public boolean isMusicEnable() {
		return musicEnable;
	}

	public void setMusicEnable(boolean musicEnable) {
		this.musicEnable = musicEnable;
		// Unlike the other setters, which only store the value, this also passes the new state to
		// AudioManager.toogleMusic.
		AudioManager.toogleMusic(musicEnable);
	}

	public boolean isVibrateEnable() {
		return vibrateEnable;
	}

	public void setVibrateEnable(boolean vibrateEnable) {
		this.vibrateEnable = vibrateEnable;
	}

	public void increaseNumberOpenGame() {
		numberOpenGame++;
	}

	public int getNumberOpenGame() {
		return numberOpenGame;
	}

	/**
	 * Replaces an existing entry, so index must be below the list size or ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public void setLockLevel(int index, boolean lock) {
		starLevel.set(index, lock);
	}

	/**
	 * Inserts rather than replaces, shifting later entries up by one; index may equal the size to
	 * append.
	 */
	public void addLockLevel(int index, boolean lock) {
		starLevel.add(index, lock);
	}

	public boolean isLockLevel(int index) {
		return starLevel.get(index);
	}

	/**
	 * Counts the unbroken run of unlocked levels from index 0 and stops at the first locked one.
	 * For [false, false, true, false] it returns 2, not 3.
	 */
	public int totalLevelUnlock() {
		int unLockLevel = 0;
		for (int i = 0; i < starLevel.size()
				&& starLevel != null && !starLevel.isEmpty(); i++) {
			if (!isLockLevel(i))
				unLockLevel++;
			else
				break;
		}
		return unLockLevel;
	}

	public void setMode(int mode) {
		this.mode.set(mode);
	}

	public int getMode() {
		return mode.get();
	}

	public boolean isFirstPlayGame() {
		return isFirstGame;
	}

	public void setFirstGame(boolean first) {
		isFirstGame = first;
	}
	
	public void setEnableVote(boolean enable)
	{
		this.enableVote = enable;
	}
	
	public boolean isEnableVote()
	{
		return enableVote;
	}

	@Override
	public void loaded() {
		// Keeps every stored flag and appends locked entries for missing levels. A list of 100
		// gains entries 100 to 165. A null list or one already at 166 or more is left untouched.
		if(starLevel != null && starLevel.size() < 166)
		{
			for(int i = starLevel.size(); i < 166; i++)
			{
				addLockLevel(i, true);
			}
		}
		else
			return;
	}
}
