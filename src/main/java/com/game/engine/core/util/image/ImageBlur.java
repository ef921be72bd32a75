/*
 * Blurs RGBA8888 pixel data on the CPU with repeated box blurs, whose repetition approximates a
 * Gaussian. Byte buffers are unpacked into ints holding R, G, B, A from high byte to low.
 * blurPixels runs pairs of blurPass calls; each call blurs rows and writes the result transposed,
 * so the second pass of a pair blurs the original columns and restores the orientation.
 * resizeRegion copies into an RGBA8888 pixmap of the target size when needed and blurs into a new
 * pixmap, and generateMipmaps uses it to upload successively halved levels to the GL texture
 * currently bound.
 */
package com.game.engine.core.util.image;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 高斯模糊
 */
public class ImageBlur {

    /**
     * One box blur pass along each row of pix; the result is written transposed into dest.
     */
    public static void blurPass(int[] pix, int[] dest, int w, int h, int radius) {
        // The window is 2·radius+1 pixels wide. The table maps any channel sum in it, at most
        // 255·div, straight to its average; with radius 2, a sum of 500 becomes 100.
        int div = radius * 2 + 1;
        int radiusPlus1 = radius + 1;

        int[] DivideTable = new int[div * 256];

        for (int i = 0; i < DivideTable.length; i++) {
            DivideTable[i] = i / div;
        }

        // offsets of the initial window, clamped to the row
        int[] clamp = new int[radiusPlus1];
        // When the radius reaches past the row, window slots beyond the last pixel repeat that
        // pixel, so short rows never index outside pix.
        if (radius < w) {
            for (int i = 0; i < clamp.length; i++) {
                clamp[i] = i;
            }
        } else {
            for (int i = 0; i < w; i++) {
                clamp[i] = i;
            }
            for (int i = w; i < clamp.length; i++) {
                clamp[i] = w - 1;
            }
        }

        int y = 0;
        int srcOffset = 0;
        while (y < h) {
            // first pixel value
            int first = pix[srcOffset];
            // The window starts centered on x = 0 with the first pixel counted radius+1 times,
            // standing in for the pixels left of the row.
            int rsum = (first >> 24 & 0xFF) * radiusPlus1;
            int gsum = (first >> 16 & 0xFF) * radiusPlus1;
            int bsum = (first >> 8 & 0xFF) * radiusPlus1;
            int asum = (first & 0xFF) * radiusPlus1;

            for (int i = 1; i <= radius; i++) {
                int p1 = pix[clamp[i] + srcOffset];
                rsum += p1 >> 24 & 0xFF;
                gsum += p1 >> 16 & 0xFF;
                bsum += p1 >> 8 & 0xFF;
                asum += p1 & 0xFF;
            }

            int x = 0;
            int destOffset = y;
            while (x < w) {
                dest[destOffset] = DivideTable[rsum] << 24 | DivideTable[gsum] << 16 | DivideTable[bsum] << 8 | DivideTable[asum];
                // Writes to index x·h + y, which lays out the transposed image with rows of length
                // h.
                destOffset += h;

                // Slides the window one pixel: it adds the pixel entering on the right and removes
                // the one leaving on the left, both clamped to the row's ends. For one channel
                // with radius 1 and the row 10, 20, 30, the outputs are 40/3=13, 60/3=20 and
                // 80/3=26.
                int next = x + radiusPlus1;
                int nextIndex = next >= w ? w - 1 : next;
                int prevIndex = x - radius;
                if (prevIndex < 0) {
                    prevIndex = 0;
                }

                int p1 = pix[nextIndex + srcOffset];
                int p2 = pix[prevIndex + srcOffset];

                rsum += (p1 >> 24 & 0xFF) - (p2 >> 24 & 0xFF);
                gsum += (p1 >> 16 & 0xFF) - (p2 >> 16 & 0xFF);
                bsum += (p1 >> 8 & 0xFF) - (p2 >> 8 & 0xFF);
                asum += (p1 & 0xFF) - (p2 & 0xFF);

                x++;
            }
            y++;
            srcOffset += w;
        }
    }

    /**
     * Works on copies, so pixels is untouched. With zero passes it returns an unblurred copy, and
     * after each pair of passes the result is back in src in its original w by h layout.
     */
    public static int[] blurPixels(int[] pixels, int w, int h, int blurRadius, int blurPasses) {
        int[] src = new int[w * h];
        int[] dest = new int[w * h];
        System.arraycopy(pixels, 0, src, 0, src.length);
        for (int i = 0; i < blurPasses; i++) {
            blurPass(src, dest, w, h, blurRadius);
            blurPass(dest, src, h, w, blurRadius);
        }
        return src;
    }

    /**
     * 模糊目传入bytebuffer
     */
    public static ByteBuffer blurRGBA(ByteBuffer inputRGBA, int width, int height, int blurRadius, int blurPasses) {
        if (inputRGBA.limit() != width * height * 4) {
            throw new IllegalArgumentException("inputRGBA must be in RGBA format");
        }
        int[] pixels = blurPixels(bytesToPixels(inputRGBA), width, height, blurRadius, blurPasses);
        return pixelsToBytes(pixels);
    }

    public static int[] bytesToPixels(ByteBuffer bytes) {
        int[] pixels = new int[bytes.limit() / 4];
        for (int i = 0; i < pixels.length; i++) {
            int R = bytes.get() & 0xFF;
            int G = bytes.get() & 0xFF;
            int B = bytes.get() & 0xFF;
            int A = bytes.get() & 0xFF;
            int color = (R << 24) | (G << 16) | (B << 8) | A;
            pixels[i] = color;
        }
        return pixels;
    }

    public static ByteBuffer pixelsToBytes(int[] pixels) {
        ByteBuffer bytes = BufferUtils.newByteBuffer(pixels.length * 4);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int r = (color & 0xFF000000) >>> 24;
            int g = (color & 0xFF0000) >>> 16;
            int b = (color & 0xFF00) >>> 8;
            int a = (color & 0xFF);
            bytes.put((byte) r);
            bytes.put((byte) g);
            bytes.put((byte) b);
            bytes.put((byte) a);
        }
        ((Buffer) bytes).flip();
        return bytes;
    }

    public static Pixmap resize(Pixmap original, int blurRadius, int blurPasses, boolean disposeOriginal) {
        return resizeRegion(original, 0, 0, original.getWidth(), original.getHeight(), 0, 0, original.getWidth(), original.getHeight(), blurRadius, blurPasses, disposeOriginal);
    }

    public static Pixmap resizeRegion(Pixmap original, int originalX, int originalY, int originalWidth, int originalHeight,
            int newX, int newY, int newWidth, int newHeight, int radius, int passes, boolean disposeOriginal) {

        boolean matchingBounds = originalX == 0 && originalY == 0 && originalWidth == original.getWidth() && originalHeight == original.getHeight();
        boolean matchingNewBounds = newX == 0 && newY == 0 && newWidth == original.getWidth() && newHeight == original.getHeight();

        // A copy is made unless the pixmap is already RGBA8888 and both rectangles cover it
        // exactly, since blurRGBA needs exactly newWidth·newHeight RGBA pixels.
        if (original.getFormat() != Pixmap.Format.RGBA8888 || !matchingBounds || !matchingNewBounds) {
            // copy into a new RGBA8888 pixmap of the target size
            Pixmap newPm = new Pixmap(newWidth, newHeight, Pixmap.Format.RGBA8888);
            newPm.drawPixmap(original, originalX, originalY, originalWidth, originalHeight, newX, newY, newWidth, newHeight);
            if (disposeOriginal) {
                original.dispose();
            }
            original = newPm;
            disposeOriginal = true; //the copy is this method's own, so it is disposed below
        }

        ByteBuffer inputBuffer = original.getPixels();
        ByteBuffer outBuffer = blurRGBA(inputBuffer, newWidth, newHeight, radius, passes);

        Pixmap scaledPixmap = new Pixmap(newWidth, newHeight, Pixmap.Format.RGBA8888);
        ByteBuffer streamBuffer = scaledPixmap.getPixels();
        ((Buffer) streamBuffer).clear();
        streamBuffer.put(outBuffer); //copies the data over to Pixmap's memory
        ((Buffer) streamBuffer).flip();

        // The caller owns the returned pixmap. The input is disposed only when the caller asks for
        // it or when it is this method's own copy.
        if (disposeOriginal) {
            original.dispose();
        }
        return scaledPixmap;
    }

    //generate mipmaps with "supersampling" via blurring
    public static void generateMipmaps(Pixmap reference, int textureWidth, int textureHeight, int blurRadius, int blurPasses, boolean disposeReference) {
        // textureWidth and textureHeight are only checked to be equal; the level sizes come from
        // the reference.
        if (textureWidth != textureHeight)
            throw new GdxRuntimeException("texture width and height must be square when using mipmapping.");
        int w = reference.getWidth() / 2;
        int h = reference.getHeight() / 2;

        Pixmap.Blending blending = Pixmap.getBlending();
        // With blending off, drawPixmap in resizeRegion overwrites the target pixels instead of
        // blending onto them. The caller's blending mode is restored afterwards.
        Pixmap.setBlending(Pixmap.Blending.None);

        int level = 1;
        // Each level is scaled down from the full reference, not from the previous level. A 256 by
        // 256 reference yields levels 1 to 8, sized 128 down to 1, and the loop stops once either
        // side halves to zero.
        while (w > 0 && h > 0) {
            Pixmap pixmap = resizeRegion(reference, 0, 0, reference.getWidth(), reference.getHeight(), 0, 0, w, h, blurRadius, blurPasses, false);
            Gdx.gl.glTexImage2D(GL20.GL_TEXTURE_2D, level, pixmap.getGLInternalFormat(), pixmap.getWidth(), pixmap.getHeight(), 0, pixmap.getGLFormat(), pixmap.getGLType(), pixmap
                    .getPixels());
            w = pixmap.getWidth() / 2;
            h = pixmap.getHeight() / 2;
            pixmap.dispose();
            level++;
        }
        Pixmap.setBlending(blending);

        if (disposeReference) {
            reference.dispose();
        }
    }

}
