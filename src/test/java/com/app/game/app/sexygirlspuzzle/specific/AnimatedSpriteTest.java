/*
 * Checks that AnimatedSprite advances frames from act time and calls onAnimationCompleted once,
 * after its extra loop.
 */
package com.app.game.app.sexygirlspuzzle.specific;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

public class AnimatedSpriteTest {
	@Test
	public void stepsFramesByActAndEndsAfterItsLoops() {
		final int[] completed = new int[1];
		// Counts completions through the override; three empty regions are enough to serve as
		// frames.
		AnimatedSprite s = new AnimatedSprite(new TextureRegion(), new TextureRegion(), new TextureRegion()) {
			@Override
			public void onAnimationCompleted() {
				completed[0]++;
			}
		};
		// one loop more than the first pass: two passes of a second per frame, in half-second acts
		s.animate(1f, 1);
		int[] frames = new int[14];
		for (int i = 0; i < frames.length; i++) {
			s.act(0.5f);
			frames[i] = s.getCurrentFrame();
			// Six seconds, two passes of three one-second frames, are complete at the 12th act,
			// index 11.
			assertEquals(i < 11 ? 0 : 1, completed[0]);
		}
		// Frame 0 shows for one act only, then each frame for two; after the end the last frame
		// stays.
		assertArrayEquals(new int[] { 0, 1, 1, 2, 2, 0, 0, 1, 1, 2, 2, 2, 2, 2 }, frames);
	}
}
