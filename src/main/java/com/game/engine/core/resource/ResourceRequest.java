/*
 * An ordered list of descriptors. Duplicates are kept, and each one is loaded and later unloaded
 * separately.
 */
package com.game.engine.core.resource;

import com.badlogic.gdx.utils.Array;

/**
 * The assets a scene asks for, handed to {@link AssetManager#load(ResourceRequest)}.
 */
public class ResourceRequest {
	final Array<AssetDescriptor> descriptors = new Array<AssetDescriptor>();

	public void add(AssetDescriptor descriptor) {
		descriptors.add(descriptor);
	}
}
