/*
 * Plays the level grid and a whole puzzle on a fresh game, where only level 0 is open and puzzles
 * are 4x3. One test checks the grid's locks and its pause popup; the other solves level 0 by
 * tapping pairs of tiles, then checks that the unlock is saved and level 1 opens.
 */
package com.app.game.app.sexygirlspuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.game.app.Gl;
import com.app.game.app.common.G;
import com.app.game.app.common.R;
import com.app.game.app.sexygirlspuzzle.scene.UiGame;
import com.app.game.app.sexygirlspuzzle.scene.UiLevel;
import com.app.game.app.sexygirlspuzzle.scene.UiMenu;
import com.app.game.app.sexygirlspuzzle.scene.UiMenuLevel;
import com.app.game.app.sexygirlspuzzle.specific.ObjectGame;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

/** The level grid and the tile puzzle, from a fresh game (mode 4x3). */
public class PuzzleTest extends GameCase {

	@BeforeClass
	public static void start() throws Exception {
		startGame(null);
	}

	static UiGame puzzle(int level) {
		// Waits for a game scene of exactly this level, since the next level opens as a new scene
		// on top.
		Gl.until(() -> stack().peek() instanceof UiGame && (int) field(stack().peek(), "level") == level);
		return waitTop(UiGame.class);
	}

	@Test
	public void levelGridOpensOnlyOpenLevelsAndItsPopupCancelReturns() {
		click(button(waitTop(UiMenu.class), "Game"));
		UiLevel grid = waitTop(UiLevel.class);
		Table table = levels(grid);
		// One cell per level, 0 to 165.
		assertEquals(166, table.getChildren().size);
		TextButton open = (TextButton) table.getChildren().get(0), locked = (TextButton) table.getChildren().get(1);
		// A cell is locked when one of its images draws the atlas's lock region, compared by
		// identity.
		assertFalse(showsLock(grid, open));
		assertTrue(showsLock(grid, locked));
		click(locked);
		// Ten frames show that tapping a locked cell opens nothing.
		Gl.frames(10);
		assertSame(grid, top());
		key(Keys.ESCAPE);
		click(button(waitTop(UiMenuLevel.class), "Cancel"));
		assertSame(grid, waitTop(UiLevel.class));
		click(open);
		puzzle(0);
	}

	private static boolean showsLock(UiLevel grid, TextButton cell) {
		TextureRegion lock = ((R.GameAtlas) field(grid, "atlas")).bg_lock;
		for (Actor a : cell.getChildren())
			if (a instanceof Image && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion() == lock)
				return true;
		return false;
	}

	@Test
	public void solvingThePuzzleUnlocksSavesAndOpensTheNextLevel() {
		// Opens level 0 directly, whatever the other test left on screen.
		Gl.on(() -> { G.sceneManager.show(new UiGame(0)); return null; });
		UiGame game = puzzle(0);
		ArrayList<ObjectGame> tiles = field(game, "mListObjectGame");
		// 12 tiles, as 4x3 gives.
		assertEquals(12, tiles.size());
		float x = tiles.get(5).getX(), y = tiles.get(5).getY();
		key(Keys.ESCAPE);
		click(button(waitTop(UiMenuLevel.class), "Cancel"));
		assertSame(game, waitTop(UiGame.class));
		// The pause popup and its cancel leave the tiles where they were.
		assertEquals(x, tiles.get(5).getX(), 0);
		assertEquals(y, tiles.get(5).getY(), 0);

		for (ObjectGame tile : tiles) {
			// A tile is home when its position equals its ID.
			if (tile.getPosition() == tile.getID())
				continue;
			// Taps the tile and then the tile sitting on its home place, to swap them; 30 frames
			// let the swap settle before the next pair.
			for (ObjectGame other : tiles)
				if (other.getPosition() == tile.getID()) {
					click(tile);
					click(other);
					Gl.frames(30);
				}
		}
		UiGame next = puzzle(1);
		// The unlock of level 1 is already in the saved file, and the next level is a new scene.
		assertFalse(savedConfig().isLockLevel(1));
		assertTrue(game != next);
	}
}
