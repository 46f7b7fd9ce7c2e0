// Fills a gap of the test host: Robolectric 4.18.1's WallpaperManager shadow names this class,
// which the SDK 35 android-all jar lacks. The app itself does not hold it.
package android.app.wallpaper;

public class WallpaperDescription {
}
