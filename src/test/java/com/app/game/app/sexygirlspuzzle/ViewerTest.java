/*
 * Opens the picture viewer from the menu before each test, with levels 0 to 2 open, and drives it
 * with arrows, raw touches and the result screen's buttons. External storage points at a temporary
 * home, so saved pictures land there and can be inspected. Touches go straight to the input
 * processor in window pixels, the window being 320x480 against a 640x960 world.
 */
package com.app.game.app.sexygirlspuzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.game.app.Gl;
import com.app.game.app.common.G;
import com.app.game.app.sexygirlspuzzle.scene.UiGame;
import com.app.game.app.sexygirlspuzzle.scene.UiGameOver;
import com.app.game.app.sexygirlspuzzle.scene.UiMenu;
import com.app.game.app.sexygirlspuzzle.scene.UiViewImage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The picture viewer and its result screen, with 3 levels unlocked. */
public class ViewerTest extends GameCase {
	static File home;
	UiViewImage v;

	@BeforeClass
	public static void start() throws Exception {
		// Skips the class before user.home or the file system is touched when the natives cannot
		// load.
		Gl.assumeX86();
		home = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", home.getPath()); // external storage
		startGame("{starLevel:[false,false,false]}");
	}

	@Before
	public void atViewer() {
		// Goes back to a menu, since a previous test may end elsewhere.
		if (!(top() instanceof UiMenu))
			Gl.on(() -> { G.sceneManager.show(new UiMenu()); return null; });
		click(button(waitTop(UiMenu.class), "Photo"));
		v = waitTop(UiViewImage.class);
		// Cleared after opening the viewer, so only the test's own calls are compared.
		calls.clear();
	}

	int index() {
		return field(v, "index");
	}

	Actor next() {
		return field(v, "buttonNextImage");
	}

	UiGameOver heart() {
		// The heart is taken as the last actor added to the hub stage's root.
		click(Gl.on(() -> ((Stage) field(v, "stageHub")).getRoot().getChildren().peek()));
		return waitTop(UiGameOver.class);
	}

	/** Finger p goes down (d), moves (m) or up (u) at screen pixels. */
	static void touch(char what, int p, int x, int y) {
		Gl.on(() -> {
			InputProcessor in = Gdx.input.getInputProcessor();
			// p is the pointer index, so two fingers can be down at once.
			return what == 'd' ? in.touchDown(x, y, p, 0) : what == 'm' ? in.touchDragged(x, y, p) : in.touchUp(x, y, p, 0);
		});
	}

	@Test
	public void arrowsWalkTheUnlockedPicturesOnly() {
		Actor prev = field(v, "buttonPreviewImage");
		assertEquals(0, index());
		assertFalse(prev.isVisible());
		// A tap on the hidden previous arrow changes nothing; the index stays 0 until next is
		// tapped.
		click(prev);
		click(next());
		assertEquals(1, index());
		assertTrue(prev.isVisible() && next().isVisible());
		click(prev);
		assertEquals(0, index());
		assertFalse(prev.isVisible());
		click(next());
		click(next());
		// the last unlocked picture also opens its puzzle while levels stay locked
		assertEquals(2, (int) field(waitTop(UiGame.class), "level"));
		assertEquals(2, index());
		assertFalse(next().isVisible());
		// opened on the last unlocked picture, as the final puzzle opens it
		Gl.on(() -> { G.sceneManager.show(new UiViewImage(2)); return null; });
		v = waitTop(UiViewImage.class);
		assertTrue(((Actor) field(v, "buttonPreviewImage")).isVisible());
		assertFalse(next().isVisible());
	}

	@Test
	public void pinchZoomsDragPansAndArrowResetsZoom() {
		// Two fingers 100 pixels apart; moving finger 1 to 310 puts them 200 apart, and the
		// doubled distance halves the zoom to 0.5.
		touch('d', 0, 110, 240);
		touch('d', 1, 210, 240);
		touch('m', 1, 310, 240);
		touch('u', 1, 310, 240);
		touch('u', 0, 110, 240);
		Gl.until(() -> Math.abs(G.camera.zoom - 0.5f) < 0.001f);
		// A one-finger drag of 60 pixels left and 40 up; at zoom 0.5 a window pixel is one world
		// unit, so the camera moves against the finger, from (320, 480) to (380, 440).
		touch('d', 0, 160, 240);
		touch('m', 0, 130, 220);
		touch('m', 0, 100, 200);
		touch('u', 0, 100, 200);
		Vector3 p = Gl.on(() -> G.camera.position.cpy());
		assertEquals(380, p.x, 1);
		assertEquals(440, p.y, 1);
		// An arrow tap resets the zoom to 1 and recentres the camera at (320, 480).
		click(next());
		assertEquals(1, G.camera.zoom, 0);
		assertEquals(new Vector3(320, 480, 0), Gl.on(() -> G.camera.position.cpy()));
	}

	@Test
	public void resultScreenSavesThePictureAndSetsWallpaper() throws Exception {
		click(next());
		UiGameOver over = heart();
		click(button(over, "Save"));
		File dir = new File(home, "ExampleStudio"), png = dir.listFiles()[0];
		// The JPEG is decoded too, so the check below compares pixels rather than file bytes.
		BufferedImage img = ImageIO.read(png), jpg = ImageIO.read(new File("../assets/data/common/1.jpg"));
		assertEquals(640, img.getWidth());
		assertEquals(960, img.getHeight());
		long d = 0;
		// Samples every 20th pixel, a 32 by 48 grid of 1536 points, comparing the low byte, blue,
		// of each; the sum must stay below 3 per point on average.
		for (int y = 0; y < 960; y += 20)
			for (int x = 0; x < 640; x += 20)
				d += Math.abs((img.getRGB(x, y) & 255) - (jpg.getRGB(x, y) & 255));
		assertTrue("picture 1 saved", d < 3 * 32 * 48);
		png.delete();
		dir.delete();
		// A plain file in the folder's place makes the next save fail.
		dir.createNewFile();
		click(button(over, "Save"));
		dir.delete();
		click(button(over, "Wallpaper"));
		// Success and failure each show a message and log the analytic event; the wallpaper gets
		// picture 1's asset path as its name.
		assertEquals("[message Save picture successfully, analytic save_image, message Save picture failed, "
				+ "analytic save_image, wallPaper data/common/1.jpg, analytic set_wapper]", calls.toString());
		// The wallpaper receives the asset file's bytes unchanged.
		assertArrayEquals(Files.readAllBytes(new File("../assets/data/common/1.jpg").toPath()), wallpaper);
		click(button(over, "Menu"));
		waitTop(UiMenu.class);
	}

	@Test
	public void heartOrBackOpensResultScreenWhoseCancelOrBackReturnsAndPlayPlays() {
		key(Keys.ESCAPE);
		UiGameOver over = waitTop(UiGameOver.class);
		// The GL handle of the texture behind the result screen's picture, the stage's first
		// actor, kept to check it once the screen closes.
		int picture = Gl.on(() -> ((TextureRegionDrawable) ((Image) ((Stage) field(over, "stage")).getActors().first())
				.getDrawable()).getRegion().getTexture().getTextureObjectHandle());
		click(button(over, "Cancel"));
		assertSame(v, waitTop(UiViewImage.class));
		assertFalse("the closed result screen's picture is freed", Gl.on(() -> Gdx.gl20.glIsTexture(picture)));
		click(next());
		// The heart opens the result screen too, and back closes it.
		heart();
		key(Keys.ESCAPE);
		assertSame(v, waitTop(UiViewImage.class));
		click(button(heart(), "Play"));
		// Play opens the puzzle for picture 1.
		assertEquals(1, (int) field(waitTop(UiGame.class), "level"));
	}
}
