/*
 * An asynchronous libGDX loader that does all its work in loadSync. It opens the resolved file
 * with FreeTypeFontGenerator, renders the requested size and characters into a font texture, and
 * sets that texture's filter. Nothing runs off the GL thread, because building the texture needs
 * the GL context.
 */
package com.game.engine.core.resource;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.Array;

/**
 * Generates a {@link BitmapFont} from a TrueType file with gdx-freetype.
 */
class TrueTypeFontLoader extends AsynchronousAssetLoader<BitmapFont, TrueTypeFontLoader.Parameter> {

	/**
	 * Settings for one generated font; each load request supplies its own.
	 */
	static class Parameter extends AssetLoaderParameters<BitmapFont> {
		final int size;
		final String charset;
		final boolean linear;

		Parameter(int size, String charset, boolean linear) {
			this.size = size;
			this.charset = charset;
			this.linear = linear;
		}
	}

	TrueTypeFontLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	/**
	 * Nothing to prepare off the GL thread; everything happens in loadSync.
	 */
	@Override
	public void loadAsync(com.badlogic.gdx.assets.AssetManager manager, String fileName, FileHandle file,
			Parameter parameter) {
	}

	@Override
	public BitmapFont loadSync(com.badlogic.gdx.assets.AssetManager manager, String fileName, FileHandle file,
			Parameter parameter) {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(file);
		// false leaves the glyphs unflipped, for a y-up camera.
		BitmapFont font = generator.generateFont(parameter.size, parameter.charset, false);
		// The generator is released once the font exists; the font keeps its own texture and glyph
		// data.
		generator.dispose();
		TextureFilter filter = parameter.linear ? TextureFilter.Linear : TextureFilter.Nearest;
		// getRegion() is the font's first page, whose texture gets the chosen filter.
		font.getRegion().getTexture().setFilter(filter, filter);
		return font;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Array<com.badlogic.gdx.assets.AssetDescriptor> getDependencies(String fileName, FileHandle file,
			Parameter parameter) {
		// A TrueType file needs no other assets, and null tells the manager there are no
		// dependencies.
		return null;
	}
}
