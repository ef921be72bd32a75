package com.game.engine.core.input;

import com.badlogic.gdx.InputMultiplexer;

/**
 * The input processor the game installs. The scene manager fills it with the back key handler
 * and the top scene's processors.
 */
public class InputDispatcher extends InputMultiplexer {
}
