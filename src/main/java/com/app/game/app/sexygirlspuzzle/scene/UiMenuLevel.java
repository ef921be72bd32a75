/*
 * Overlay dialog with a dim layer and a nine-patch board. The board slides up from below the
 * screen and holds the Photo, Menu and Cancel buttons. create turns off the scene manager's input
 * and builds the stage. transitionIn and transitionOut move the board for 0.3 s. The constructor
 * flag decides whether focus shows ads, and focus clears the flag afterwards. Cancel and the back
 * key both call closeScene.
 */
package com.app.game.app.sexygirlspuzzle.scene;

import com.game.engine.core.resource.AssetHandle;
import com.game.engine.core.resource.ResourceRequest;
import com.game.engine.core.scene.Scene;
import com.app.game.app.common.C;
import com.app.game.app.common.G;
import com.app.game.app.common.R;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class UiMenuLevel extends Scene {
	private Stage stage;
	private Group group;
	private R.GameAtlas atlas;
	private TextButton.TextButtonStyle textButtonStyle = null;
	private boolean showAds = false;

	public UiMenuLevel(boolean ads) {
		this.showAds = ads;
	}

	@Override
	public AssetHandle requireResources() {
		ResourceRequest request = new ResourceRequest();
		request.add(G.r.gameAtlas);
		request.add(G.r.board1);

		return G.resourceManager.load(request);
	}

	@Override
	public void create() {
		atlas = (R.GameAtlas) bag.get(G.r.gameAtlas);
		// Turns off input on the scene manager while this scene is set up.
		getSceneManager().setInputEnabled(false);
		stage = new Stage(640, 960, false);
		stage.getCamera().position.set(640 / 2, 960 / 2, 1);
		addInputProcessorFirst(stage);
		Image bgCover = new Image(atlas.black);
		// Stretches the atlas black region over the whole stage at 30% alpha as a dimming layer.
		bgCover.setColor(1, 1, 1, 0.3f);
		bgCover.setSize(640, 960);
		stage.addActor(bgCover);

		group = new Group();
		group.setSize(650, 300);
		// The group is 650 wide, so x = 320 - 325 = -5; y = -300 places it just below the screen.
		group.setPosition(640 / 2 - group.getWidth() / 2, -group.getHeight());
		stage.addActor(group);
		TextureRegion backgroundRegion = new TextureRegion((Texture) bag.get(G.r.board1));
		Image imgBG = new Image(G.uiFactory.createNinePatch(backgroundRegion));
		imgBG.setSize(group.getWidth(), group.getHeight());
		group.addActor(imgBG);
		createButton();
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
	public void dispose() {
		stage.dispose();
	}

	@Override
	public float transitionIn() {
		// Raises the board to y 0 over 0.3 s with an exponential ease-out.
		group.addAction(Actions.moveTo(group.getX(), 0, 0.3f, Interpolation.exp10Out));
		return 0.3f;
	}

	@Override
	public float transitionOut() {
		group.addAction(Actions.moveTo(group.getX(), -group.getHeight(), 0.3f));
		return 0.3f;
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void focus() {
		if (showAds) {
			// nextInt(2) picks one of two full-screen ad calls with equal odds; the banner is
			// shown in both branches.
			if (G.rand.nextInt(2) == 0) {
				G.flatformNative.showBanner(C.ADS.ADMOB);
				G.flatformNative.showFullScreen(C.ADS.ADMOB, false);

			} else {
				G.flatformNative.showBanner(C.ADS.ADMOB);
				G.flatformNative.showFullScreen(C.ADS.CHARTBOOST, false);
			}
		}
		// Clearing the flag stops later focus calls, such as returning from a pushed scene, from
		// showing ads again.
		showAds = false;
	}

	private void createButton() {
		textButtonStyle = G.uiFactory.createTextbuttonStyle(atlas.button[0], atlas.button[1],
				G.uiFactory.labelstyleButton.font);
		TextButton button = G.uiFactory.createTextButton("Photo", textButtonStyle, new Runnable() {
			@Override
			public void run() {
				G.sceneManager.push(new UiViewImage(0));
				G.flatformNative.analytic("photo", null);
			}
		});
		button.setSize(250, 100);
		// With a group width of 650, Photo sits at x 75, y 50 and Cancel at x 325, y 50, side by
		// side on the bottom row. Menu is centered at x 200, y 150 above them.
		button.setPosition(group.getWidth() / 2 - 250, 100 - 50);
		group.addActor(button);

		TextButton menu = G.uiFactory.createTextButton("Menu", textButtonStyle, new Runnable() {
			@Override
			public void run() {
				// Pushes a new UiMenu on top instead of closing this overlay.
				G.sceneManager.push(new UiMenu());
			}
		});
		menu.setSize(250, 100);
		menu.setPosition(group.getWidth() / 2 - 125, 2 * 100 - 50);
		group.addActor(menu);

		TextButton exit = G.uiFactory.createTextButton("Cancel", textButtonStyle, new Runnable() {
			@Override
			public void run() {
				// Cancel goes through back, so it behaves exactly like the back key.
				back();
			}
		});
		exit.setSize(250, 100);
		exit.setPosition(group.getWidth() / 2, 100 - 50);
		group.addActor(exit);
	}

}
