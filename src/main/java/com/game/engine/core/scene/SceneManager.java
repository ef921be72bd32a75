/*
 * Runs every scene change from render(), which must be called once per frame. Each frame it ticks
 * the entrance timer, starts the next queued request when idle, polls loading and the exit timer,
 * then updates and draws the scenes and rebuilds the dispatcher's processors from scratch. The
 * fields current, loading, leaving and entering describe the single change in progress. push,
 * replace, show and close only append to the queue, so a scene can call them from its own update
 * without the stack changing mid-loop.
 */
package com.game.engine.core.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.game.engine.core.input.InputDispatcher;
import com.game.engine.core.resource.AssetHandle;

/**
 * A stack of scenes. Changes are queued and carried out one at a time during {@link #render()}:
 * a scene entering the stack has its assets loaded first (polled frame by frame), then it is
 * created, plays transitionIn() and gets focus(). Every scene is drawn, bottom to top; the top
 * scene and any scene playing a transition are updated. Input reaches the top scene's processors
 * only, and none while a change or a transition is under way. Past maxScenes, the oldest scene
 * above the first one is dropped: the first scene stays, with the assets it loaded.
 */
public class SceneManager {
	/**
	 * PUSH leaves the old top as it is, REPLACE hides it after its exit, SHOW removes and disposes
	 * it, and CLOSE removes the named scene.
	 */
	private static final int PUSH = 0, REPLACE = 1, SHOW = 2, CLOSE = 3;

	private static class Request {
		final int kind;
		final Scene scene;

		Request(int kind, Scene scene) {
			this.kind = kind;
			this.scene = scene;
		}
	}

	private final int maxScenes;
	private final InputDispatcher input;
	private final Array<Scene> stack = new Array<Scene>();
	/**
	 * First in, first out: each request is finished before the next one starts.
	 */
	private final Array<Request> requests = new Array<Request>();

	/**
	 * The change in progress: current is its request and loading holds the new scene's assets.
	 */
	private Request current;
	private AssetHandle loading;
	private Scene leaving, entering;
	/**
	 * Seconds left of the leaving scene's exit and of the entering scene's entrance.
	 */
	private float outTime, inTime;
	private boolean inputEnabled = true;

	/**
	 * Placed ahead of the top scene's processors, so BACK (Android) or ESCAPE (desktop) reaches
	 * back() first; a false return lets the key reach the scene's processors.
	 */
	private final InputProcessor backKey = new InputAdapter() {
		@Override
		public boolean keyDown(int keycode) {
			if (keycode == Keys.BACK || keycode == Keys.ESCAPE)
				return stack.peek().back();
			return false;
		}
	};

	public SceneManager(SpriteBatch batch, int maxScenes, InputDispatcher input, Scene first) {
		this.maxScenes = maxScenes;
		this.input = input;
		// The first scene is queued like any other, so the stack stays empty until render() has
		// loaded and created it.
		push(first);
	}

	/** Puts the scene on top; the current one stays beneath it. */
	public void push(Scene scene) {
		requests.add(new Request(PUSH, scene));
	}

	/**
	 * Puts the scene on top after the current one played transitionOut(); the current one stays
	 * beneath and comes back (transitionIn(), focus()) when the new one closes.
	 */
	public void replace(Scene scene) {
		requests.add(new Request(REPLACE, scene));
	}

	/** The scene takes the current one's place; the current one leaves and is disposed. */
	public void show(Scene scene) {
		requests.add(new Request(SHOW, scene));
	}

	void close(Scene scene) {
		requests.add(new Request(CLOSE, scene));
	}

	/** Switches input by hand; the end of a transition switches it on again. */
	public void setInputEnabled(boolean enabled) {
		inputEnabled = enabled;
	}

	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		if (entering != null) {
			inTime -= delta;
			// When the entrance ends, input is switched back on even if setInputEnabled(false) was
			// called during it.
			if (inTime <= 0) {
				entering = null;
				inputEnabled = true;
			}
		}
		// A request waits until the previous entrance has finished. For example, after push(A)
		// then push(B), A loads and plays its transitionIn() to the end before B starts loading.
		if (current == null && entering == null && requests.size > 0)
			start(requests.removeIndex(0));
		if (current != null) {
			// Loading and the exit run side by side, and the change completes when both are done.
			// For example, with a 0.5 s exit and assets ready after 0.2 s, finish() runs at 0.5 s.
			boolean loaded = loading == null || loading.update();
			outTime -= delta;
			if (loaded && outTime <= 0)
				finish();
		}

		Scene top = stack.size > 0 ? stack.peek() : null;
		for (int i = 0; i < stack.size; i++) {
			Scene s = stack.get(i);
			// Scenes below the top are drawn but not updated, except one playing its exit or
			// entrance.
			if (s == top || s == leaving || s == entering)
				s.update(delta);
		}
		for (int i = 0; i < stack.size; i++)
			stack.get(i).render();

		// Rebuilt every frame, so nothing lingers from a scene that has left and list changes
		// apply on the next frame.
		input.clear();
		if (inputEnabled && current == null && entering == null && top != null) {
			input.addProcessor(backKey);
			for (InputProcessor p : top.processors)
				input.addProcessor(p);
		}
	}

	private void start(Request request) {
		current = request;
		outTime = 0;
		// PUSH never has a leaving scene, because the old top stays and is still drawn. For CLOSE
		// the leaving scene is the one passed in, which need not be the top.
		if (request.kind != PUSH && stack.size > 0) {
			leaving = request.kind == CLOSE ? request.scene : stack.peek();
			outTime = leaving.transitionOut();
		}
		// CLOSE loads nothing, so loading stays null and finish() waits only for the exit.
		if (request.kind != CLOSE)
			loading = request.scene.requireResources();
	}

	private void finish() {
		Request request = current;
		if (leaving != null) {
			if (request.kind == REPLACE) {
				// A replaced scene stays on the stack with its assets and is still drawn. hidden
				// marks it to replay transitionIn() when it is uncovered.
				leaving.hidden = true;
			} else {
				// SHOW and CLOSE take the scene off the stack and free it together with its
				// assets.
				stack.removeValue(leaving, true);
				drop(leaving);
			}
			leaving = null;
		}
		inTime = 0;
		if (request.kind == CLOSE) {
			if (stack.size > 0) {
				// After a close, whatever is now on top gets focus() again. It replays its
				// entrance only if it had been replaced; a scene that was only pushed over returns
				// with inTime 0.
				entering = stack.peek();
				if (entering.hidden) {
					entering.hidden = false;
					inTime = entering.transitionIn();
				}
			}
		} else {
			entering = request.scene;
			// bag is set before create() so that create() can read the loaded assets.
			entering.bag = loading;
			entering.manager = this;
			stack.add(entering);
			entering.create();
			inTime = entering.transitionIn();
			// Index 1 is the oldest scene above the first one, so the limit never drops the root.
			// For example, with maxScenes 3 and a stack of M, A, B, pushing C disposes A and
			// leaves M, B, C.
			while (stack.size > maxScenes)
				drop(stack.removeIndex(1));
		}
		loading = null;
		current = null;
		// focus() runs after the request is cleared, so a scene may queue another change from it.
		if (entering != null)
			entering.focus();
	}

	private void drop(Scene scene) {
		scene.dispose();
		// Each scene releases only its own handle, so assets that another scene still holds stay
		// loaded.
		scene.bag.dispose();
	}

	public void pause() {
		for (int i = 0; i < stack.size; i++)
			stack.get(i).pause();
	}

	public void resume() {
		for (int i = 0; i < stack.size; i++)
			stack.get(i).resume();
	}

	public void dispose() {
		// Top to bottom, the reverse of the order the scenes were created in.
		for (int i = stack.size - 1; i >= 0; i--)
			drop(stack.get(i));
		stack.clear();
		// Assets of a change still in progress belong to no scene yet, so they are released here.
		if (loading != null)
			loading.dispose();
		input.clear();
	}
}
