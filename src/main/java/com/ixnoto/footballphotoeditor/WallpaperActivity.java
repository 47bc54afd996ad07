/*
 * All the work runs in onCreate. It decodes the wallpaper picture near screen size, hands it to
 * WallpaperManager, shows a toast with the outcome and then finishes.
 */
package com.ixnoto.footballphotoeditor;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.widget.Toast;

import java.io.IOException;

/**
 * Sets the picture at Global's wallpaper path as the wallpaper and closes.
 */
public class WallpaperActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String path = ((Global) getApplicationContext()).getWallpaperPicturePath();
		try {
			WallpaperManager.getInstance(this).setBitmap(Utils.loadBitmap(path, Utils.getScreenWidth(this), Utils.getScreenHeight(this)));
			Toast.makeText(this, "Wallpaper set.", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException from setBitmap leads to this toast, and the screen still finishes.
			Toast.makeText(this, "Wallpaper not set.", Toast.LENGTH_SHORT).show();
		}
		finish();
	}
}
