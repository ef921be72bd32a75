/*
 * A single static helper that saves a texture's picture as a PNG in external storage and reports
 * the outcome through the platform's background message.
 */
package com.app.game.app.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

public class Helper {

	/**
	 * Writes the texture's picture as a PNG at path in external storage, tells the player through
	 * the platform whether it worked, and disposes the texture.
	 */
	public static void saveImage(String path, Texture texture, String okMessage, String failMessage) {
		TextureData data = texture.getTextureData();
		// consumePixmap() needs prepared data, so data that is not yet prepared is loaded here
		// first.
		if (!data.isPrepared())
			data.prepare();
		Pixmap pixmap = data.consumePixmap();
		try {
			PixmapIO.writePNG(Gdx.files.external(path), pixmap);
			G.flatformNative.showBackgroundMessage(okMessage);
		} catch (RuntimeException e) {
			G.flatformNative.showBackgroundMessage(failMessage);
		} finally {
			// Both are disposed whether or not the write worked, so the caller must not use the
			// texture after this call.
			pixmap.dispose();
			texture.dispose();
		}
	}
}
