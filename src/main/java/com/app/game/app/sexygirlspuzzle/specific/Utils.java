/*
 * Flattens a 2D grid of texture regions row by row into one array; an empty grid gives an empty
 * array.
 */
package com.app.game.app.sexygirlspuzzle.specific;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Utils {

	public static TextureRegion[] join(TextureRegion[][] tileSets) {
		TextureRegion[] result;
		int imageIndex;
		if (tileSets.length != 0) {
			// The row length comes from the first row.
			result = new TextureRegion[(tileSets.length * tileSets[0].length)];
			imageIndex = 0;
			for (int i = 0; i < tileSets.length; i++) {
				for (int j = 0; j < tileSets[0].length; j++) {
					result[imageIndex] = tileSets[i][j];
					imageIndex++;
				}

			}
		} else {
			result = new TextureRegion[0];
		}
		return result;

	}

}
