// Test-only: the class Robolectric's ShadowWallpaperManager names, which the SDK 35 jar lacks.
package android.app.wallpaper;

/**
 * Empty: only the type's presence on the test classpath matters.
 */
public final class WallpaperDescription {
}
