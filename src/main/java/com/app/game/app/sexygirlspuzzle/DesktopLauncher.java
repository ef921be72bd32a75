/*
 * Desktop entry point. It runs the same SexyGirlsPuzzle game under LWJGL with a plain
 * NativeFlatform instead of the Android one.
 */
package com.app.game.app.sexygirlspuzzle;

import com.app.game.app.common.NativeFlatform;
import com.app.game.app.common.RunSpecific;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Starts the game in a 320x480 desktop window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Girls Puzzle";
		// 320x480 is half of the 640x960 pictures in each direction, which keeps their 2:3 shape.
		config.width = 320;
		config.height = 480;
		// The 640x960 pictures are not powers of two.
		config.useGL20 = true;
		new LwjglApplication(new SexyGirlsPuzzle(new NativeFlatform(RunSpecific.Platform.Desktop)), config);
	}
}
