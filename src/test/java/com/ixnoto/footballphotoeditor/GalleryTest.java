/*
 * Runs GalleryActivity under Robolectric against two one-colour JPEGs in the gallery folder,
 * Photo_2000 in blue and Photo_1000 in red, with Screens.MediaProvider answering media calls. Each
 * test starts from a freshly built gallery and checks one path: the listing and thumbnails, a
 * missing folder, a tap, the three context menu items, and leaving by the button or the back key.
 */
package com.ixnoto.footballphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

	/**
	 * Positions of the items in a cell's context menu; choose clicks the menu's list at that
	 * position.
	 */
	private static final int DELETE = 0, WALLPAPER = 1, SHARE = 2;
	private GalleryActivity gallery;
	private GridView grid;

	@Before
	public void open() throws Exception {
		Screens.picture(Screens.folder("Photo_1000.jpg"), Color.RED);
		Screens.picture(Screens.folder("Photo_2000.jpg"), Color.BLUE);
		// Registers the provider under the media authority, so the gallery's media calls reach
		// Screens.MediaProvider.
		Robolectric.setupContentProvider(Screens.MediaProvider.class, MediaStore.AUTHORITY);
		gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		grid = (GridView) gallery.findViewById(R.id.gallery_grid_view);
	}

	/** Long-presses a cell and picks an item of its context menu. */
	private void choose(int position, int item) throws Exception {
		// Moves the looper clock first, so that posted work, such as picture loads, has run before
		// a cell is long-pressed.
		Screens.idle(100);
		grid.showContextMenuForChild(grid.getChildAt(position));
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		menu.getListView().performItemClick(null, item, item);
	}

	@Test
	public void listsNewestFirstAndLoadsThePictures() throws Exception {
		assertEquals(2, grid.getAdapter().getCount());
		// Photo_2000, written second, leads the list.
		assertTrue(((String) grid.getAdapter().getItem(0)).endsWith("/Football Photo Editor/Photo_2000.jpg"));
		// Two seconds of looper time let the cell's picture load before its centre pixel is read.
		Screens.idle(2000);
		Bitmap cell = ((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.grid_picture)).getDrawable()).getBitmap();
		Screens.assertNear(Color.BLUE, cell.getPixel(cell.getWidth() / 2, cell.getHeight() / 2));
		// The banner fails to load and leaves the layout.
		assertNull(gallery.findViewById(R.id.activity_gallery_adview));
	}

	@Test
	public void withoutTheFolderAToastSaysThereAreNoPictures() {
		// Emptying and then removing the folder leaves the gallery nothing to list.
		for (File file : Screens.folder("").listFiles()) {
			file.delete();
		}
		Screens.folder("").delete();
		Robolectric.buildActivity(GalleryActivity.class).setup();
		assertEquals("You don't have any pictures.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aTapShowsThePicture() throws Exception {
		// Cell 1 is Photo_1000, the red one; the tap closes the gallery and opens FinishedActivity
		// with that picture.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertTrue(gallery.isFinishing());
		FinishedActivity finished = Screens.next();
		Bitmap shown = ((BitmapDrawable) ((ImageView) finished.findViewById(R.id.finished_picture)).getDrawable()).getBitmap();
		Screens.assertNear(Color.RED, shown.getPixel(10, 10));
	}

	@Test
	public void deleteRemovesTheFileItsMediaStoreRowAndItsCell() throws Exception {
		// Item 0 is Photo_2000. Deleting it removes the file, sends a MediaStore delete that
		// matches its DATA path, and drops its cell, while Photo_1000 stays.
		choose(0, DELETE);
		assertFalse(Screens.folder("Photo_2000.jpg").exists());
		assertTrue(Screens.folder("Photo_1000.jpg").exists());
		ShadowContentResolver.DeleteStatement row = shadowOf(gallery.getContentResolver()).getDeleteStatements().get(0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
		assertEquals(MediaStore.MediaColumns.DATA + "=?", row.getWhere());
		assertEquals(Screens.folder("Photo_2000.jpg").getPath(), row.getSelectionArgs()[0]);
		assertEquals(1, grid.getAdapter().getCount());

		// A file that is already gone can't be removed.
		Screens.folder("Photo_1000.jpg").delete();
		// Cell 0 is now Photo_1000, whose file was deleted just above.
		choose(0, DELETE);
		assertEquals("Remove unsuccessful.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsWallpaperSetsThePicture() throws Exception {
		// Item 0 is the blue picture, so the system wallpaper comes out blue.
		choose(0, WALLPAPER);
		WallpaperActivity wallpaper = Screens.next();
		assertEquals("Wallpaper set.", ShadowToast.getTextOfLatestToast());
		assertTrue(wallpaper.isFinishing());
		Bitmap set = shadowOf(WallpaperManager.getInstance(wallpaper)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		Screens.assertNear(Color.BLUE, set.getPixel(10, 10));
	}

	@Test
	public void shareOpensAChooserForThePicture() throws Exception {
		choose(0, SHARE);
		// The share item starts a chooser that wraps an ACTION_SEND whose stream is the picture's
		// file.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Screens.folder("Photo_2000.jpg").getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	@Test
	public void backButtonAndBackKeyLeaveAfterTheAdFlow() {
		gallery.findViewById(R.id.gallery_back_button).performClick();
		assertTrue(gallery.isFinishing());
		Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// Masking the flags checks that these three are set and lets any others pass.
		int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		assertEquals(clearTask, main.getFlags() & clearTask);

		// A fresh gallery tests the back key on its own, since the first one is already finishing.
		GalleryActivity again = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		again.onBackPressed();
		assertTrue(again.isFinishing());
	}
}
