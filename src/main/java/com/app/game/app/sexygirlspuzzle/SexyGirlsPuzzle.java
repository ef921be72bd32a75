/*
 * Bootstraps the game as a libGDX ApplicationListener. create fills the shared G holder with
 * platform info, the saved config, executors, text and resource tables, input, rendering objects
 * and a scene manager that starts on UiLogo, and the other callbacks drive or tear down that
 * state. Everything scenes read through G is set here, so create must run before any scene.
 * dispose saves the config and then releases the shared objects.
 */
package com.app.game.app.sexygirlspuzzle;

import com.game.engine.core.task.TaskScheduler;
import com.game.engine.core.file.FileHelper;
import com.game.engine.core.input.InputDispatcher;
import com.game.engine.core.storage.DataSaver;
import com.game.engine.core.resource.AssetManager;
import com.game.engine.core.scene.SceneManager;
import com.app.game.app.common.AudioManager;
import com.app.game.app.common.C;
import com.app.game.app.common.Config;
import com.app.game.app.common.G;
import com.app.game.app.common.NativeFlatform;
import com.app.game.app.common.R;
import com.app.game.app.common.RunSpecific;
import com.app.game.app.common.T;
import com.app.game.app.sexygirlspuzzle.scene.UiLogo;
import com.app.game.app.sexygirlspuzzle.specific.EffectManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.concurrent.Executors;

public class SexyGirlsPuzzle implements ApplicationListener {

	/**
	 * The platform bridge is stored before create runs because create reads its platform when it
	 * builds RunSpecific.
	 */
	public SexyGirlsPuzzle( NativeFlatform pf ) {
		G.flatformNative = pf;
	}

	@Override
	public void create () {
		G.runSpecific = new RunSpecific( G.flatformNative.getPlatform(), RunSpecific.Store.GooglePlay, RunSpecific.Language.English );
		// Config is loaded from disk before anything reads G.config, and the same saver writes it
		// back in dispose.
		G.configSaver = new DataSaver<>( Config.class,FileHelper.getPath(C.CONFIG_KEY,"config" ));
		G.configSaver.load();
		G.config = G.configSaver.get();

		G.backgroundExecutorService = Executors.newCachedThreadPool();
		
		G.codeExecutor = new TaskScheduler();
		
		G.t = T.create( G.runSpecific.language.getShortName() );
		G.r = R.create( G.runSpecific.language.getCharset() );
		G.resourceManager = new AssetManager( C.RESOURCE_KEY, null );
		
		
		
		
		
		// Back and menu keys are caught so scenes can handle them instead of the system.
		Gdx.input.setCatchBackKey( true );
		Gdx.input.setCatchMenuKey( true );
		
		G.inputMultiplexer = new InputDispatcher();
		// Every scene's input passes through this dispatcher, which is also handed to the scene
		// manager below.
		Gdx.input.setInputProcessor( G.inputMultiplexer );
		
		G.spriteBatch = new SpriteBatch();
		// orthographic camera
		G.camera = new OrthographicCamera( 640f , 960f  );
		// Centring the 640x960 camera at (320, 480) shows world coordinates 0..640 by 0..960, the
		// same layout space every scene's stage uses.
		G.camera.position.set( 320,  480, 0 );

		
		G.shapeRenderer = new ShapeRenderer();
		G.effManager = new EffectManager( G.spriteBatch, G.camera );
		
		
		
		UiLogo logo = new UiLogo();
		G.sceneManager = new SceneManager( G.spriteBatch, 20, G.inputMultiplexer, logo );
		//增加启动次数
		G.config.increaseNumberOpenGame();
	}

	@Override
	public void dispose () {
		// Config is saved first, so the open count and unlocked levels persist even if a later
		// dispose step throws.
		G.configSaver.save();
		
		G.spriteBatch.dispose();
		G.spriteBatch = null;
		
		G.shapeRenderer.dispose();
		G.shapeRenderer = null;
		
		G.sceneManager.dispose();
		G.sceneManager = null;
		
		G.inputMultiplexer = null;
		Gdx.input.setInputProcessor( null );
		
		G.resourceManager.dispose();
		G.resourceManager = null;
		
		G.r.dispose();
		G.r = null;
		
		G.t = null;
		
		G.backgroundExecutorService.shutdown();
		G.backgroundExecutorService = null;
		
		G.codeExecutor.dispose();
		
		
		AudioManager.disposeMusic();
	}

	@Override
	public void render () {
		Gdx.gl.glClearColor( 0, 0, 0, 1 );
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
		
		G.sceneManager.render();
		
		// Scheduled tasks advance after the scene has drawn, using the frame's delta time in
		// seconds.
		G.codeExecutor.update( Gdx.graphics.getDeltaTime() );
	}

	@Override
	public void resize ( int width, int height ) {
		
	}

	@Override
	public void pause () {
		// Pause and resume reach the scenes only on non-desktop platforms, and resume uses the
		// same check.
		if( G.runSpecific.platform != RunSpecific.Platform.Desktop ) {
			G.sceneManager.pause();
		}
	}

	@Override
	public void resume () {
		if( G.runSpecific.platform != RunSpecific.Platform.Desktop ) {
			G.sceneManager.resume();
		}
	}
	
}
