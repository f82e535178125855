package android.app.wallpaper;

/**
 * Test shim: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which the SDK 35
 * android-all lacks, so WallpaperManager cannot load without it.
 */
public final class WallpaperDescription {
}
