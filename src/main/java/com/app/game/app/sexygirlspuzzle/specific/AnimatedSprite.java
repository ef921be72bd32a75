/*
 * Draws a scene2d actor from an array of texture regions and steps through them as a frame
 * animation. An animate overload sets the frame range, the per-frame durations and the loop count.
 * act then advances currentFrame by elapsed time, calls onAnimationStarted and
 * onAnimationCompleted as hooks, and draw renders the current frame. Position, size, origin,
 * scale, rotation and color live in this class's own fields, and the overridden Actor accessors
 * read and write them, so draw and hit use the values set through the Actor API.
 */
package com.app.game.app.sexygirlspuzzle.specific;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class AnimatedSprite extends Actor {

	/**
	 * Passed as a loop count, act decrements it past -1 on each wrap, which keeps the animation
	 * looping.
	 */
	public static final int LOOP_CONTINIOUS = -1;

	protected TextureRegion[] frames;

	protected float x, y;
	protected float width, height;
	protected float originX, originY;
	protected float scaleX, scaleY;
	protected float rotation;
	protected Color color = new Color(1, 1, 1, 1);

	protected int currentFrame;

	protected boolean isAnimating = false;
	protected boolean isStarted = false;

	protected float[] timePerFrame;
	protected float currentFrameTime = 0;

	protected int loopCount = 0;
	protected int startFrame;
	protected int endFrame;


	// ===========================================================
	// Constructors
	// ===========================================================

	public AnimatedSprite(TextureRegion... textureRegions) {
		setTextureRegions(textureRegions);
	}

	/**
	 * Cuts the region into columns x rows equal tiles, and join orders them row by row, so frame
	 * index is row*columns+column; e.g. 256x128 with 4 columns and 2 rows gives eight 64x64
	 * frames.
	 */
	public AnimatedSprite(TextureRegion textureRegion, int columns, int rows) {
		this(Utils.join(textureRegion.split(
				textureRegion.getRegionWidth() / columns,
				textureRegion.getRegionHeight() / rows)));
	}


	@Override
	public void act(float delta) {
		super.act(delta);
		if (this.isAnimating) {
			// animate sets isStarted and onAnimationStarted clears it, so the hook runs once per
			// animate call unless an override leaves it set.
			if (this.isStarted) {
				onAnimationStarted();
			}
			
			currentFrameTime += delta;
			// At most one frame advances per act call, and leftover time is dropped when
			// currentFrameTime resets to 0.
			if (currentFrameTime >= timePerFrame[currentFrame]) {
				currentFrame++;
				
				// Loop count n plays the range n+1 times: with 1, the first wrap leaves 0 and
				// restarts, the second leaves -1 and stops on endFrame.
				if (currentFrame > endFrame) {
					loopCount--;
					if (loopCount != -1)
						currentFrame = startFrame;
					else {
						currentFrame = endFrame;
						isAnimating = false;
						onAnimationCompleted();
					}
				}

				currentFrameTime = 0;
			}
		}

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// The color is set on the batch for this draw only and reset to white afterwards, so later
		// batch draws are not tinted.
		batch.setColor(getColor());

		batch.draw(frames[currentFrame], x, y, originX, originY, width, height,
				scaleX, scaleY, rotation);

		batch.setColor(Color.WHITE);

	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled)
			return null;
		// x and y are local to the actor, and the test uses the unscaled width and height.
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public void animate(float pDuration) {
		float[] duration = new float[getTextureRegions().length];
		for (int i = 0; i < getTextureRegions().length; i++) {
			duration[i] = pDuration;
		}

		this.animate(duration, AnimatedSprite.LOOP_CONTINIOUS);
	}


	public void animate(float[] pFrameDuration) {
		this.animate(pFrameDuration, AnimatedSprite.LOOP_CONTINIOUS);
	}


	public void animate(float[] pFrameDuration, int pLoopCount) {
		this.animate(pFrameDuration, pLoopCount, 0, frames.length - 1);
	}

		public void animate(float pDuration, int pLoopCount) {
		float[] duration = new float[getTextureRegions().length];
		for (int i = 0; i < getTextureRegions().length; i++) {
			duration[i] = pDuration;
		}
		this.animate(duration, pLoopCount, 0, frames.length - 1);
	}


	public void animate(float[] pFrameDuration, int pLoopCount,
			int pStartFrame, int pEndFrame) {
		this.startFrame = pStartFrame;
		this.endFrame = pEndFrame;
		currentFrame = pStartFrame;
		// timePerFrame is indexed by absolute frame number, so it needs at least pEndFrame+1
		// entries; the array is kept by reference.
		timePerFrame = pFrameDuration;
		currentFrameTime = 0;
		loopCount = pLoopCount;
		isAnimating = true;
		isStarted = true;
	}


	public void stopAnimation() {
		isAnimating = false;
	}


	public void stopAnimation(int tileIndex) {
		this.isAnimating = false;
		this.currentFrame = tileIndex;
	}


	public void setFrame(int frameNumber) {
		this.stopAnimation(frameNumber);
	}

	public void reset() {
		// Needs at least one frame; sizes the actor to the first frame and clears scale, origin
		// and rotation.
		width = frames[0].getRegionWidth();
		height = frames[0].getRegionHeight();
		scaleX = 1;
		scaleY = 1;
		originX = 0;
		originY = 0;
		rotation = 0;
	}


	public void onAnimationStarted() {
		isStarted = false;
	}


	public void onAnimationCompleted() {

	}


	// ===========================================================
	// Accessors
	// ===========================================================
	public TextureRegion[] getTextureRegions() {
		return frames;
	}


	public void setTextureRegions(TextureRegion[] textureRegions) {
		// Replacing frames also runs reset, so size, scale, origin and rotation go back to
		// defaults.
		this.frames = textureRegions;
		reset();
	}

	@Override
	public float getX() {
		return this.x;
	}


	@Override
	public void setX(float x) {
		this.x = x;
	}

	@Override
	public float getY() {
		return y;
	}


	@Override
	public void setY(float y) {
		this.y = y;
	}
	
	@Override
	public void setPosition(float x, float y) {
		setX(x);
		setY(y);
	}

	@Override
	public float getOriginX() {
		return originX;
	}

	@Override
	public void setOriginX(float rotationCenterX) {
		this.originX = rotationCenterX;
	}


	@Override
	public float getOriginY() {
		return originY;
	}

	@Override
	public void setOriginY(float rotationCenterY) {
		this.originY = rotationCenterY;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public void setWidth(float width) {
		this.width = width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public void setHeight(float height) {
		this.height = height;
	}

	@Override
	public float getScaleX() {
		return scaleX;
	}
	@Override
	public void setScale(float scale) {
		setScaleX(scale);
		setScaleY(scale);
	}


	@Override
	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	@Override
	public float getScaleY() {
		return scaleY;
	}

	@Override
	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	@Override
	public float getRotation() {
		return rotation;
	}

	@Override
	public void setRotation(float f) {
		this.rotation = f;
	}

	public int getCurrentFrame() {
		return currentFrame;
	}

	public void setCurrentFrame(int currentFrame) {
		this.currentFrame = currentFrame;
	}

	public boolean isAnimating() {
		return isAnimating;
	}

	@Override
	public void setColor(Color color) {
		// Stores the given object, so later setColor(r, g, b) and setAlpha calls change that same
		// Color.
		this.color = color;
	}


	/**
	 * Changes only r, g and b of the current Color in place, keeping alpha.
	 */
	public void setColor(float r, float g, float b) {
		color.r = r;
		color.g = g;
		color.b = b;
	}


	@Override
	public Color getColor() {
		return color;
	}


	public void setAlpha(float alpha) {
		color.a = alpha;
	}


	public float getAlpha() {
		return color.a;
	}

	public void flip(boolean pflipX, boolean pFlipY) {
		for (int i = 0; i < getTextureRegions().length; i++) {
			// Flips the TextureRegion objects themselves, so every holder of the same regions sees
			// the flip, and a second call undoes it.
			getTextureRegions()[i].flip(pflipX, pFlipY);
		}
	}

}
