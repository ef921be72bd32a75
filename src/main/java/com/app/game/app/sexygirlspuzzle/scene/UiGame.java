/*
 * Runs one level of a picture puzzle. The level's image is cut into a grid of tiles whose count
 * depends on the saved difficulty mode, the tiles are shuffled into random grid slots, and pairs
 * are swapped until every tile reports isFinish. Each ObjectGame is built with a reference to this
 * scene, and checkObjectImage, getObject and checkNextLevel are the public entry points for
 * selection and completion. On completion below level 165, the next level is unlocked and saved, a
 * reveal animation plays and the next UiGame is shown; otherwise UiViewImage is shown.
 */
package com.app.game.app.sexygirlspuzzle.scene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.game.engine.core.resource.AssetHandle;
import com.game.engine.core.resource.ResourceRequest;
import com.game.engine.core.scene.Scene;
import com.app.game.app.common.C;
import com.app.game.app.common.G;
import com.app.game.app.common.R;
import com.app.game.app.sexygirlspuzzle.specific.ObjectGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.HashMap;

public class UiGame extends Scene {
	
	private Stage stage;
	private Texture textureGame;
	private TextureRegion textureRegionImageGame[];
	private R.GameAtlas atlas;
	private ObjectGame gameObject;
	private Image imageShowWin = null;
	/**
	 * Index of the picture, read from data/common/<level>.jpg, and the base for the next level's
	 * number.
	 */
	private int level = 0;
	private NumberLevelKind levelNumberImage = NumberLevelKind.NUMBER_ELVEL_EASY;
	private int sizeH = 150;
	private int sizeW = 150;
	private float pX= 0,pY =0 ;
	
	/**
	 * Tiles in creation order. Each tile's ID equals its index here, and getObject relies on that.
	 */
	private ArrayList<ObjectGame> mListObjectGame = new ArrayList<ObjectGame>();
	/**
	 * Screen position of each grid slot, indexed by slot number; randomPosition maps a slot number
	 * to coordinates through this list.
	 */
	private ArrayList<Vector2> mListPosition = new ArrayList<Vector2>();
	
	/**
	 * Guards checkNextLevel so the finish handling runs at most once per scene.
	 */
	boolean  showOne = true;
	public UiGame( int level) {
		// The grid is chosen from the config mode when the scene is constructed, so a later mode
		// change does not affect an existing scene.
		levelNumberImage = getLevelKind();
		this.level = level;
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

		// Order matters. calculateTileSize() sets the tile size and offset that loadResource() and
		// addImage() use, randomPosition() needs both lists filled, and addStage() runs last.
		calculateTileSize();
		loadResource();
		addImage();
		randomPosition();
		addStage();
				
	}

	@Override
	public void dispose() {
		if( textureGame != null ) {
			textureGame.dispose();
			textureGame = null;
		}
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
		G.sceneManager.replace( new UiMenuLevel( true ) );
		return true;
	}
	
	
	
	@Override
	public void focus() {
		G.flatformNative.hideAds();
	}
	
	
	public void nextLevel() {
		// Input is removed first, so no more tiles can be tapped while the reveal plays.
		removeAllInputProcessor();
		imageShowWin = new Image( textureGame );
		stage.addActor( imageShowWin );
		imageShowWin.setColor( Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, 0.2f );
		imageShowWin.setOrigin( imageShowWin.getWidth()/2, imageShowWin.getHeight()/2 );
		// The full picture rotates once and fades from 20% to full opacity over 1 s, then waits 1
		// s before moving on.
		imageShowWin.addAction( sequence(
				parallel(
						rotateBy( 360, 1 ),
						alpha( 1, 1 )
				),
				delay( 1 ),
				Actions.run( new Runnable() { @Override public void run() {
					imageShowWin.clearActions();
					// Shows level + 1, then requests a full-screen ad and logs complete_level with
					// level + 1 as its index.
					G.sceneManager.show( new UiGame( level + 1 ) );
					
					G.flatformNative.showFullScreen( C.ADS.ADMOB, true );
					
					final HashMap< String, String > params = new HashMap< String, String >();
					params.put( "level_index", ""+(level+1) );
					G.flatformNative.analytic( "complete_level", params );
				}})
		)

		);
	}
	
	
	private void loadResource(){
		textureGame = R.createTexture(String.format("data/common/%d.jpg", level ));
		// Creates one region per grid cell, row*colum in total. dem runs column by column, with
		// the top row first within each column, because texture y grows downward.
		textureRegionImageGame = new TextureRegion[levelNumberImage.getRow()*levelNumberImage.getColum()];
		int dem = 0;
		for(int i =0;i<levelNumberImage.getColum(); i++){
			for (int j = 0; j < levelNumberImage.getRow(); ++j) {
				// Cell (i, j) starts at pixel (sizeW*i, sizeH*j) of the picture.
				textureRegionImageGame[dem] = new TextureRegion( textureGame, sizeW*i, sizeH*j , sizeW, sizeH);
				dem++;
			}
		}
	}
	
	private void addImage(){
		int dem =0;
		for(int i =0;i<levelNumberImage.getColum(); i++){
			// Rows are walked bottom-up here because stage y grows upward. With 4 rows, region 0
			// (the top of the picture) gets j = 3, the highest slot, so slot dem's coordinates
			// match where region dem appears in the picture.
			for (int j = levelNumberImage.getRow()-1; j >=0; j--) {
				ObjectGame object = new ObjectGame( this, dem, sizeW, sizeH,textureRegionImageGame[dem],atlas.selected);
				// The ID is taken before the add, so it equals the tile's list index.
				object.setID( mListObjectGame.size() );
				object.setRowColum( j, i );
				mListObjectGame.add( object );
				mListPosition.add( new Vector2( pX+sizeW*i, pY +sizeH*j)  );
				dem++;
			}
		}
		
	}
	
	private void randomPosition(){
		int dem =0;
		int random = 0;
		boolean isDifferent = true;
		
		// Uses rejection sampling: a random slot is tried until no tile already holds it, then the
		// current tile takes that slot number and its coordinates. The loop ends once every tile
		// has a slot, which depends on addImage creating exactly as many slots as tiles.
		while (true) {
			isDifferent = true;
			random = G.rand.nextInt( getMaxColandRow() );

			if ( dem >= mListObjectGame.size()) {
				return;
			}

			for ( int j = 0; j < mListObjectGame.size(); j++) {
				if ( mListObjectGame.get( j ).getPosition() == random) {
						isDifferent = false;
						break;
				}
			}
			if (isDifferent) {
				mListObjectGame.get( dem ).setPosition( random );
				mListObjectGame.get( dem ).setPosition( mListPosition.get( random ).x, mListPosition.get( random ).y );
				dem++;
			}
			if (dem >= getMaxColandRow() ) break;
		}
	}
	
	private void addStage(){
		for (int i = 0; i < mListObjectGame.size(); i++) {
			// Tiles are added only after shuffling, so each one first appears at its shuffled
			// position.
			mListObjectGame.get( i ).addTouch();
			stage.addActor( mListObjectGame.get( i ) );
		}
	}
	
	public ObjectGame getObject(){
		// Returns the selected tile, looked up by its ID, or null when nothing is selected.
		return gameObject != null ? mListObjectGame.get( gameObject.getID() ) : null;
	}
	
	/**
	 * Selection takes two steps: a null argument clears the selection, the first tile is
	 * remembered, and the second tile is swapped with it. For example, tapping A returns false,
	 * tapping B returns true after A and B trade slots, and tapping C returns false as a new
	 * selection.
	 */
	public boolean checkObjectImage( ObjectGame object ){
		boolean isComplete = false;
		if ( object == null) {
			gameObject = null;
		}
		else{
			if ( gameObject == null) {
				gameObject = object;
			}
			else {
				swap(gameObject, object);
				gameObject = null;
				isComplete = true;
			}
		}
		return isComplete;
	}
	
	private void swap(ObjectGame object1,ObjectGame object2){
		// Both the pixel position and the slot number are exchanged, so a tile's slot stays
		// consistent with where it is drawn.
		float temX = object1.getX(),temY = object1.getY();
		int temPosition = object1.getPosition();
		
		object1.setXY( object2.getX(), object2.getY() );
		object1.setPosition( object2.getPosition() );
		
		object2.setXY( temX, temY );
		object2.setPosition( temPosition );

	}
	
	private boolean isFinish(){
		for ( ObjectGame object: mListObjectGame) {
			if (!object.isFinish()) {
				return false;
			}
		}
		return true;
	}
	
	public void checkNextLevel(){
		if ( isFinish() && showOne ) {
			// Levels below 165 unlock and save the next level before the reveal. At 165 or above,
			// the viewer is shown instead and the final-level event is logged.
			if (level < 165) {
				G.config.setLockLevel(level+1, false );
				G.configSaver.save();
				nextLevel();
			}
			else {
				G.sceneManager.show( new UiViewImage( level-1 ) ) ;
				
				
				final HashMap< String, String > params = new HashMap< String, String >();
				params.put( "level_index", ""+level );
				G.flatformNative.analytic( "play_final_level", params );
			}
			showOne = false;
		}
	}
	
	private void calculateTileSize(){
		// Uses integer division. Easy (4 rows, 3 columns) gives sizeH 240 and sizeW 213, so pX =
		// 320 - 639/2 = 320 - 319 = 1, which centres the grid. Medium (4x4) gives 240x160 and hard
		// (6x5) gives 160x128, both with pX 0.
		sizeH = 960 / levelNumberImage.getRow();
		sizeW = 640 / levelNumberImage.getColum();
		
		pX = 320 - ((levelNumberImage.getColum()*sizeW)/2);
		
		pY =0;
		
	}
	
	/**
	 * Total number of tiles and slots, for example 12 for easy.
	 */
	private int getMaxColandRow(){
		return levelNumberImage.getRow()*levelNumberImage.getColum();
	}
	
	/**
	 * Mode 1 maps to medium, mode 2 to hard, and any other value to easy.
	 */
	private NumberLevelKind getLevelKind(){
		if (G.config.getMode() == 1) {
			return NumberLevelKind.NUMBER_ELVEL_MENIUM;
		}
		else if ( G.config.getMode() == 2) {
			return NumberLevelKind.NUMBER_ELVEL_HARD;
		}
		return NumberLevelKind.NUMBER_ELVEL_EASY;
	}

	public enum NumberLevelKind{
		/**
		 * The arguments are (row, colum): easy is 4 rows by 3 columns, medium is 4x4, and hard is
		 * 6 rows by 5 columns.
		 */
		NUMBER_ELVEL_EASY( 4, 3 ), NUMBER_ELVEL_MENIUM( 4, 4 ),NUMBER_ELVEL_HARD(6, 5);

		private int row = 2;
		private int colum = 2;

		private NumberLevelKind( int row, int colum ) {
			this.row = row;
			this.colum = colum;
		}

		public int getRow() {
			return row;
		}

		public int getColum() {
			return colum;
		}
	}
	
}
