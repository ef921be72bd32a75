/*
 * Factory methods that turn a path and a filtering choice into AssetDescriptors for textures,
 * atlases, bitmap fonts and generated TrueType fonts. Textures and bitmap fonts get their filter
 * through libGDX loader parameters. Atlases have it set on each page once loaded. TrueType fonts
 * pass it on to TrueTypeFontLoader.
 */
package com.game.engine.core.resource;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Base of a game's asset list: builds the descriptors its fields hold. Each boolean chooses
 * linear filtering (else nearest).
 */
public class ResourceRegistry {

	private static TextureFilter filter(boolean linear) {
		return linear ? TextureFilter.Linear : TextureFilter.Nearest;
	}

	public AssetDescriptor texture(String path, boolean linear) {
		TextureParameter params = new TextureParameter();
		// The same filter is used for shrinking and enlarging: linear smooths scaled pictures,
		// nearest keeps hard pixel edges.
		params.minFilter = params.magFilter = filter(linear);
		return new AssetDescriptor(path, Texture.class, params, null);
	}

	/**
	 * The handle gives back {@code new wrapper(TextureAtlas)} for this descriptor.
	 */
	public AssetDescriptor textureAtlas(String path, final boolean linear, Class<?> wrapper) {
		TextureAtlasParameter params = new TextureAtlasParameter();
		// TextureAtlasParameter offers no filter setting, so this callback sets the filter on
		// every page texture when the atlas finishes loading.
		params.loadedCallback = new AssetLoaderParameters.LoadedCallback() {
			@SuppressWarnings("rawtypes")
			@Override
			public void finishedLoading(com.badlogic.gdx.assets.AssetManager manager, String fileName, Class type) {
				for (Texture t : manager.get(fileName, TextureAtlas.class).getTextures())
					t.setFilter(filter(linear), filter(linear));
			}
		};
		return new AssetDescriptor(path, TextureAtlas.class, params, wrapper);
	}

	public AssetDescriptor fontBitmap(String path, boolean linear) {
		BitmapFontParameter params = new BitmapFontParameter();
		// BitmapFontParameter calls its magnification filter maxFilter.
		params.minFilter = params.maxFilter = filter(linear);
		return new AssetDescriptor(path, BitmapFont.class, params, null);
	}

	public AssetDescriptor fontTrueType(String path, int size, String charset, boolean linear) {
		// size is the pixel height to render and charset the characters to include. The path must
		// end in .ttf to reach the TrueType loader.
		return new AssetDescriptor(path, BitmapFont.class,
				new TrueTypeFontLoader.Parameter(size, charset, linear), null);
	}
}
