package com.ixnoto.footballphotoeditor;

import android.app.Application;
import android.graphics.Bitmap;

import com.ixnoto.ads.AdsManager;

/**
 * The application: starts the ads once per process and holds the picture that is passed between
 * the screens.
 */
public class Global extends Application {

	/**
	 * Held for the life of the process and shared by every screen; the last setter wins, and the
	 * picture is lost if the process is killed.
	 */
	private Bitmap galleryPicture;
	private String galleryPicturePath;
	private int galleryPicturePathPosition;
	private String wallpaperPicturePath;

	/**
	 * Runs once per process, before any activity's onCreate.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Before any screen can call a show method of AdsManager.
		AdsManager.InitializationAds(this);
	}

	public Bitmap getGalleryPicture() {
		return galleryPicture;
	}

	public void setGalleryPicture(Bitmap galleryPicture) {
		this.galleryPicture = galleryPicture;
	}

	public void setGalleryPicturePath(String galleryPicturePath) {
		this.galleryPicturePath = galleryPicturePath;
	}

	public void setGalleryPicturePathPosition(int galleryPicturePathPosition) {
		this.galleryPicturePathPosition = galleryPicturePathPosition;
	}

	public String getWallpaperPicturePath() {
		return wallpaperPicturePath;
	}

	public void setWallpaperPicturePath(String wallpaperPicturePath) {
		this.wallpaperPicturePath = wallpaperPicturePath;
	}

	/**
	 * Nothing here holds the gallery's paths: the gallery drops a deleted picture from its own
	 * list, so there is nothing to drop.
	 */
	public void removeImagePathFromPathArrayGallery(int position) {
	}
}
