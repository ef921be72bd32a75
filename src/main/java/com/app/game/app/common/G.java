/*
 * Global static registry that the rest of the game reads for shared objects: the saved Config and
 * its DataSaver, the R and T instances, camera, sprite and shape renderers, input dispatcher,
 * scene manager, task scheduler, UI factory, effects and platform hooks. Every reference field
 * starts null except rand. Each must be assigned during startup before any code uses it.
 */
package com.app.game.app.common;

import com.game.engine.core.task.TaskScheduler;
import com.game.engine.core.input.InputDispatcher;
import com.game.engine.core.storage.DataSaver;
import com.game.engine.core.resource.AssetManager;
import com.game.engine.core.scene.SceneManager;
import com.app.game.app.sexygirlspuzzle.specific.EffectManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.Random;
import java.util.concurrent.ExecutorService;

public class G {

	public static ExecutorService backgroundExecutorService = null;

	public static Config config = null;
	public static boolean update = true, stopupdatebg = false;

	public static R r = null;
	public static InputDispatcher inputMultiplexer = null;
	public static T t = null;
	public static OrthographicCamera camera = null;
	/**
	 * Seeded from the clock at class load, so each run produces a different sequence.
	 */
	public static Random rand = new Random(System.currentTimeMillis());
	public static TaskScheduler codeExecutor = null;
	public static SpriteBatch spriteBatch = null;
	public static ShapeRenderer shapeRenderer = null;
	public static UIFactory uiFactory = null;
	public static SceneManager sceneManager = null;
	public static DataSaver<Config> configSaver = null;
	public static AssetManager resourceManager;

	public static EffectManager effManager = null;
	public static RunSpecific runSpecific = null;
	public static NativeFlatform flatformNative = null;
}
