/*
 * Shows an exit dialog over the menu art: a 500x500 board slides down from above the screen to the
 * centre and offers rate, more-games, exit and cancel buttons. requireResources must have loaded
 * the background, atlas and board before create pulls them from the bag. create builds the stage
 * and the group, and the transitions animate only that group. Cancel and the back key both close
 * the scene, while Exit hands control to the platform's exit call.
 */
package com.app.game.app.sexygirlspuzzle.scene;

import com.game.engine.core.resource.AssetHandle;
import com.game.engine.core.resource.ResourceRequest;
import com.game.engine.core.scene.Scene;
import com.app.game.app.common.G;
import com.app.game.app.common.R;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class UiExit extends Scene {
	private Stage stage;
	private R.GameAtlas atlas;
	private TextButton.TextButtonStyle textButtonStyle = null;
	/**
	 * Holds the board and buttons so they move together during the slide transitions.
	 */
	private Group group;
	
	

	@Override
	public AssetHandle requireResources() {
		ResourceRequest ret = new ResourceRequest();
		ret.add( G.r.bgUI );
		ret.add( G.r.gameAtlas );
		ret.add( G.r.board );

		return G.resourceManager.load( ret );
	}

	@Override
	public void create() {
		atlas = (R.GameAtlas) bag.get( G.r.gameAtlas );
		
		stage = new Stage( 640, 960, false );
		stage.getCamera().position.set( 320, 480, 1 );
		addInputProcessorFirst( stage );
		
		Image bg = new Image( (Texture) bag.get( G.r.bgUI ) );
		bg.setSize( 640, 960 );
		stage.addActor( bg );
		
		Image black = new Image( atlas.black );
		// Only the alpha is changed, so the black region draws at 60% opacity.
		black.setColor( Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, 0.6f );
		black.setSize( 640, 960 );
		stage.addActor( black );
		
		Image bg_2 = new Image( (Texture) bag.get( G.r.bgUI ) );
		bg_2.setSize( 640, 960 );
		stage.addActor( bg_2 );
		
		group = new Group();
		group.setSize( 500, 500 );
		// The group starts with its bottom edge at the top of the 960-high stage, fully off screen
		// until transitionIn runs.
		group.setPosition( 320 - group.getWidth() / 2, 960 );
		stage.addActor( group );

		Image background = new Image( (Texture) bag.get( G.r.board ) );
		background.setSize( group.getWidth(), group.getHeight() );
		group.addActor( background );
		
		createButton();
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
		closeScene();
		return true;
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
	
	

	@Override
	public float transitionIn() {
		// Moves the group to y = 480 - 250 = 230, which centres the 500-high board vertically, and
		// exp10Out makes it slow down sharply at the end. The 0.3 s returned matches the move's
		// duration.
		group.addAction( Actions.moveTo( group.getX(), 480 - group.getHeight()/2 ,0.3f,Interpolation.exp10Out) );
		return 0.3f;
	}

	@Override
	public float transitionOut() {
		// Slides the group back above the screen at linear speed, again over the 0.3 s returned.
		group.addAction( Actions.moveTo( group.getX(), 960 ,0.3f) );
		return 0.3f;
	}
	
	
	
	private void createButton(){
		textButtonStyle = G.uiFactory.createTextbuttonStyle( atlas.button[0], atlas.button[1],G.uiFactory.labelstyleButton.font );
		
		
		// With the 500-wide group, pX = 250 - 185 = 65, which centres the 370-wide buttons.
		float pX = (group.getWidth()/2) - 185;
		float pY =atlas.title_mode.getRegionHeight()*2+480;
		Image title = new Image( atlas.title_quit );
		title.setSize( 390, 120 );
		// The title sits on the board's top edge at y = 500, so it extends above the board.
		title.setPosition( group.getWidth() / 2 - title.getWidth() / 2, group.getHeight() );
		group.addActor( title );
		
		pY = pY - title.getHeight();
		pX = (group.getWidth()/2)-185;
		// Buttons stack downward in group coordinates from y = 500 - 150 = 350. Rate sits at 350,
		// and each following 100-high button goes below it at 250, 150 and 50.
		pY = group.getHeight() - 150;
		TextButton btRate = G.uiFactory.createTextButton( "RATE", textButtonStyle,  new Runnable() {

			@Override
			public void run() {
				// Opens the store page through the platform bridge, then logs a rate event with no
				// parameters.
				G.flatformNative.openBrow("market://details?id=com.example.puzzle");
				
				G.flatformNative.analytic( "rate", null );

			}
		} );
		btRate.setSize( 370, 100 );
		btRate.setPosition( pX , pY );
		group.addActor( btRate );
		
		
		
	
		pY = pY - btRate.getHeight();
		Image heart = new Image( atlas.heart[0] );
		heart.setOrigin( heart.getWidth() / 2,heart.getHeight()/2 );
		heart.setRotation( -30 );
		// The hearts are added after the Rate button, so they draw on top of it.
		heart.setPosition( btRate.getX() + 30, btRate.getY() +10 );
		group.addActor( heart );
		
		Image heart2 = new Image( atlas.heart[0] );
		heart2.setPosition(320, btRate.getY() +50);
		heart2.setScale( 0.6f );
		group.addActor( heart2 );
	
		TextButton btMore = G.uiFactory.createTextButton( "MoreGame", textButtonStyle,  new Runnable() {
			
			@Override
			public void run() {
				G.flatformNative.openBrow("https://play.google.com/store/apps/developer?id=ExampleStudio");
				G.flatformNative.analytic("more_game", null);
			}
		} );
		btMore.setPosition( 370, 100 );
		btMore.setSize( 370, 100 );
		btMore.setPosition( pX , pY );
		group.addActor( btMore );

		pY = pY - btMore.getHeight();
		TextButton btExit = G.uiFactory.createTextButton( "Exit", textButtonStyle,  new Runnable() {
			
			@Override
			public void run() {
				// Exit is delegated to the platform rather than closing the scene.
				G.flatformNative.onExit();
			}
		} );
		btExit.setPosition( 370, 100 );
		btExit.setSize( 370, 100 );
		btExit.setPosition( pX , pY );
		group.addActor( btExit );

		pY = pY - btExit.getHeight();
		TextButton btCancel = G.uiFactory.createTextButton( "Cancel", textButtonStyle,  new Runnable() {
			
			@Override
			public void run() {
				// Reuses back, so Cancel and the hardware back key close the dialog the same way.
				back();
			}
		} );
		btCancel.setPosition( 370, 100 );
		btCancel.setSize( 370, 100 );
		btCancel.setPosition( pX , pY );
		group.addActor( btCancel );
		
		pY = pY - btCancel.getHeight();
		
	}
	

}
