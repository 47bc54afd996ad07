/*
 * Walks MainActivity end to end under Robolectric. It covers a cancelled camera, then one montage
 * per frame with a green camera photo written where the camera intent points, each shown by
 * FinishedActivity, and then both montages listed by the gallery. A second test checks that the
 * back key finishes the main screen.
 */
package com.ixnoto.footballphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {

	/**
	 * Colours of the corner pixel of the first two frames. The shown montage must match them
	 * exactly, and the saved JPEG only within assertNear's tolerance.
	 */
	private static final int[] FRAME_COLORS = { 0xFFE53935, 0xFF1E88E5 };

	@Test
	public void twoFramesMakeTwoMontagesThatTheGalleryLists() throws Exception {
		Robolectric.setupContentProvider(Screens.MediaProvider.class, MediaStore.AUTHORITY);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView frames = (GridView) main.findViewById(R.id.main_grid_view);

		// A cancelled camera changes nothing.
		frames.performItemClick(frames.getChildAt(0), 0, 0);
		Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		// The tap already created the Temp folder, the gallery folder's only entry, and the cancel
		// saved nothing next to it.
		assertEquals(1, Screens.folder("").list().length);

		for (int frame = 0; frame < 2; frame++) {
			frames.performItemClick(frames.getChildAt(frame), frame, frame);
			camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
			Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			assertEquals(Screens.folder("Temp/temp.jpg").getPath(), output.getPath());
			// Plays the camera: it writes the photo to the requested file before the result
			// arrives.
			Screens.picture(Screens.folder("Temp/temp.jpg"), Color.GREEN);
			shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);

			FinishedActivity finished = Screens.next();
			assertEquals(AppConstant.FINISHED_BUNDLE_ACTIVITY_TAG_SELECTED_IMAGE,
					finished.getIntent().getStringExtra(AppConstant.BUNDLE_ACTIVITY_TAG));
			ImageView shown = (ImageView) finished.findViewById(R.id.finished_picture);
			// An exact compare works because FinishedActivity shows the in-memory montage from
			// Global, not the saved JPEG.
			assertEquals(FRAME_COLORS[frame], ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(2, 2));
			// Keeps the two montages' millisecond timestamps, and so their file names, apart.
			Thread.sleep(5);
		}

		main.findViewById(R.id.main_gallery_button).performClick();
		GalleryActivity gallery = Screens.next();
		assertEquals(AppConstant.GALLERY_BUNDLE_ACTIVITY_TAG_MAIN,
				gallery.getIntent().getStringExtra(AppConstant.BUNDLE_ACTIVITY_TAG));
		GridView grid = (GridView) gallery.findViewById(R.id.gallery_grid_view);
		assertEquals(2, grid.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			String path = (String) grid.getAdapter().getItem(i);
			// Gallery items are file uris, so the prefix is cut off before decoding.
			assertTrue(path.matches("file://.*/Football Photo Editor/Photo_\\d+\\.jpg"));
			Bitmap saved = BitmapFactory.decodeFile(path.substring("file://".length()));
			// Newest first: the second frame's montage leads.
			Screens.assertNear(FRAME_COLORS[1 - i], saved.getPixel(2, 2));
			// The frame leaves the centre showing the green camera photo.
			Screens.assertNear(Color.GREEN, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
		}
	}

	@Test
	public void backShowsTheExitAdFlowAndFinishes() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(main.isFinishing());
		// The exit flow finishes the screen before onBackPressed returns.
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
