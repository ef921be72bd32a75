/*
 * Pairs the sprite batch and camera given at construction; neither can be replaced later.
 */
package com.app.game.app.sexygirlspuzzle.specific;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Holds the batch and camera that the game's effects draw with.
 */
public class EffectManager {
	private final SpriteBatch batch;
	private final OrthographicCamera camera;

	public EffectManager(SpriteBatch batch, OrthographicCamera camera) {
		this.batch = batch;
		this.camera = camera;
	}
}
