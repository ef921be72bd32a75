/*
 * A mutable holder for one level number; any int is accepted, with no range check.
 */
package com.game.engine.core.model;

/**
 * A level index.
 */
public class LevelModel {
	private int level;

	public LevelModel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
