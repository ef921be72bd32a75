/*
 * Checks ImageBlur on packed int pixels: at radius 1 a single white pixel spreads evenly over its
 * 3x3 box, a uniform image stays unchanged at radius 2, and blurRGBA refuses a buffer of the wrong
 * size.
 */
package com.game.engine.core.util.image;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class ImageBlurTest {
	@Test
	public void blurSpreadsABrightPixelAndKeepsAFlatImageFlat() {
		// 5 wide, 4 high: radius 1 spreads (2, 1) over columns 1-3 of rows 0-2, 255 / 3 / 3 each
		int[] dot = new int[20], spread = new int[20];
		// Index 7 is row 1, column 2 in a 5-wide image.
		dot[7] = 0xFFFFFFFF;
		for (int y = 0; y < 3; y++)
			for (int x = 1; x < 4; x++)
				spread[y * 5 + x] = 0x1C1C1C1C;
		assertArrayEquals(spread, ImageBlur.blurPixels(dot, 5, 4, 1, 1));
		int[] flat = new int[20];
		Arrays.fill(flat, 0x80402010);
		assertArrayEquals(flat, ImageBlur.blurPixels(flat, 5, 4, 2, 2));
	}

	@Test(expected = IllegalArgumentException.class)
	public void blurRGBARefusesAWrongSizedBuffer() {
		// A 2x2 RGBA image needs 2 * 2 * 4 = 16 bytes, not 10.
		ImageBlur.blurRGBA(ByteBuffer.allocate(10), 2, 2, 1, 1);
	}
}
