/*
 * Drives SceneManager directly on the Gl app's thread with fake scenes that log each lifecycle
 * call, then compares the logs. The first test covers replace, close, show, push and the stack
 * cap; the second covers which processors the shared InputDispatcher holds during and after
 * transitions.
 */
package com.game.engine.core.scene;

import static org.junit.Assert.assertEquals;

import com.app.game.app.Gl;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.game.engine.core.input.InputDispatcher;
import com.game.engine.core.resource.AssetHandle;
import com.game.engine.core.resource.AssetManager;
import com.game.engine.core.resource.ResourceRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stack rules, with scenes that log what the manager asks of them. */
public class SceneManagerTest {
	static final List<String> log = new ArrayList<String>();
	static AssetManager assets;
	/**
	 * A new dispatcher per test, as JUnit builds a new instance for each test method.
	 */
	final InputDispatcher input = new InputDispatcher();

	class Fake extends Scene {
		final String name;
		final InputAdapter processor = new InputAdapter();

		Fake(String name) {
			this.name = name;
		}

		/**
		 * Loads an empty request through the shared asset manager, so the scenes need no real
		 * assets.
		 */
		public AssetHandle requireResources() { return assets.load(new ResourceRequest()); }
		public void create() { log.add(name + ".create"); addInputProcessorFirst(processor); }
		public void update(float delta) { }
		public void render() { }
		public void dispose() { log.add(name + ".dispose"); }
		public boolean back() { log.add(name + ".back"); return true; }
		public float transitionIn() { log.add(name + ".in"); return 0.05f; }
		public float transitionOut() { log.add(name + ".out"); return 0.05f; }
		public void focus() { log.add(name + ".focus"); }
	}

	@BeforeClass
	public static void start() {
		Gl.start(new ApplicationListener() {
			// The asset manager is built in create, so on the GL thread.
			public void create() { assets = new AssetManager("key", null); }
			public void resize(int width, int height) { }
			public void render() { }
			public void pause() { }
			public void resume() { }
			public void dispose() { }
		});
	}

	@AfterClass
	public static void stop() {
		Gl.stop();
	}

	/** Renders frames until every queued change and transition is done; returns the log. */
	String settle(SceneManager manager) {
		// Two hundred renders in one GL call, taken as enough for every queued change and every
		// 0.05 transition to finish.
		Gl.on(() -> {
			for (int i = 0; i < 200; i++)
				manager.render();
			return null;
		});
		String result = log.toString();
		// Cleared, so each assertion sees only the calls made since the last settle.
		log.clear();
		return result;
	}

	@Test
	public void replaceKeepsTheSceneBeneathShowAndCloseDisposeAndTheCapDropsTheOldestAboveTheFirst() {
		Fake a = new Fake("a"), b = new Fake("b"), c = new Fake("c");
		// A cap of 2 scenes, starting with a.
		SceneManager manager = new SceneManager(null, 2, input, a);
		assertEquals("[a.create, a.in, a.focus]", settle(manager));
		manager.replace(b);
		// replace sends a out without disposing it; a stays beneath b.
		assertEquals("[a.out, b.create, b.in, b.focus]", settle(manager));
		b.closeScene();
		// Closing b disposes it and brings a back in.
		assertEquals("[b.out, b.dispose, a.in, a.focus]", settle(manager));
		manager.show(c);
		// show disposes the scene it covers.
		assertEquals("[a.out, a.dispose, c.create, c.in, c.focus]", settle(manager));
		manager.push(new Fake("d"));
		manager.push(new Fake("e"));
		// The stack c, d, e exceeds the cap of 2, so d, the oldest above the first, is disposed
		// before e gets focus; push calls no out on the scene beneath.
		assertEquals("[d.create, d.in, d.focus, e.create, e.in, d.dispose, e.focus]", settle(manager));
	}

	@Test
	public void inputReachesOnlyTheTopSceneAndNoneDuringATransition() {
		Fake a = new Fake("a"), b = new Fake("b");
		SceneManager manager = new SceneManager(null, 20, input, a);
		settle(manager);
		manager.push(b);
		Gl.on(() -> {
			manager.render();
			return null;
		});
		// Mid-transition, after a single render, the dispatcher holds no processors.
		assertEquals(0, input.size());
		settle(manager);
		// After settling, the top scene's processor is second, behind one other.
		assertEquals(b.processor, input.getProcessors().get(1));
		assertEquals(2, input.size());
		input.keyDown(Keys.ESCAPE);
		// Back reaches only b, the top scene.
		assertEquals("[b.back]", log.toString());
		manager.setInputEnabled(false);
		settle(manager);
		// With input disabled, settling leaves the dispatcher empty.
		assertEquals(0, input.size());
	}
}
