/*
 * Builds relative paths for the game's save files.
 */
package com.game.engine.core.file;

/**
 * Where the game's own files live.
 */
public class FileHelper {

	/**
	 * The local-storage path of a save file: the key's folder, then the name.
	 */
	public static String getPath(String key, String name) {
		// For example, key girlspuzzle and name config.json give girlspuzzle/config.json.
		return key + "/" + name;
	}
}
