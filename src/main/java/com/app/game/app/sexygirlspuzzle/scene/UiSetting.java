/*
 * Shows the difficulty settings as a panel over a dimmed full-screen background. The panel holds a
 * board image, a title, three mode buttons labelled "4x3", "4x4" and "6x5", and a Menu button. The
 * panel group is built in create above the 960-high stage. transitionIn slides it to the centre
 * and transitionOut slides it back up, so create must run before either. Each mode button passes
 * 0, 1 or 2 to G.config.setMode and then calls unCheck. unCheck resets all three buttons, and
 * checkClick marks the one matching G.config.getMode and moves the modeSelect marker onto it.
 */
package com.app.game.app.sexygirlspuzzle.scene;

import com.game.engine.core.resource.AssetHandle;
import com.game.engine.core.resource.ResourceRequest;
import com.game.engine.core.scene.Scene;
import com.app.game.app.common.ButtonImage;
import com.app.game.app.common.G;
import com.app.game.app.common.R;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class UiSetting extends Scene {
	private ButtonImage buttonMedium;
	private ButtonImage buttonHard;
	private ButtonImage buttonEasy;
	private Image modeSelect;
	/**
	 * Labels for the three mode buttons; easy, mudium and hard go with the values 0, 1 and 2 that
	 * their click handlers pass to G.config.setMode.
	 */
	private String easy="4x3";
	private	String mudium="4x4";
	private String hard="6x5";
	private R.GameAtlas atlas;
	private Stage stage;
	private Group group;
	@Override
	public AssetHandle requireResources() {
		// create reads these same three entries back from bag and casts them, so each one
		// requested here is needed there.
		ResourceRequest resourceSet = new ResourceRequest();
		resourceSet.add(G.r.gameAtlas);
		resourceSet.add(G.r.bgUI);
		resourceSet.add(G.r.board);
		return G.resourceManager.load(resourceSet);
	}

	@Override
	public void create() {
		atlas = (R.GameAtlas) bag.get(G.r.gameAtlas);
		stage = new Stage(640, 960 ,false);
		// Centring the camera at (320, 480) on the 640x960 stage makes stage point (0, 0) the
		// bottom-left corner of the view.
		stage.getCamera().position.set(640/2, 960/2, 1);
		addInputProcessorFirst(stage);
			
		Image bg=new Image((Texture) bag.get(G.r.bgUI));
		bg.setSize(640, 960);
		stage.addActor(bg);
		
		Image bgAlpha=new Image(atlas.black);
		// The black region drawn at 40% alpha dims the background behind the panel.
		bgAlpha.setColor(1, 1, 1, 0.4f);
		bgAlpha.setSize(640, 960);
		stage.addActor(bgAlpha);
		
		group=new Group();
		group.setSize(430,600);
		// x = 320 - 215 = 105 centres the 430-wide panel, and y = 960 puts its bottom at the top
		// edge, so it stays out of view until transitionIn moves it.
		group.setPosition(640/2-group.getWidth()/2f,960);
		stage.addActor(group);
		
		Image imaBroad=new Image((Texture)bag.get(G.r.board));
		imaBroad.setSize(group.getWidth(), group.getHeight());
		imaBroad.setColor(1, 1, 1, 0.5f);
		group.addActor(imaBroad);
		
		// createButton must run first, because checkClick reads the buttons and modeSelect that it
		// creates.
		createButton();
		checkClick();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
		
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
	public float transitionIn() {
		// Moves the panel to y = 480 - 300 = 180, which centres it vertically; the returned 0.3
		// matches the action's duration.
		group.addAction(Actions.moveTo(group.getX(),960/2f-group.getHeight()/2f, 0.3f,Interpolation.circleOut));
		return 0.3f;
	}

	@Override
	public float transitionOut() {	
		group.addAction(Actions.moveTo(group.getX(),960, 0.3f,Interpolation.circleIn));
		return 0.3f;
	}
	
	private void createButton(){
		// x = 215 - 150 = 65 centres the 300-wide controls in the panel. Starting from y = 460,
		// each 100-high control takes the next row down: title at 460, easy at 360, medium at 260,
		// hard at 160 and menu at 60.
		float  x=group.getWidth()/2f-150;
		float y=group.getHeight()-140f;
		/*
		 *  Mode title
		 */
	
		Image titleMode=new Image(atlas.title_mode);
		titleMode.setSize(300, 100);
		titleMode.setPosition(x, y);
		group.addActor(titleMode);
		
		y-=titleMode.getHeight();
		
		/**
		 * button easy
		 */
		
		TextButton.TextButtonStyle style = G.uiFactory.createTextbuttonStyle(atlas.button[0],atlas.button[1],G.uiFactory.labelstyleButton.font);
		buttonEasy= new ButtonImage(easy, style, new Runnable() {
					
					@Override
					public void run() {
						// Each mode handler stores its mode first and then calls unCheck, so the
						// buttons and the marker follow the new value.
						G.config.setMode(0);
						unCheck();
						G.flatformNative.analytic("setting_easy", null);
					}
					});

		buttonEasy.setSize(300,100);
		buttonEasy.setPosition(x, y);
		group.addActor(buttonEasy);
		
		/**
		 * button medium 
		 */
		y-=buttonEasy.getHeight();
		
		TextButton.TextButtonStyle style_1=G.uiFactory.createTextbuttonStyle(atlas.button[0], atlas.button[1], G.uiFactory.labelstyleButton.font);
		
		buttonMedium =new ButtonImage(mudium ,style_1, new Runnable() {
			
			@Override
			public void run() {
				G.config.setMode(1);
				unCheck();
				G.flatformNative.analytic("setting_medium",null);
			}
		});
		buttonMedium.setPosition(300, 100);
		buttonMedium.setSize(300, 100);
		buttonMedium.setPosition(x, y);
		group.addActor(buttonMedium);
		
		/**
		 * button hard
		 */
		y-=buttonMedium.getHeight();
		
		TextButton.TextButtonStyle style_2=G.uiFactory.createTextbuttonStyle(atlas.button[0], atlas.button[1], G.uiFactory.labelstyleButton.font);
		buttonHard=new ButtonImage(hard, style_2, new Runnable() {
			
			@Override
			public void run() {
				G.config.setMode(2);
				unCheck();
				G.flatformNative.analytic("setting_hard",null);
				
			}
		});
		
		buttonHard.setPosition(300, 100);
		buttonHard.setSize(300, 100);
		buttonHard.setPosition(x, y);
		group.addActor(buttonHard);
		
		/**
		 * button menu 
		 */
		
		y-=buttonHard.getHeight();
		
		TextButton.TextButtonStyle style_3=G.uiFactory.createTextbuttonStyle(atlas.button[0], atlas.button[1], G.uiFactory.labelstyleButton.font);
		TextButton menu=G.uiFactory.createTextButton("Menu",style_3 , new Runnable() {
			
			@Override
			public void run() {
				// Goes through back, so this button and the back key both close the scene.
				back();
			}
		});
		menu.setPosition(300, 100);
		menu.setSize(300, 100);
		menu.setPosition(x, y);
		group.addActor(menu);
		
		y-=menu.getHeight();
		
		
		// Added last so that it draws above the buttons; it gets a position only in checkClick.
		modeSelect= new Image(atlas.heart[0]);
		modeSelect.setTouchable(null);
		group.addActor(modeSelect);
		
			
	}
	
	private void checkClick(){
		// Only the button whose index equals getMode gets setChek(false), and the marker sits 10
		// px in from that button's lower-left corner, for example (75, 370) for easy. A mode
		// outside 0 to 2 leaves the marker where it was.
		if(G.config.getMode()==0){
			buttonEasy.setChek(false);
			modeSelect.setPosition(buttonEasy.getX()+10, buttonEasy.getY()+10);
		}
		else if (G.config.getMode()==1) {
			buttonMedium.setChek(false);
			modeSelect.setPosition(buttonMedium.getX()+10, buttonMedium.getY()+10);
		}
		else if (G.config.getMode()==2) {
			buttonHard.setChek(false);
			modeSelect.setPosition(buttonHard.getX()+10, buttonHard.getY()+10);  
		}
	}
	
	private void unCheck(){
		// All three are set back to setChek(true) before checkClick marks the current one, so at
		// most one button differs at a time.
		buttonHard.setChek(true);
		buttonMedium.setChek(true);
		buttonEasy.setChek(true);
		checkClick();
	}
}
