/*
 * Main menu: a background, a title and a half-transparent board group holding the Game, Mode,
 * Photo and FreeGame buttons. The group slides in from the right edge. The constructor may show a
 * rate dialog, and create loads three resources and shows a banner. transitionIn and transitionOut
 * each animate the group for 0.3 s and return that duration. focus shows a full-screen ad on the
 * first focus only. back replaces the menu with UiExit.
 */
package com.app.game.app.sexygirlspuzzle.scene;

import com.game.engine.core.resource.AssetHandle;
import com.game.engine.core.resource.ResourceRequest;
import com.game.engine.core.scene.Scene;
import com.app.game.app.common.C;
import com.app.game.app.common.G;
import com.app.game.app.common.R;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class UiMenu extends Scene {

	private R.GameAtlas atlas;
	private Group group;
	TextButton buttonGame;
	TextButton buttonGallry;
	TextButton buttonMode;
	TextButton buttonFreegame;
	TextButton buttonHideAds;
	private Stage stage;

	public UiMenu() {
		// The dialog needs at least 3 recorded game openings and voting still enabled; the flag is
		// cleared right after the dialog is shown, whatever the answer.
		if (G.config.getNumberOpenGame() >= 3 && G.config.isEnableVote()) {
			G.flatformNative.showDialogYesNo("Rate", "It's seem that you love our game. Can you please rate this game?", "Yes",
					"No", new Runnable() {

						@Override
						public void run() {
							// The runnable passed with the dialog opens a store page through the
							// platform browser call.
							G.flatformNative.openBrow("market://details?id=com.app.game.app.beautifulgirlspuzzle");
						}
					});
			G.config.setEnableVote(false);
		}

	}

	@Override
	public AssetHandle requireResources() {
		ResourceRequest request = new ResourceRequest();
		/** request our texture **/
		request.add(G.r.bgUI);
		request.add(G.r.board);
		request.add(G.r.gameAtlas);

		return G.resourceManager.load(request);

	}

	@Override
	public void create() {

		atlas = (R.GameAtlas) bag.get(G.r.gameAtlas);
		stage = new Stage(640, 960, false);
		// Centers the camera at (320, 480) so that stage coordinates match the 640x960 layout used
		// below.
		stage.getCamera().position.set(640 / 2, 960 / 2, 0);
		addInputProcessorFirst(stage);
		Texture mainMenu = (Texture) bag.get(G.r.bgUI);
		Image menu = new Image(mainMenu);
		stage.addActor(menu);

		group = new Group();
		group.setSize(430, 480);
		// The group starts at x 640, just past the right edge, so it stays hidden until
		// transitionIn slides it in.
		group.setPosition(640, 20);
		stage.addActor(group);
		Texture board = (Texture) bag.get(G.r.board);
		Image iboard = new Image(board);
		iboard.setSize(group.getWidth(), group.getHeight());
		// Draws the board at half opacity so the background shows through.
		iboard.setColor(1, 1, 1, 0.5f);
		group.addActor(iboard);
		Image title = new Image(atlas.title_menu);
		// Centers the title horizontally at y 820.
		title.setPosition(640 / 2 - title.getWidth() / 2, 820);
		stage.addActor(title);
		createButton();

		G.flatformNative.showBanner(C.ADS.ADMOB);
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
		G.sceneManager.replace(new UiExit());
		return true;
	}

	@Override
	public float transitionIn() {
		// Slides the group to x = 640 - 430 = 210, flush with the right edge, easing out over 0.3
		// s.
		group.addAction(Actions.moveTo(640 - group.getWidth(), group.getY(), 0.3f, Interpolation.circleOut));
		return 0.3f;
	}

	@Override
	public float transitionOut() {
		// Sends the group back to x 640, off screen, for the exit.
		group.addAction(Actions.moveTo(640, group.getY(), 0.3f, Interpolation.circleIn));
		return 0.3f;
	}

	@Override
	public void focus() {
		// C.showAdsFistLoad is static, so the full-screen ad appears on the first focus of any
		// UiMenu instance and never again in that run.
		if (C.showAdsFistLoad) {
			C.showAdsFistLoad = false;
			G.flatformNative.showFullScreen(C.ADS.CHARTBOOST, true);
			return;
		}
	}

	private void createButton() {
		float heightItem = 100;
		float padding = 5;
		float width = 350;
		// The first button sits at y = 480 - 100 - 30 = 350, and each following one drops by 105:
		// 245, 140 and 35.
		float heightButton = group.getHeight() - heightItem - 30;
		float x = group.getWidth() / 2 - width / 2;

		buttonGame = G.uiFactory.createTextButton("Game", atlas.button[0], atlas.button[1],
				G.uiFactory.labelstyleButton.font, new Runnable() {

					@Override
					public void run() {
						// push keeps the menu under the level scene, whereas Mode uses replace and
						// discards it.
						G.sceneManager.push(new UiLevel());
					}
				});
		buttonGame.setSize(width, heightItem);
		buttonGame.setPosition(x, heightButton);
		group.addActor(buttonGame);
		heightButton -= padding + heightItem;

		buttonMode = G.uiFactory.createTextButton("Mode", atlas.button[0], atlas.button[1],
				G.uiFactory.labelstyleButton.font, new Runnable() {

					@Override
					public void run() {

						G.sceneManager.replace(new UiSetting());

						G.flatformNative.analytic("setting", null);
					}
				});
		buttonMode.setSize(width, heightItem);
		buttonMode.setPosition(x, heightButton);
		group.addActor(buttonMode);
		heightButton -= padding + heightItem;

		buttonGallry = G.uiFactory.createTextButton("Photo", atlas.button[0], atlas.button[1],
				G.uiFactory.labelstyleButton.font, new Runnable() {

					@Override
					public void run() {

						G.sceneManager.push(new UiViewImage(0));

					}
				});
		// Setting the position before the size is harmless here, because setPosition does not
		// depend on the size.
		buttonGallry.setPosition(x, heightButton);
		heightButton -= padding + heightItem;

		buttonGallry.setSize(width, heightItem);
		group.addActor(buttonGallry);

		buttonFreegame = G.uiFactory.createTextButton("FreeGame", atlas.button[0], atlas.button[1],
				G.uiFactory.labelstyleButton.font, new Runnable() {

					@Override
					public void run() {
						G.flatformNative.openBrow("https://play.google.com/store/apps/developer?id=ExampleStudio");
						G.flatformNative.analytic("more_game_menu", null);
					}
				});
		buttonFreegame.setPosition(x, heightButton);
		heightButton -= padding + heightItem;

		buttonFreegame.setSize(width, heightItem);
		group.addActor(buttonFreegame);

	}

	/**
	 * Index shared by the chained callbacks of moveModifire.
	 */
	int i = 0;

	/**
	 * Slides button[i] off the left edge over 0.1 s, then increments i and calls itself for the
	 * next button. After the last button it runs run, if run is not null.
	 */
	private void moveModifire(final Runnable run, final TextButton... button) {
		button[i].addAction(Actions.sequence(
				Actions.moveTo(-button[i].getWidth(), button[i].getY(), 0.1f),
				Actions.run(new Runnable() {

					@Override
					public void run() {
						i++;
						if (i == button.length) {
							if (run != null)
								run.run();

						}else {
							moveModifire(run, button);
						}

					}
				})));

	}
}
