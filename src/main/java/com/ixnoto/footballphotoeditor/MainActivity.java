/*
 * Turns a camera photo into a framed montage. A frame tap stores the frame's drawable id and
 * starts the camera with tempFile as its output. onActivityResult decodes that file near screen
 * size, draws the frame over it, saves a JPEG in imageDir, hands the bitmap and path to Global and
 * opens FinishedActivity.
 */
package com.ixnoto.footballphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixnoto.ads.AdsManager;
import com.ixnoto.ads.InterstitialAdsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Frames to pick: the camera takes a photo, the frame is drawn over it and the montage is saved
 * to the gallery's folder.
 */
public class MainActivity extends Activity
{
	private static final int REQUEST_CAMERA = 1;
	Integer[] frameIds = { R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3 };
	/**
	 * onActivityResult reads this, so it is set before the camera starts.
	 */
	int selectedFrame;
	Global mGlobal;
	File imageDir;
	File tempFile;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mGlobal = (Global) getApplicationContext();
		setContentView(R.layout.activity_main);
		imageDir = new File(Environment.getExternalStorageDirectory(), AppConstant.PHOTO_FOLDER_NAME);
		tempFile = new File(new File(imageDir, AppConstant.TEMP_FOLDER_NAME), AppConstant.TEMP_CAMERA_PICTURE_NAME);

		GridView gridView = (GridView) findViewById(R.id.main_grid_view);
		gridView.setAdapter(new AdapterGridSelectFrame(this, frameIds));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedFrame = frameIds[position];
				// Creates imageDir and the temp folder when they are missing, so the camera has
				// somewhere to write.
				tempFile.getParentFile().mkdirs();
				Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera stores its photo in tempFile, so onActivityResult reads that file and
				// ignores data.
				i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
				startActivityForResult(i, REQUEST_CAMERA);
			}
		});

		findViewById(R.id.main_gallery_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, GalleryActivity.class);
				i.putExtra(AppConstant.BUNDLE_ACTIVITY_TAG, AppConstant.GALLERY_BUNDLE_ACTIVITY_TAG_MAIN);
				startActivity(i);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled camera leaves everything as it was.
		if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK) {
			return;
		}
		// Example: a 4000 by 3000 photo on a 1000 by 700 screen samples down to 1000 by 750, since
		// one more halving would drop below the screen width. The copy is mutable, which the
		// Canvas below needs.
		Bitmap montage = Utils.loadBitmap(tempFile.getPath(), Utils.getScreenWidth(this), Utils.getScreenHeight(this))
				.copy(Bitmap.Config.ARGB_8888, true);
		Drawable frame = getResources().getDrawable(selectedFrame);
		// Stretches the frame over the whole montage, whatever size the photo decoded to.
		frame.setBounds(0, 0, montage.getWidth(), montage.getHeight());
		frame.draw(new Canvas(montage));

		// Names differ only between saves made in different milliseconds.
		File picture = new File(imageDir, AppConstant.PHOTO_FOLDER_PICTURE_PREFIX + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(picture);
			montage.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// FinishedActivity reads this bitmap in its onCreate, so it is set before that screen
		// starts.
		mGlobal.setGalleryPicture(montage);
		mGlobal.setGalleryPicturePath(picture.getPath());
		Intent i = new Intent(this, FinishedActivity.class);
		i.putExtra(AppConstant.BUNDLE_ACTIVITY_TAG, AppConstant.FINISHED_BUNDLE_ACTIVITY_TAG_SELECTED_IMAGE);
		startActivity(i);
	}

	@Override
	public void onBackPressed()
	{
		// The app closes once the exit ad is closed, or at once when none is shown.
		AdsManager.showAdsExit(new InterstitialAdsListener() {

			@Override
			public void onAdsStart() {
			}

			@Override
			public void onAdsEnd() {
				// Finishing only here keeps the screen open while an ad shows.
				finish();
			}
		});
	}
}
