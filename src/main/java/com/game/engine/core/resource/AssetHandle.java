/*
 * Tracks one batch of assets queued on the shared libGDX manager. The constructor queues every
 * descriptor; the caller then polls update() until it returns true, reads assets with get(), and
 * calls dispose() when done. Wrapper objects are built on first get() and cached per descriptor,
 * so repeated calls return the same wrapper.
 */
package com.game.engine.core.resource;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The assets of one load request. They are queued at once; {@link #update()} advances loading.
 */
public class AssetHandle {
	private final AssetManager owner;
	private final Array<AssetDescriptor> descriptors;
	private final ObjectMap<AssetDescriptor, Object> wrapped = new ObjectMap<AssetDescriptor, Object>();

	@SuppressWarnings("unchecked")
	AssetHandle(AssetManager owner, Array<AssetDescriptor> descriptors) {
		this.owner = owner;
		// Copied so that later additions to the request don't change what this handle loads or
		// unloads.
		this.descriptors = new Array<AssetDescriptor>(descriptors);
		for (AssetDescriptor d : this.descriptors) {
			// The libGDX manager counts references, so loading a path another handle already holds
			// adds a count instead of a second copy.
			owner.manager.load(d.path, d.type, d.params);
		}
	}

	/**
	 * Advances loading one step; true once every asset of this handle is loaded.
	 */
	public boolean update() {
		// One call advances the whole manager, including other handles' assets, but the result
		// only checks this handle's own.
		owner.manager.update();
		for (AssetDescriptor d : descriptors) {
			if (!owner.manager.isLoaded(d.path, d.type))
				return false;
		}
		return true;
	}

	/**
	 * The loaded asset, or, for a descriptor with a wrapper class, one instance of that class
	 * built around it.
	 */
	public Object get(AssetDescriptor descriptor) {
		// manager.get throws when the asset is not loaded yet, so call this only after update()
		// has returned true.
		Object asset = owner.manager.get(descriptor.path, descriptor.type);
		if (descriptor.wrapper == null)
			return asset;
		// AssetDescriptor does not override equals, so a separate but identical descriptor gets
		// its own wrapper.
		Object result = wrapped.get(descriptor);
		if (result == null) {
			try {
				result = descriptor.wrapper.getConstructor(descriptor.type).newInstance(asset);
			} catch (Exception e) {
				throw new GdxRuntimeException("Cannot wrap " + descriptor.path, e);
			}
			wrapped.put(descriptor, result);
		}
		return result;
	}

	public <T> T get(AssetDescriptor descriptor, Class<T> type) {
		return type.cast(get(descriptor));
	}

	/**
	 * Gives back this handle's references; an asset no other handle holds is unloaded.
	 */
	public void dispose() {
		for (AssetDescriptor d : descriptors) {
			// One unload per descriptor balances the one load made in the constructor.
			owner.manager.unload(d.path);
		}
	}
}
