package android.app.wallpaper;

/**
 * Test support only: Robolectric 4.18.1's wallpaper shadow names this class of SDK 36 in its
 * methods, and SDK 35 has none, so without it WallpaperManager can't load under Robolectric.
 */
public class WallpaperDescription {
}
