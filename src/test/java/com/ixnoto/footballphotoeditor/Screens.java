package com.ixnoto.footballphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Joins the screens as the system would: opens the screen that was last started, and lets the
 * main looper's clock move so that delayed posts and Picasso's pictures arrive.
 */
class Screens {

	@SuppressWarnings("unchecked")
	static <T extends Activity> T next() throws Exception {
		// Takes the start off the queue, so each call opens a started screen once. It throws when
		// nothing was started.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void idle(long ms) throws Exception {
		// Looper time moves in steps of 100 ms, so idle(250) runs 300 ms. The short real sleep
		// gives background decodes time to finish.
		for (long t = 0; t < ms; t += 100) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
	}

	/** The gallery's folder, or a file in it. */
	static File folder(String name) {
		// An empty name gives the folder itself.
		return new File(Environment.getExternalStorageDirectory(), "Football Photo Editor/" + name);
	}

	/** Saves a picture of one colour, as the camera or an earlier montage would. */
	static void picture(File file, int color) throws Exception {
		file.getParentFile().mkdirs();
		// At 200 by 300, loadBitmap decodes it unsampled on a normal screen.
		Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		out.close();
	}

	/** JPEG changes a colour a little. */
	static void assertNear(int expected, int actual) {
		// Each of red, green and blue may differ by up to 11; alpha is not compared.
		assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected),
				Math.abs(Color.red(expected) - Color.red(actual)) < 12
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 12
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
	}

	/**
	 * The device's media provider, as far as a camera intent with a file output asks it (below
	 * target 30 the platform has the file scanned, and the file keeps its file uri) and as the
	 * gallery's delete asks it, which finds the one row.
	 */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Answers a scan with the file uri of the path it is given.
		 */
		@Override public Bundle call(String method, String arg, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return scanned;
		}
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		/**
		 * Every delete reports one row removed, whatever the selection.
		 */
		@Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 1; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
	}
}
