// Host stand-in, not app code: Robolectric 4.18.1's WallpaperManager shadow names this class,
// which the SDK 35 android-all jar lacks. It is on the test class path only.
package android.app.wallpaper;

public final class WallpaperDescription {
}
