package com.ixnoto.footballphotoeditor;

import android.app.Application;
import android.graphics.Bitmap;

import com.ixnoto.ads.AdsManager;

import java.util.ArrayList;

/**
 * The application: starts the ads once per process and holds the picture that is passed between
 * the screens.
 */
public class Global extends Application {

	private Bitmap galleryPicture;
	private String galleryPicturePath;
	private int galleryPicturePathPosition;
	private String wallpaperPicturePath;
	private ArrayList<String> pathArrayGallery = new ArrayList<String>();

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
	 * Drops a deleted picture's path; nothing is dropped for a position the list does not hold.
	 */
	public void removeImagePathFromPathArrayGallery(int position) {
		if (position < pathArrayGallery.size()) {
			pathArrayGallery.remove(position);
		}
	}
}
