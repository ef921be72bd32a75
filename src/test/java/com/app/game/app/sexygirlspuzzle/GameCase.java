/*
 * Shared base for the tests that run the whole game on the Gl desktop app: startGame writes an
 * optional saved config, starts the game with a platform that records each request as a string in
 * calls, and waits for the menu. Helpers read private scene state by reflection and do their scene
 * reads on the GL thread through Gl.on, then drive the game with taps and keys as a player would.
 * Each subclass shares one running game across its tests, stopped after the class.
 */
package com.app.game.app.sexygirlspuzzle;

import com.app.game.app.Gl;
import com.app.game.app.common.Config;
import com.app.game.app.common.G;
import com.app.game.app.common.NativeFlatform;
import com.app.game.app.common.RunSpecific;
import com.app.game.app.sexygirlspuzzle.scene.UiLevel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.game.engine.core.scene.Scene;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.AfterClass;

/**
 * Runs the real game with a platform that records what it is asked, and drives it as a player.
 */
public abstract class GameCase {
	/**
	 * Relative to the working directory; the game reads its saved config from here, and
	 * savedConfig reads back what it wrote.
	 */
	static final File CONFIG = new File("girlspuzzle/config");
	/**
	 * Appended on the GL thread and read on the test thread, hence the synchronized list.
	 */
	static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	static byte[] wallpaper;

	/**
	 * Each override records a short line, name first, instead of acting, so tests compare calls
	 * against expected strings; wallPaper also keeps the bytes.
	 */
	static final NativeFlatform platform = new NativeFlatform(RunSpecific.Platform.Desktop) {
		public void openBrow(String url) { calls.add("openBrow " + url); }
		public void analytic(String event, HashMap<String, String> params) { calls.add("analytic " + event); }
		public void onExit() { calls.add("onExit"); }
		public void showDialogYesNo(String title, String message, String yes, String no, Runnable yesRun) { calls.add("dialog " + title); }
		public void showBackgroundMessage(String message) { calls.add("message " + message); }
		public void wallPaper(byte[] data, String name) { wallpaper = data; calls.add("wallPaper " + name); }
	};

	/** Starts the game on the given saved config (null: none) and waits for the menu. */
	static void startGame(String savedJson) throws Exception {
		// Removes a save left by an earlier class or run, so the game starts only from what this
		// call writes.
		CONFIG.delete();
		if (savedJson != null) {
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), savedJson.getBytes("UTF-8"));
		}
		Gl.start(new SexyGirlsPuzzle(platform));
		waitTop(com.app.game.app.sexygirlspuzzle.scene.UiMenu.class);
	}

	static Config savedConfig() {
		// Reads the file directly with Json, not through the game's own loading.
		return new Json().fromJson(Config.class, Gdx.files.absolute(CONFIG.getAbsolutePath()));
	}

	@AfterClass
	public static void stop() {
		Gl.stop();
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) {
		// Walks up the class chain, so private fields declared in superclasses are found too.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	static Scene top() {
		return Gl.on(() -> stack().peek());
	}

	static Array<Scene> stack() {
		return field(G.sceneManager, "stack");
	}

	/** Waits until a scene of that class is on top and takes input. */
	@SuppressWarnings("unchecked")
	static <T extends Scene> T waitTop(Class<T> type) {
		// Processors being present means the scene's transition has ended, since the manager
		// empties input while one runs.
		Gl.until(() -> stack().size > 0 && type.isInstance(stack().peek())
				&& ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().size > 0);
		return (T) top();
	}

	/** The level grid's cells, level 0 first. */
	static Table levels(UiLevel grid) {
		// The stage's second actor is the scroll pane, and its widget is the table of cells.
		return (Table) ((ScrollPane) ((Stage) field(grid, "stage")).getActors().get(1)).getWidget();
	}

	/** The text button with that label in any stage of the scene. */
	static TextButton button(Scene scene, String label) {
		return Gl.on(() -> {
			// Looks through every Stage field that the scene's own classes declare, stopping
			// before Scene itself.
			for (Class<?> c = scene.getClass(); c != Scene.class; c = c.getSuperclass())
				for (Field f : c.getDeclaredFields())
					if (f.getType() == Stage.class) {
						TextButton b = find(((Stage) field(scene, f.getName())).getRoot(), label);
						if (b != null)
							return b;
					}
			throw new AssertionError("no button " + label);
		});
	}

	private static TextButton find(Group group, String label) {
		for (Actor a : group.getChildren()) {
			if (a instanceof TextButton && ((TextButton) a).getText().toString().equals(label))
				return (TextButton) a;
			// Depth-first: a nested group is searched before later siblings, so the first match in
			// child order wins.
			TextButton inner = a instanceof Group ? find((Group) a, label) : null;
			if (inner != null)
				return inner;
		}
		return null;
	}

	/** A tap on the actor's centre, as the player gives it. */
	static void click(Actor actor) {
		// The centre is converted to stage coordinates on the GL thread, then passed to Gl.tap,
		// which maps it to window pixels.
		Vector2 p = Gl.on(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		Gl.tap(p.x, p.y);
	}

	static void key(int keycode) {
		// Down and up come in separate frames, as a real key press arrives.
		Gl.on(() -> Gdx.input.getInputProcessor().keyDown(keycode));
		Gl.on(() -> Gdx.input.getInputProcessor().keyUp(keycode));
	}
}
