/*
 * Shows a level's picture behind a translucent overlay, with a panel of buttons that slides up
 * from below in one of two layouts chosen by wingame. After a win it offers save, wallpaper,
 * replay and next, and it unlocks the next level in G.config. Otherwise it offers save, wallpaper,
 * play, menu and cancel, and only in that case does back close the scene. The picture is loaded in
 * create and disposed along with the stage.
 */
package com.app.game.app.sexygirlspuzzle.scene;

import com.game.engine.core.model.LevelModel;
import com.game.engine.core.security.EncryptedResource;
import com.game.engine.core.resource.AssetHandle;
import com.game.engine.core.resource.ResourceRequest;
import com.game.engine.core.scene.Scene;
import com.app.game.app.common.C;
import com.app.game.app.common.G;
import com.app.game.app.common.Helper;
import com.app.game.app.common.R;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class UiGameOver extends Scene {
	private Stage stage;
	private R.GameAtlas atlas;
	private boolean wingame = true;
	private Group group;
	private Texture picture;
	private LevelModel level = new LevelModel(0);
	/**
	 * The file name includes the time the scene was created, so separate scenes normally save to
	 * separate files in the same folder.
	 */
	private final String PATH_IMAGE  = "ExampleStudio"+"/"+ "image_"+System.currentTimeMillis()+".png";
	
	
	
	public UiGameOver( int level,boolean wingame) {
		this.wingame = wingame;
		// The level index picks the picture file and the targets of the play and next buttons.
		this.level.setLevel(level);
	}
	

	@Override
	public AssetHandle requireResources() {
		 ResourceRequest requires = new ResourceRequest();
		 requires.add( G.r.gameAtlas );
		 return G.resourceManager.load( requires );
	}

	@Override
	public void create() {
		atlas = (R.GameAtlas) bag.get( G.r.gameAtlas );

		stage = new Stage( 640, 960, false );
		stage.getCamera().position.set( 320, 480, 1 );
		addInputProcessorFirst( stage );

		picture = R.createTexture(String.format("data/common/%d.jpg", level.getLevel() ));
		Image image = new Image( picture );
		stage.addActor( image );

		Image plane = new Image( atlas.black );
		plane.setSize( 640, 960 );
		plane.setColor( Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, 0.3f );
		stage.addActor( plane );

		group = new Group();
		group.setSize( 640, 960 );
		// The panel starts one screen height below, off screen, and transitionIn moves it to (0,
		// 0) over 0.3 s.
		group.setPosition( 0, -group.getHeight() );
		stage.addActor( group );
		
		
		createButton();
		
		unlockLevel();
		
	
	}

	

	@Override
	public void dispose() {
		picture.dispose();
		stage.dispose();
	}

	@Override
	public void update( float delta ) {
		stage.act( delta );
	}

	@Override
	public void render() {
		stage.draw();
	}
	
	@Override
	public boolean back() {
		// After a win, the back key is consumed without closing, so a button must be used.
		if ( !wingame ) {
			closeScene();
		}
		return true;
	}
	
	@Override
	public float transitionIn() {
		group.addAction( Actions.moveTo( 0, 0, 0.3f ) );
		return 0.3f;
	}
	@Override
	public float transitionOut() {
		group.addAction( Actions.moveTo( 0, -group.getHeight(), 0.3f ) );
		return 0.3f;
	}
	
	
	private void createButton(){
		float pX =320,pY =10;
		
		
		TextButton btSave = G.uiFactory.createTextButton( "Save", atlas.button[0], atlas.button[1]
				,G.uiFactory.labelstyleButton.font , new Runnable() {
			
			@Override
			public void run() {
				
				
				
				// Decodes the level's picture again from the encrypted resource using the resource
				// key, then passes it to the helper along with the success and failure messages.
				Helper.saveImage(PATH_IMAGE, new Texture(EncryptedResource.load(C.RESOURCE_KEY, String.format("data/common/%d.jpg", level.getLevel()))), "Save picture successfully",  "Save picture failed" );
				
				
				G.flatformNative.analytic( "save_image", null );

			}
		} );
		btSave.setSize( 350, 100 );
		
		if (wingame) {
			// After a win, Save sits at the bottom right at (330, 10); otherwise it sits at (145,
			// 430), centred on y = 480.
			btSave.setPosition( pX+10 ,pY );
		}
		else {
			btSave.setPosition( 145 , 480-(btSave.getHeight()*0.5f) );
		}
		group.addActor( btSave );
		
		TextButton btnWallpaper = G.uiFactory.createTextButton( "Wallpaper", atlas.button[0], atlas.button[1]
				, G.uiFactory.labelstyleButton.font ,new Runnable() {
				@Override
			public void run() {
				String path = String.format("data/common/%d.jpg", level.getLevel() );
				// The raw image bytes and their path are handed to the platform to set the
				// wallpaper.
				G.flatformNative.wallPaper(EncryptedResource.load(C.RESOURCE_KEY, path).readBytes(), path);
				G.flatformNative.analytic( "set_wapper", null );

			}
		} );
		btnWallpaper.setSize( 350, 100 );
		// In both layouts, Wallpaper sits at y = 530 with Play above it at y = 630.
		btnWallpaper.setPosition( 145, 480 + (btnWallpaper.getHeight()*0.5f) );
		group.addActor( btnWallpaper );
		
		//play
		TextButton btnPlay = G.uiFactory.createTextButton( wingame?"Replay":"Play", atlas.button[0], atlas.button[1]
				,G.uiFactory.labelstyleButton.font, new Runnable() {
			@Override
			public void run() {
				// Replay restarts the same level index.
				G.sceneManager.show( new UiGame( level.getLevel()) );
			}
		} );
		btnPlay.setSize( 350, 100 );
		btnPlay.setPosition( 145 , 480 + (btnPlay.getHeight()*1.5f));
		group.addActor( btnPlay );
		
		if (wingame) {
			// next level
			TextButton btnNext = G.uiFactory.createTextButton( "next", atlas.button[0], atlas.button[1]
					,G.uiFactory.labelstyleButton.font , new Runnable() {
				@Override
				public void run() {
					G.sceneManager.show( new UiGame( level.getLevel()+1 ) );
				}
			} );
			btnNext.setSize( 350, 100 );
			// Next goes above Save, at y = 100 + 2*10 = 120.
			btnNext.setPosition( pX+10 ,btnNext.getHeight() + 2*pY );
			group.addActor( btnNext );
		}
		else {
			TextButton btMenu = G.uiFactory.createTextButton( "Menu", atlas.button[0], atlas.button[1]
					,G.uiFactory.labelstyleButton.font , new Runnable() {
				@Override
				public void run() {
					G.sceneManager.show( new UiMenu() );
				}
			} );
			btMenu.setSize( 350, 100 );
			// Menu and Cancel stack below Save, at y = 330 and y = 230.
			btMenu.setPosition( 145, 480 - (btMenu.getHeight() * 1.5f) );
			group.addActor( btMenu );
			
			
			TextButton btCancel = G.uiFactory.createTextButton( "Cancel", atlas.button[0], atlas.button[1]
					,G.uiFactory.labelstyleButton.font , new Runnable() {
				@Override
				public void run() {
					back();
				}
			} );
			btCancel.setSize( 350, 100 );
			btCancel.setPosition( 145, 480 - (btMenu.getHeight() * 2.5f));
			group.addActor( btCancel );
			
		}
	}
	
	
	
	private void unlockLevel(){
		if (wingame){
			// The unlock changes G.config only in memory; it is written to disk when
			// configSaver.save runs, for example in the app's dispose.
			int level_unlock = level.getLevel()+1;
			G.config.setLockLevel( level_unlock, false );
		}
	}

}
