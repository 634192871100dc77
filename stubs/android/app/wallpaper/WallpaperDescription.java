// Empty, for the test host: Robolectric 4.18.1's WallpaperManager shadow needs this Android 16 class.
package android.app.wallpaper;

public class WallpaperDescription {
}
