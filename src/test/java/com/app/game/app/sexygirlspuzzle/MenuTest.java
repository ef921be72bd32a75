/*
 * Starts one fresh game for the class and puts a menu on top before each test, so tests do not
 * depend on their order. Each test taps menu buttons or sends the back key, then checks which
 * scene comes up, what the recording platform was asked, and where actors end up.
 */
package com.app.game.app.sexygirlspuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.game.app.Gl;
import com.app.game.app.common.ButtonImage;
import com.app.game.app.common.G;
import com.app.game.app.sexygirlspuzzle.scene.UiExit;
import com.app.game.app.sexygirlspuzzle.scene.UiGame;
import com.app.game.app.sexygirlspuzzle.scene.UiLevel;
import com.app.game.app.sexygirlspuzzle.scene.UiLogo;
import com.app.game.app.sexygirlspuzzle.scene.UiMenu;
import com.app.game.app.sexygirlspuzzle.scene.UiMenuLevel;
import com.app.game.app.sexygirlspuzzle.scene.UiSetting;
import com.app.game.app.sexygirlspuzzle.scene.UiViewImage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.game.engine.core.scene.Scene;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The menu, the exit dialog and the settings, from a freshly started game. */
public class MenuTest extends GameCase {
	static UiMenu menu;

	@BeforeClass
	public static void start() throws Exception {
		startGame(null);
	}

	@Before
	public void atMenu() {
		calls.clear();
		// An earlier test may have left another scene on top; a new menu is shown then.
		if (!(top() instanceof UiMenu))
			Gl.on(() -> { G.sceneManager.show(new UiMenu()); return null; });
		menu = waitTop(UiMenu.class);
	}

	@Test
	public void logoHandsOverToMenuWithItsButtons() {
		Array<Scene> stack = Gl.on(() -> stack());
		// The logo scene stays at the bottom of the stack, under the menu.
		assertTrue(stack.first() instanceof UiLogo);
		for (String label : new String[] { "Game", "Mode", "Photo", "FreeGame" })
			assertTrue(button(menu, label).isVisible());
		// The menu's group rests at x 210 once its transition is over; 0.5 allows for rounding.
		assertEquals(210, Gl.on(() -> ((Group) field(menu, "group")).getX()), 0.5f);
	}

	@Test
	public void gameOpensLevelGridAndPhotoOpensViewerAtPictureZero() {
		click(button(menu, "Game"));
		waitTop(UiLevel.class);
		// Goes back to a menu directly instead of backing out of the grid.
		Gl.on(() -> { G.sceneManager.show(new UiMenu()); return null; });
		click(button(waitTop(UiMenu.class), "Photo"));
		assertEquals(0, (int) field(waitTop(UiViewImage.class), "index"));
	}

	@Test
	public void freeGameOpensDeveloperPage() {
		click(button(menu, "FreeGame"));
		// Two frames let the click's effect reach the platform before calls is read.
		Gl.frames(2);
		assertEquals("openBrow https://play.google.com/store/apps/developer?id=ExampleStudio", calls.get(0));
	}

	@Test
	public void backOpensExitDialogWhoseButtonsWorkAndCancelReturns() {
		key(Keys.ESCAPE);
		UiExit exit = waitTop(UiExit.class);
		click(button(exit, "RATE"));
		click(button(exit, "MoreGame"));
		click(button(exit, "Exit"));
		Gl.frames(2);
		// RATE and MoreGame each open a link and then log an analytic event; Exit only asks the
		// platform to exit, and the recording platform does not stop the game, so the dialog stays
		// open.
		assertEquals("[openBrow market://details?id=com.example.puzzle, analytic rate, "
				+ "openBrow https://play.google.com/store/apps/developer?id=ExampleStudio, analytic more_game, onExit]",
				calls.toString());
		click(button(exit, "Cancel"));
		// Cancel returns to the same menu instance that lay beneath the dialog, not a new one.
		assertSame(menu, waitTop(UiMenu.class));
		assertEquals(210, ((Group) field(menu, "group")).getX(), 0.5f);
		key(Keys.ESCAPE);
		waitTop(UiExit.class);
		// Back on the exit dialog closes it too.
		key(Keys.ESCAPE);
		assertSame(menu, waitTop(UiMenu.class));
	}

	@Test
	public void settingsSetTheModeAndMarkTheChosenButton() {
		click(button(menu, "Mode"));
		UiSetting setting = waitTop(UiSetting.class);
		ButtonImage easy = field(setting, "buttonEasy"), medium = field(setting, "buttonMedium");
		// Easy is checked on a fresh game.
		assertTrue(easy.isChecked() && !medium.isChecked());
		click(button(setting, "4x4"));
		Gl.frames(2);
		// 4x4 is mode 1, and choosing it moves the check to the medium button.
		assertEquals(1, G.config.getMode());
		assertTrue(medium.isChecked() && !easy.isChecked());
		Image marker = field(setting, "modeSelect");
		// The selection marker sits 10 units right of the chosen button.
		assertEquals(medium.getX() + 10, marker.getX(), 0.1f);
		click(button(setting, "Menu"));
		assertSame(menu, waitTop(UiMenu.class));
		click(button(menu, "Mode"));
		waitTop(UiSetting.class);
		key(Keys.ESCAPE);
		assertSame(menu, waitTop(UiMenu.class));
	}

	@Test
	public void theSceneLimitKeepsTheLogoAndItsButtonFontLoaded() {
		// Five rounds through grid, game and pause menu back to a new menu add enough scenes to
		// reach the stack's cap.
		for (int round = 0; round < 5; round++) {
			click(button(menu, "Game"));
			click(levels(waitTop(UiLevel.class)).getChildren().get(0));
			waitTop(UiGame.class);
			key(Keys.ESCAPE);
			click(button(waitTop(UiMenuLevel.class), "Menu"));
			menu = waitTop(UiMenu.class);
		}
		// The stack holds 20 scenes with UiLogo still first, as the cap drops the oldest scene
		// above the first.
		assertEquals(20, Gl.on(() -> stack()).size);
		assertTrue(Gl.on(() -> stack().first()) instanceof UiLogo);
		// glIsTexture on the button font's texture handle shows that the font was not freed with
		// the dropped scenes.
		assertTrue(Gl.on(() -> Gdx.gl20.glIsTexture(
				G.uiFactory.labelstyleButton.font.getRegion().getTexture().getTextureObjectHandle())));
	}
}
