/*
 * Feeds a GestureDetector's drag and pinch events into an orthographic camera and eases zoom
 * changes from update(). A pan moves the camera by the finger's screen delta, scaled to world
 * units at the current zoom. A pinch sets a target zoom relative to the zoom at touch-down. After
 * every change clamp() pulls the camera centre back so the visible area stays inside 0..width and
 * 0..height. The caller must install getGestureDetector() as an input processor and call
 * update(delta) every frame.
 */
package com.app.game.app.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;

/**
 * Pans and zooms a camera over a picture of the given size by drag and pinch, keeping the view
 * inside the picture. It starts showing the whole picture.
 */
public class CameraControling {
	/**
	 * Zoom 1 shows the whole viewport; 0.25 magnifies four times and is the closest a pinch
	 * allows.
	 */
	private static final float MIN_ZOOM = 0.25f;

	private final OrthographicCamera camera;
	private final float width, height;
	private final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.GestureAdapter() {
		@Override
		public boolean touchDown(float x, float y, int pointer, int button) {
			// Saving the zoom at each touch makes a pinch scale from where it began instead of
			// compounding frame by frame.
			initialZoom = camera.zoom;
			return false;
		}

		@Override
		public boolean pan(float x, float y, float deltaX, float deltaY) {
			// Screen pixels become world units. For example, with a 640-wide viewport on a
			// 320-pixel screen at zoom 1, a 10-pixel drag moves the camera 20 units. X is negated
			// so the picture follows the finger; y is not, because screen y grows downward and
			// world y upward.
			camera.position.add(-deltaX * camera.zoom * camera.viewportWidth / Gdx.graphics.getWidth(),
					deltaY * camera.zoom * camera.viewportHeight / Gdx.graphics.getHeight(), 0);
			clamp();
			return true;
		}

		@Override
		public boolean zoom(float initialDistance, float distance) {
			// Spreading the fingers to twice their starting distance halves the zoom, for example
			// from 1 to 0.5. The result is held to 0.25..1 and eased in over 0.1 s.
			CameraControling.this.zoom(MathUtils.clamp(initialZoom * initialDistance / distance, MIN_ZOOM, 1f), 0.1f);
			return true;
		}
	});
	private float targetZoom, zoomTime, initialZoom;

	public CameraControling(OrthographicCamera camera, float width, float height) {
		this.camera = camera;
		this.width = width;
		this.height = height;
		zoom(1f, 0);
	}

	public GestureDetector getGestureDetector() {
		return gestureDetector;
	}

	/**
	 * Eases the zoom toward its target.
	 */
	public void update(float delta) {
		if (camera.zoom != targetZoom) {
			// Each frame closes the fraction delta/zoomTime of the remaining gap, so the approach
			// slows as it nears the target. For example, delta 0.016 with zoomTime 0.1 closes 16%
			// per frame, and min(1, ...) stops a long frame from overshooting.
			camera.zoom += (targetZoom - camera.zoom) * Math.min(1f, delta / zoomTime);
			clamp();
		}
	}

	/**
	 * Zooms to target over about duration seconds; a duration of 0 zooms at once.
	 */
	public void zoom(float target, float duration) {
		targetZoom = target;
		zoomTime = duration;
		if (duration <= 0) {
			camera.zoom = target;
			clamp();
		}
	}

	private void clamp() {
		// The centre must stay half a visible span from each edge. For example, a 640x960 viewport
		// at zoom 0.5 gives halfW 160, so on a 640-wide picture x stays within 160..480.
		float halfW = camera.viewportWidth * camera.zoom / 2, halfH = camera.viewportHeight * camera.zoom / 2;
		camera.position.x = MathUtils.clamp(camera.position.x, halfW, width - halfW);
		camera.position.y = MathUtils.clamp(camera.position.y, halfH, height - halfH);
	}
}
