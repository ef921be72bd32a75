/*
 * Shows a scrolling grid of level thumbnails over a background image, with a back button at the
 * bottom, and lets the player start any level that is not locked. requireResources asks for the
 * game atlas. create reads that atlas from bag, builds the 640x960 stage and loads its own
 * background texture. It also builds one shared text button style, which createChapter hands to
 * createGroupTextButton for every cell. Each cell's runnable checks the lock again at tap time
 * before it pushes UiGame and logs an analytics event. back replaces this scene with UiMenuLevel
 * without ads, and dispose frees the stage and the texture this scene loaded itself.
 */
package com.app.game.app.sexygirlspuzzle.scene;

import com.game.engine.core.resource.AssetHandle;
import com.game.engine.core.resource.ResourceRequest;
import com.game.engine.core.scene.Scene;
import com.app.game.app.common.G;
import com.app.game.app.common.R;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

import java.util.HashMap;

public class UiLevel extends Scene {
	private Stage stage;
	private R.GameAtlas atlas;
	private Texture bg_level;
	private TextButton.TextButtonStyle textButtonStyle;

	@Override
	public AssetHandle requireResources() {
		ResourceRequest request = new ResourceRequest();
		request.add(G.r.gameAtlas);

		return G.resourceManager.load(request);
	}

	@Override
	public void create() {
		atlas = (R.GameAtlas) bag.get(G.r.gameAtlas);
		stage = new Stage(640, 960, false);
		// Centering the camera at (320, 480) maps the stage to 0..640 by 0..960 with the origin at
		// the bottom left, which every position below assumes.
		stage.getCamera().position.set(640 / 2, 960 / 2, 1);
		addInputProcessorFirst(stage);
		// The texture comes from R.createTexture rather than from bag, so this scene owns it and
		// dispose must free it.
		bg_level = R.createTexture(String.format("data/common/%d.jpg", 0));
		Image bg = new Image(bg_level);
		stage.addActor(bg);
		// The style must exist before createChapter runs, because createGroupTextButton reads
		// textButtonStyle; swapping the two calls would pass null styles.
		textButtonStyle = G.uiFactory.createTextbuttonStyle(atlas.button[0], atlas.button[1],
				G.uiFactory.labelstyleButton.font);
		createChapter();
		createButton();
	}

	@Override
	public void dispose() {
		bg_level.dispose();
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
		G.sceneManager.replace(new UiMenuLevel(false));
		return true;
	}

	private void createButton() {
		float buttonWidth = atlas.heart[0].getRegionWidth();
		float buttonHeight = atlas.heart[0].getRegionHeight();
		Button back = G.uiFactory.createButton(atlas.heart[0], atlas.heart[1], new Runnable() {

			@Override
			public void run() {
				back();
			}
		});
		back.setSize(buttonWidth, buttonHeight);
		// Centers the heart button horizontally (x = 320 - w/2) at y 0, below the scroll pane,
		// which starts at y 70.
		back.setPosition(320 - buttonWidth / 2, 0);
		stage.addActor(back);
	}

	private void createChapter() {
		// space is the thumbnail width beyond the 103 px cell width, and it is taken off the
		// height too. For example, a 123x160 region gives space 20 and a cell height of 140.
		int space = atlas.imageInGame[0].getRegionWidth() - 103;
		int height = atlas.imageInGame[0].getRegionHeight() - space;

		Table table = new Table();
		ScrollPane scroll = new ScrollPane(table);
		// The pane spans y 70 to 920, leaving the bottom strip for the back button.
		scroll.setSize(640, 850);
		scroll.setPosition(0, 70);
		// Horizontal scrolling is off and vertical scrolling is on, so the table grows downward
		// only.
		scroll.setScrollingDisabled(true, false);
		stage.addActor(scroll);
		int tempCol = 0;
		// Indices 0 to 165, so atlas.imageInGame needs at least 166 entries. 166 cells make 33
		// full rows of five plus one cell on its own row.
		for (int i = 0; i < 166; i++) {
			float width = 103;
			TextureRegion imageInGame = atlas.imageInGame[i];
			String title = "";
			String content = "";
			TextureRegion lock = null;
			// The lock is read once when the grid is built, so a cell keeps its lock image until
			// the scene is created again.
			if (G.config.isLockLevel(i)) {
				lock = atlas.bg_lock;
			}
			final int level = i;
			TextButton bn = createGroupTextButton(width, height, title, content, imageInGame, lock, new Runnable() {

				@Override
				public void run() {
					// The check runs again at tap time, so tapping a locked cell does nothing.
					if (!G.config.isLockLevel(level)) {
						G.sceneManager.push(new UiGame(level));
						HashMap<String, String> data = new HashMap<String, String>();
						// The level index is sent as a decimal string, for example "12".
						data.put("level_index", level + "");
						G.flatformNative.analytic("play_level", data);
					}
				}
			});

			// Each cell is 103 wide with 5 px padding on every side, so a row of five takes 5 *
			// 113 = 565 px of the 640 px pane.
			table.add(bn).size(103, height).pad(5);
			tempCol++;
			// Ends the row after every fifth cell.
			if (tempCol == 5) {
				table.row();
				tempCol = 0;
			}
		}
	}

	/**
	 * Builds one cell: a button whose name label sits at top center, a second label at the bottom
	 * right, and on top either the thumbnail inset 5 px on each side or the lock image covering
	 * the whole button.
	 */
	private TextButton createGroupTextButton(float width, float height, String name, String title,
											 TextureRegion background, TextureRegion lockBackground,
											 Runnable run) {

		TextButton button = G.uiFactory.createTextButton(name, textButtonStyle, run);
		button.setSize(width, height);
		button.getLabel().setAlignment(Align.center | Align.top);
		button.invalidate();

		Label cost = new Label(title, G.uiFactory.labelstyleButton);


		// Puts the label's right edge 10 px inside the button: x = width - 10 - prefWidth, y = 5.
		cost.setPosition(width - (10 + cost.getPrefWidth()), 5);
		button.addActor(cost);

		// Only the nullness of lockBackground matters; the lock branch below draws atlas.bg_lock
		// itself.
		if (lockBackground == null) {
			Image background2 = new Image(background);
			background2.setSize(width - 10, height - 10);
			// With width 103 the image is 93 wide and sits at x = 51.5 - 46.5 = 5, so it is
			// centered.
			background2.setPosition(width / 2 - background2.getWidth() / 2, height / 2 - background2.getHeight() / 2);
			button.addActor(background2);

		}
		if (lockBackground != null) {
			Image b = new Image(atlas.bg_lock);
			b.setSize(width, height);
			b.setPosition(width / 2 - b.getWidth() / 2, height / 2 - b.getHeight() / 2);
			button.addActor(b);

		}
		return button;
	}
}
