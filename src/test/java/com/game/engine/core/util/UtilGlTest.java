/*
 * Runs engine utilities against a GL context. start opens it once per class through Gl.start,
 * using a listener that does nothing, and stop closes it with Gl.stop. GL work is wrapped in
 * Gl.on, which hands back the lambda's result. Gl.until repeats a frame body until that body
 * returns true. The popup test keeps the array s across frames to record the first and last
 * visible state, then checks it once the popup has left the stage.
 */
package com.game.engine.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.game.app.Gl;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.BufferUtils;
import com.game.engine.core.resource.AssetManager;
import com.game.engine.core.resource.ResourceRegistry;

import java.nio.ByteBuffer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Engine utilities that need a GL context. */
public class UtilGlTest {
	@BeforeClass
	public static void start() {
		Gl.start(new ApplicationListener() {
			public void create() {}
			public void resize(int width, int height) {}
			public void render() {}
			public void pause() {}
			public void resume() {}
			public void dispose() {}
		});
	}

	@AfterClass
	public static void stop() {
		Gl.stop();
	}

	@Test
	public void popupRisesFadesAndGoesOverItsOutline() {
		final TextPopup p = Gl.on(() -> {
			TextPopup t = new TextPopup(320, 480, new AssetManager(null, new InternalFileHandleResolver()),
					new ResourceRegistry().fontBitmap("fn/font_button.fnt", false));
			t.setOutlineColor(Color.GREEN);
			t.show("WWWW", 1f);
			return t;
		});
		// show does not add anything to the stage by itself, so the popup's group appears only
		// after a frame's update.
		assertEquals(0, (int) Gl.on(() -> p.stage.getActors().size));
		// first visible y, alpha; last y, alpha; visible seconds; green and white pixels seen
		final float[] s = { -1, 0, 0, 0, 0, 0, 0 };
		Gl.until(() -> {
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			p.update();
			// Once update leaves no actor, the popup is over and the loop ends.
			if (p.stage.getActors().size == 0)
				return true;
			Group g = (Group) p.stage.getActors().first();
			// The text Label must be the second child, so that it draws over the outline child
			// drawn before it.
			assertTrue(!(g.getChildren().get(0) instanceof Label) && g.getChildren().get(1) instanceof Label);
			if (!g.isVisible())
				return false;
			// Only the first visible frame is sampled: its y, its alpha, and a read-back of the
			// whole 320x480 screen that counts near-green outline pixels and near-white text
			// pixels.
			if (s[0] < 0) {
				s[0] = g.getY();
				s[1] = g.getColor().a;
				ByteBuffer b = BufferUtils.newByteBuffer(320 * 480 * 4);
				Gdx.gl.glReadPixels(0, 0, 320, 480, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, b);
				for (int i = 0; i < b.capacity(); i += 4) {
					int r = b.get(i) & 0xFF, gr = b.get(i + 1) & 0xFF, bl = b.get(i + 2) & 0xFF;
					s[5] += r < 60 && gr > 200 && bl < 60 ? 1 : 0;
					s[6] += r > 200 && gr > 200 && bl > 200 ? 1 : 0;
				}
			}
			s[2] = g.getY();
			s[3] = g.getColor().a;
			// Delta time is added only on visible frames, so s[4] ends as the time the popup was
			// shown.
			s[4] += Gdx.graphics.getDeltaTime();
			return false;
		});
		assertTrue(s[0] < 120 && s[1] > 0.5f && s[5] > 0 && s[6] > 0);
		// The last y of 240 is half the 480 height, the alpha must end at 0, and the time shown
		// must cover the 1 second passed to show.
		assertEquals(240, s[2], 0.01f);
		assertEquals(0, s[3], 0.01f);
		assertTrue(s[4] >= 1f);
	}

	@Test
	public void splitRegionsGoesAcrossThenDownToTheLimit() {
		// Cells are 64 / 3 = 21 pixels by integer division. A limit of 4 stops after three cells
		// across and the first cell of the second row. In the second case, 64 / 4 = 16 wide and 64
		// / 2 = 32 high, cut off at five cells.
		assertEquals("0,0,21,21 21,0,21,21 42,0,21,21 0,21,21,21 ", cells(3, 3, 4));
		// four columns, two rows
		assertEquals("0,0,16,32 16,0,16,32 32,0,16,32 48,0,16,32 0,32,16,32 ", cells(4, 2, 5));
	}

	/**
	 * Splits a blank 64x64 texture and lists each region as x,y,width,height followed by a space.
	 */
	static String cells(int columns, int rows, int limit) {
		TextureRegion[] r = Gl.on(() -> TextureSplitter.splitRegions(
				new Texture(new Pixmap(64, 64, Pixmap.Format.RGBA8888)), columns, rows, limit));
		String cells = "";
		for (TextureRegion c : r)
			cells += c.getRegionX() + "," + c.getRegionY() + "," + c.getRegionWidth() + "," + c.getRegionHeight() + " ";
		return cells;
	}
}
