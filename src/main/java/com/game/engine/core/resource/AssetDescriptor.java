/*
 * An immutable description of one asset. ResourceRegistry builds it, AssetManager queues it, and
 * AssetHandle uses the object itself as the key for cached wrappers.
 */
package com.game.engine.core.resource;

import com.badlogic.gdx.assets.AssetLoaderParameters;

/**
 * One asset to load: its path, its libGDX type and loader parameters, and the class that wraps
 * the loaded object (null to hand it out as it is).
 */
public class AssetDescriptor {
	public final String path;
	public final Class<?> type;
	@SuppressWarnings("rawtypes")
	public final AssetLoaderParameters params;
	/**
	 * Needs a public constructor taking exactly the type class, because AssetHandle looks it up
	 * with getConstructor(type).
	 */
	public final Class<?> wrapper;

	@SuppressWarnings("rawtypes")
	public AssetDescriptor(String path, Class<?> type, AssetLoaderParameters params, Class<?> wrapper) {
		this.path = path;
		this.type = type;
		this.params = params;
		this.wrapper = wrapper;
	}
}
