/*
 * Wraps one libGDX AssetManager set up with a resolver and a TrueType loader. AssetHandle reaches
 * the inner manager through the package-private field to queue, poll and unload.
 */
package com.game.engine.core.resource;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.game.engine.core.security.EncryptedResource;

/**
 * Loads assets through libGDX's asynchronous, reference-counted asset manager; every load hands
 * back an {@link AssetHandle} for what it asked for.
 */
public class AssetManager {
	final com.badlogic.gdx.assets.AssetManager manager;

	/**
	 * A null resolver resolves every path through {@link EncryptedResource#load(String, String)}
	 * with the given key.
	 */
	public AssetManager(final String key, FileHandleResolver resolver) {
		if (resolver == null) {
			resolver = new FileHandleResolver() {
				@Override
				public FileHandle resolve(String fileName) {
					return EncryptedResource.load(key, fileName);
				}
			};
		}
		manager = new com.badlogic.gdx.assets.AssetManager(resolver);
		// Only BitmapFont paths ending in .ttf go to TrueTypeFontLoader; other BitmapFont paths
		// keep libGDX's default loader. The loader gets the same resolver, so font paths resolve
		// like every other asset.
		manager.setLoader(BitmapFont.class, ".ttf", new TrueTypeFontLoader(resolver));
	}

	public AssetHandle load(ResourceRequest request) {
		return new AssetHandle(this, request.descriptors);
	}

	/**
	 * Shortcut for one asset, wrapped in a one-item request.
	 */
	public AssetHandle load(AssetDescriptor descriptor) {
		ResourceRequest request = new ResourceRequest();
		request.add(descriptor);
		return load(request);
	}

	public void dispose() {
		// Releases everything the inner manager holds, whatever handles still refer to it.
		manager.dispose();
	}
}
