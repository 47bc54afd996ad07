package com.ixnoto.footballphotoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the picture that Global holds: a new montage or the one picked in the gallery.
 */
public class FinishedActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Read once, at creation, so the picture must be set in Global before this screen starts.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finished);
		ImageView picture = (ImageView) findViewById(R.id.finished_picture);
		picture.setImageBitmap(((Global) getApplicationContext()).getGalleryPicture());
	}
}
