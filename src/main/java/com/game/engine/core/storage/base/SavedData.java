package com.game.engine.core.storage.base;

/**
 * Data kept by a {@link com.game.engine.core.storage.DataSaver}.
 */
public abstract class SavedData {

	/**
	 * Called after the data has been read back (or made fresh).
	 */
	public void loaded() {
	}
}
