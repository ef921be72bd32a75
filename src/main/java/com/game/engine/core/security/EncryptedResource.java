/*
 * Maps a resource path to a libGDX file handle for the asset manager's resolver.
 */
package com.game.engine.core.security;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Resolves a resource path of the game. The assets ship as plain files, so the key takes no part
 * and nothing is decrypted.
 */
public class EncryptedResource {

	public static FileHandle load(String key, String path) {
		// Internal files are read-only and come from the packaged assets.
		return Gdx.files.internal(path);
	}
}
