/*
 * Splash scene that shows one of five encrypted images at random on a white clear color, then
 * pushes UiMenu once a frame counter passes the image width. requireResources loads the button
 * font, and create uses it to build the shared G.uiFactory. The menu scenes read G.uiFactory in
 * their own create, so this scene has to run before them.
 */
package com.app.game.app.sexygirlspuzzle.scene;

import com.game.engine.core.security.EncryptedResource;
import com.game.engine.core.resource.AssetHandle;
import com.game.engine.core.resource.ResourceRequest;
import com.game.engine.core.scene.Scene;
import com.app.game.app.common.C;
import com.app.game.app.common.G;
import com.app.game.app.common.UIFactory;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class UiLogo extends Scene {
	private Texture logo;
	private Stage stage;
	private boolean isGoScen = false;
	private float currentLoadingTime = 0;

	@Override
	public AssetHandle requireResources() {
		ResourceRequest request = new ResourceRequest();
		request.add(G.r.fontButton);

		return G.resourceManager.load(request);
	}

	@Override
	public void create() {
		stage = new Stage(640, 960, false);
		stage.getCamera().position.set(640 / 2, 960 / 2, 1);
		// nextInt(5) yields 0 to 4, so the file is one of data/common/0.jpg to 4.jpg, decrypted
		// with C.RESOURCE_KEY.
		logo = new Texture(EncryptedResource.load(C.RESOURCE_KEY, String.format("data/common/%d.jpg", G.rand.nextInt(5))));
		logo.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image image = new Image(logo);
		stage.addActor(image);

		// Sets the global factory that the other scenes use to build their buttons and label
		// styles.
		G.uiFactory = new UIFactory(bag.get(G.r.fontButton, BitmapFont.class), G.r.soundClick);
	}

	@Override
	public void dispose() {
		stage.dispose();
		logo.dispose();
	}

	@Override
	public void update(float delta) {
		// The counter grows by 20 each frame regardless of delta, so the wait depends on frame
		// count; a 640 px wide logo takes 32 frames.
		currentLoadingTime += 20;
		if (currentLoadingTime >= logo.getWidth()) {
			currentLoadingTime = logo.getWidth();
			// isGoScen makes the push happen only once, even though update keeps running and the
			// counter stays clamped at the width.
			if (!isGoScen) {

				if (G.config.isFirstPlayGame()) {
					G.sceneManager.push(new UiMenu());
				} else {
					G.sceneManager.push(new UiMenu());
				}
				isGoScen = true;
			}
		}

		stage.act(delta);
	}

	@Override
	public void render() {
		// Clears to white every frame before the stage draws the logo.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
	}

	@Override
	public void focus() {
	}
}
