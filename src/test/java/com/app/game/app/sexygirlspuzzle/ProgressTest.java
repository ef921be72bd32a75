/*
 * Starts the game on a saved config and checks what the game keeps on start, that the rating
 * dialog is asked for once, and what it writes on stop.
 */
package com.app.game.app.sexygirlspuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.app.game.app.Gl;
import com.app.game.app.common.Config;
import com.app.game.app.common.G;
import com.app.game.app.sexygirlspuzzle.scene.UiMenu;

import org.junit.Test;

/** A game started on a saved config keeps its progress, asks for a rating once, and saves on exit. */
public class ProgressTest extends GameCase {

	@Test
	public void thirdStartKeepsProgressAsksForARatingOnceAndSavesOnExit() throws Exception {
		// Two earlier starts, mode 2 and three open levels.
		startGame("{numberOpenGame:2,mode:{value:2},starLevel:[false,false,false]}");
		assertEquals(3, G.config.totalLevelUnlock());
		assertEquals(2, G.config.getMode());
		// This start asks for a rating; showing another menu for 30 frames must not ask again.
		assertEquals("[dialog Rate]", calls.toString());
		Gl.on(() -> { G.sceneManager.push(new UiMenu()); return null; });
		Gl.frames(30);
		assertEquals(1, calls.size());

		// Stopping the app is what makes the game save, so the file is read only afterwards.
		Gl.stop();
		Config saved = savedConfig();
		// The start count went from 2 to 3, and asking for a rating turned voting off.
		assertEquals(3, saved.getNumberOpenGame());
		assertFalse(saved.isEnableVote());
		assertEquals(2, saved.getMode());
		assertEquals(3, saved.totalLevelUnlock());
	}
}
