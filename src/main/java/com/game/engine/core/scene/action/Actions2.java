package com.game.engine.core.scene.action;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * libGDX's {@link Actions} statics under the engine's name.
 */
public class Actions2 extends Actions {
}
