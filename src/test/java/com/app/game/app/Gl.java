/*
 * Owns one shared desktop libGDX app for the test JVM and moves test code onto its GL thread.
 * start builds the app and blocks until the first frame; on posts a Callable, waits on a latch and
 * rethrows any failure; until and frames are loops over on; and tap turns stage coordinates into
 * window pixels. Every method but assumeX86 and stop reads app, so start must run first.
 */
package com.app.game.app;

import static org.junit.Assume.assumeTrue;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One 320x480 LwjglApplication per test JVM, under Xvfb, and code run on its GL thread. libGDX
 * 0.9.9 ships desktop natives for x86 only, so these tests are assumed away elsewhere.
 */
public final class Gl {
	public static LwjglApplication app;

	public static void assumeX86() {
		String arch = System.getProperty("os.arch");
		// The regex must match the whole name, so i386, i686 and x86 pass while aarch64 does not.
		assumeTrue("libGDX 0.9.9 desktop natives are x86-only", arch.equals("amd64") || arch.equals("x86_64")
				|| arch.matches("i.86|x86"));
	}

	public static void start(ApplicationListener listener) {
		assumeX86();
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 320;
		config.height = 480;
		config.useGL20 = true;
		// Stopping the app then leaves the JVM running, so later test classes can start again.
		config.forceExit = false;
		app = new LwjglApplication(listener, config);
		// Returns once the first posted runnable has run, which is after the listener's create.
		on(() -> null);
	}

	/** Runs code on the GL thread at the start of a frame and returns its result. */
	public static <T> T on(Callable<T> code) {
		// Slot 0 holds the result and slot 1 any throwable, so a null result is not mistaken for a
		// failure.
		final Object[] result = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		app.postRunnable(() -> {
			try {
				result[0] = code.call();
			} catch (Throwable e) {
				result[1] = e;
			}
			done.countDown();
		});
		try {
			if (!done.await(60, TimeUnit.SECONDS))
				throw new AssertionError("GL thread did not answer");
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (result[1] != null)
			throw new AssertionError(result[1]);
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	/** Waits, frame by frame, until the condition holds on the GL thread. */
	public static void until(Callable<Boolean> condition) {
		// Each try costs one posted frame, so 1200 bounds the wait in frames, not in time.
		for (int i = 0; i < 1200; i++) {
			if (on(condition))
				return;
		}
		throw new AssertionError("condition not met");
	}

	/** Lets n frames render. */
	public static void frames(int n) {
		for (int i = 0; i < n; i++)
			on(() -> null);
	}

	/** A tap at stage coordinates (640x960, y up) through the installed input processor. */
	public static void tap(float x, float y) {
		// Halves and flips y for the 320x480 window: tap(320, 960) lands at pixel (160, 0), the
		// top centre; down and up come in separate frames.
		on(() -> Gdx.input.getInputProcessor().touchDown((int) (x / 2), (int) ((960 - y) / 2), 0, 0));
		on(() -> Gdx.input.getInputProcessor().touchUp((int) (x / 2), (int) ((960 - y) / 2), 0, 0));
	}

	public static void stop() {
		if (app != null)
			app.stop();
	}
}
