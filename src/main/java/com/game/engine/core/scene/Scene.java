/*
 * Base class for screens. Subclasses supply loading, creation, per-frame work and cleanup, and may
 * override back, transitions, focus, pause and resume. The manager, the hidden flag and the
 * processor list are package-private so that only SceneManager sets them.
 */
package com.game.engine.core.scene;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;
import com.game.engine.core.resource.AssetHandle;

/**
 * One screen of the game, run by a {@link SceneManager}: it asks for its assets, is created once
 * they are loaded (bag then holds them), updated and rendered each frame, and disposed when it
 * leaves the stack.
 */
public abstract class Scene {
	/** The assets asked for by requireResources(), once loaded. */
	public AssetHandle bag;
	/**
	 * Set by SceneManager when the scene enters the stack; closeScene() and getSceneManager() need
	 * it to be set.
	 */
	SceneManager manager;
	/** True after the scene played transitionOut() while staying on the stack. */
	boolean hidden = false;
	/**
	 * SceneManager reads this list every frame, so changes take effect on the next frame the scene
	 * is on top.
	 */
	final Array<InputProcessor> processors = new Array<InputProcessor>();

	public abstract AssetHandle requireResources();

	public abstract void create();

	public abstract void update(float delta);

	public abstract void render();

	public abstract void dispose();

	/**
	 * The back key. True when handled.
	 */
	public boolean back() {
		// Returning false passes the back key on to the scene's own processors.
		return false;
	}

	/**
	 * Starts the scene's entrance; returns how long it plays, in seconds.
	 */
	public float transitionIn() {
		// Returning 0 means no entrance, and input comes back on the next frame.
		return 0;
	}

	/**
	 * Starts the scene's exit; returns how long it plays, in seconds.
	 */
	public float transitionOut() {
		return 0;
	}

	/**
	 * Called each time the scene becomes the top one.
	 */
	public void focus() {
	}

	public void pause() {
	}

	public void resume() {
	}

	/**
	 * Adds a processor ahead of those added before it.
	 */
	protected void addInputProcessorFirst(InputProcessor processor) {
		// Inserting at index 0 means the processor added last receives events first.
		processors.insert(0, processor);
	}

	protected void removeAllInputProcessor() {
		processors.clear();
	}

	/**
	 * Closes this scene: see {@link SceneManager}.
	 */
	public void closeScene() {
		// This only queues the request; the scene stays on the stack and keeps updating until its
		// transitionOut() has run out.
		manager.close(this);
	}

	public SceneManager getSceneManager() {
		return manager;
	}
}
