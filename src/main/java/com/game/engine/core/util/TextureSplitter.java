package com.game.engine.core.util;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Divides a {@link TextureRegion} or {@link Texture} into multiple regions,
 * similar to LibGDX's {@link TextureRegion#split split} but can indicate how
 * many regions to retrieve from the grid. Gets the regions from left to right,
 * then top to bottom.
 */
public class TextureSplitter {
    /**
     * Static helpers only; there is nothing to instantiate.
     */
    private TextureSplitter() {
    }

    /**
     * Splits a texture, given its bounds and the number of vertical/horizontal
     * divisions and finally an index to adhere to.
     * 
     * @param source
     *            the source TextureRegion
     * @param divisionsWidth
     *            number of horizontal divisions within the texture
     * @param divisionsHeight
     *            number of vertical divisions within the texture
     * @param limitCount
     *            the number of regions to return, related to the divisions used
     * @return the split regions, stopping after limitCount is reached
     */
    public static TextureRegion[] splitRegions(TextureRegion source,
            int divisionsWidth, int divisionsHeight, int limitCount) {
        // Integer division drops leftover pixels: a 100-pixel side split 3 ways gives 33-pixel
        // cells, and the last pixel line is never used. A zero division count throws
        // ArithmeticException.
        int width = source.getRegionWidth() / divisionsWidth;
        int height = source.getRegionHeight() / divisionsHeight;

        // split returns rows first, so regions[i] is a row and j walks across it, which gives the
        // left-to-right, top-to-bottom order.
        TextureRegion[][] regions = source.split(width, height);

        int rWidth = regions.length;
        // If a cell is larger than the region, split yields no rows and this index fails.
        int rHeight = regions[0].length;

        int count = 0;
        // Slots past the grid stay null: asking for 10 regions from a 3x3 grid returns nine
        // regions and one null. A limitCount of zero fails at the first store, because the break
        // test runs after it.
        TextureRegion[] out = new TextureRegion[limitCount];
        out: for (int i = 0; i < rWidth; i++) {
            for (int j = 0; j < rHeight; j++) {
                out[count++] = regions[i][j];
                if (count == limitCount)
                    break out;
            }
        }
        return out;
    }

    /**
     * Splits a texture just like
     * {@link #splitRegions(TextureRegion, int, int, int)}, except the limit
     * count is set to divisionsWidth*divisionsHeight.
     * 
     * @param source
     *            the source TextureRegion
     * @param divisionsWidth
     *            number of horizontal divisions within the texture
     * @param divisionsHeight
     *            number of vertical divisions within the texture
     * @return the split regions
     */
    public static TextureRegion[] splitRegions(TextureRegion source,
            int divisionsWidth, int divisionsHeight) {
        // Uses the full grid size as the limit, so every cell is returned.
        return splitRegions(source, divisionsWidth, divisionsHeight, divisionsWidth * divisionsHeight);
    }

    /**
     * Wraps the whole texture in a region and delegates.
     */
    public static TextureRegion[] splitRegions(Texture source,
            int divisionsWidth, int divisionsHeight, int limitCount) {
        return splitRegions(new TextureRegion(source), divisionsWidth, divisionsHeight, limitCount);
    }

    public static TextureRegion[] splitRegions(Texture source,
            int divisionsWidth, int divisionsHeight) {
        return splitRegions(new TextureRegion(source), divisionsWidth, divisionsHeight);
    }
}
