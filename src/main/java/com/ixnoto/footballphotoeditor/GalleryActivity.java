/*
 * Shows the pictures saved in the app folder on external storage in a grid, in descending name
 * order, under a banner ad. Tapping a picture hands its path, index and a screen-sized bitmap to
 * the Global application object and opens FinishedActivity. A long press offers delete, wallpaper
 * and share. The back button and the system back key both go through
 * AdsManager.showAdsLeavingGallery and act only in onAdsEnd. pathArray is the one list shared by
 * the grid adapter and the menu handlers, so grid positions index straight into it.
 */
package com.ixnoto.footballphotoeditor;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixnoto.ads.AdsManager;
import com.ixnoto.ads.InterstitialAdsListener;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

public class GalleryActivity extends Activity 
{
	File[] mediaFiles;
	ImageButton btn_back;
	File imageDir;
	String name = null;
	ArrayList<String> pathArray = new ArrayList<String>();
	Global mGlobal;
	private Context mContext;
	static GridView gridView;
	AdapterGridGallery adapter;
	Intent in;
	boolean isDeleted;
	String previous_activity;
	ProportionalImageViewSnapToWidth gallery_header;
	AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Uses the same literal as AppConstant.PHOTO_FOLDER_NAME; building a File does not touch
		// the disk, so this may run before super.onCreate.
		imageDir = new File(Environment.getExternalStorageDirectory()
				.toString() + "/Football Photo Editor");
		
		super.onCreate(savedInstanceState);
		mContext = this;
		isDeleted = false;
		mGlobal = (Global)getApplicationContext();
		previous_activity = getIntent().getStringExtra(AppConstant.BUNDLE_ACTIVITY_TAG);
		
		// Window features must be requested before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_gallery);
		
		adView = (AdView)findViewById(R.id.activity_gallery_adview);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// On a failed load the banner is taken out of the layout, so it leaves no empty
				// space.
				LinearLayout ll = (LinearLayout) findViewById(R.id.activity_gallery_main_linear_layout);
				ll.removeView(adView); 
				super.onAdFailedToLoad(errorCode);
			}
		});
		
		btn_back = (ImageButton) findViewById(R.id.gallery_back_button);
		//Listeners
	    btn_back.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	AdsManager.showAdsLeavingGallery(new InterstitialAdsListener() {
					
					@Override
					public void onAdsStart() {
					}
					
					@Override
					public void onAdsEnd() {
						Intent i = new Intent(GalleryActivity.this, MainActivity.class);
						i.putExtra(AppConstant.BUNDLE_ACTIVITY_TAG, AppConstant.GALLERY_BUNDLE_ACTIVITY_TAG_FINISHED);
						// These flags start MainActivity as the root of a new task and clear the
						// existing task from the back stack.
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(i);
						finish();
					}
				});
	        }
	    });
		
		if(imageDir.exists() && imageDir.list() != null)
		{
			mediaFiles = imageDir.listFiles();
			for (File file : mediaFiles) 
			{
				if (file.isFile())
				{
					pathArray.add("file://"+file.getPath());
				}
			}
			// Sorts the URI strings by text in descending order, so Photo_2.jpg comes before
			// Photo_10.jpg because '2' is greater than '1'.
			Collections.sort(pathArray, Collections.reverseOrder());
			//Creates Grid View
			gridView = (GridView) findViewById(R.id.gallery_grid_view);
			adapter = new AdapterGridGallery(pathArray, mContext);
			gridView.setAdapter(adapter);
			
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fly_in_from_center);
			gridView.setAnimation(anim);
			anim.start();
			
			//Sets on Item Click Listener
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The position indexes pathArray directly, since the adapter holds this same
					// list.
					mGlobal.setGalleryPicturePathPosition(position);
					mGlobal.setGalleryPicturePath(pathArray.get(position));
					// The bitmap is decoded here, sized to the screen, before FinishedActivity
					// starts.
					mGlobal.setGalleryPicture(Utils.loadBitmap(pathArray.get(position), Utils.getScreenWidth(GalleryActivity.this), Utils.getScreenHeight(GalleryActivity.this)));
					Intent i = new Intent(GalleryActivity.this,FinishedActivity.class);
					i.putExtra(AppConstant.BUNDLE_ACTIVITY_TAG, AppConstant.FINISHED_BUNDLE_ACTIVITY_TAG_GALLERY);
					startActivity(i);
					finish();
				}
			});
			registerForContextMenu(gridView);
		}
		else if (imageDir.exists() == false || imageDir.list() == null)
			Toast.makeText(this, "You don't have any pictures.", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is not called; the activity closes only from onAdsEnd, after the ad
		// or at once when none is ready.
		AdsManager.showAdsLeavingGallery(new InterstitialAdsListener() {
			
			@Override
			public void onAdsStart() {
			}
			
			@Override
			public void onAdsEnd() {
				finish();
			}
		});
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) 
	{
	  super.onCreateContextMenu(menu, v, menuInfo);
	  menu.setHeaderTitle("Context Menu");
	  // All four items share the grid's view id, so onContextItemSelected tells them apart by
	  // title.
	  menu.add(0, v.getId(), 0, "Delete");
	  menu.add(0, v.getId(), 0, "Set As Wallpaper");
	  menu.add(0, v.getId(), 0, "Share Picture");
	  menu.add(0, v.getId(), 0, "Cancel");
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) 
	{
	  if(item.getTitle()=="Delete")
	  {
		  AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		  String deletePath = pathArray.get(info.position);
		  URI uri = null;
			try {
				// The URL constructor only checks that the string is a valid URL. Spaces become
				// %20 because URI.create rejects a raw space with IllegalArgumentException.
				URL url = new URL(deletePath);
			    uri = URI.create(deletePath.replace(" ", "%20"));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			File fileToDelete = new File(uri);
			String filePath = fileToDelete.getPath();
			if (fileToDelete.delete()) 
			{
				// Removed from the list only once the file is gone, so a failed delete keeps it.
				pathArray.remove(info.position);
				mGlobal.removeImagePathFromPathArrayGallery(info.position);
				//To remove from MediaStore.
			    ContentResolver contentResolver = getContentResolver();
			    // Deletes the MediaStore row whose DATA column equals the file path, so other
			    // gallery apps stop listing the picture.
			    contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[] { filePath });
			    // A new adapter over the shrunk list makes the grid redraw from scratch.
			    gridView.setAdapter(new AdapterGridGallery(pathArray, mContext));
			} 
			else 
			{
				Toast.makeText(this, "Remove unsuccessful.", Toast.LENGTH_SHORT).show();
			}
			isDeleted = true;
	  }
	  else if(item.getTitle()=="Set As Wallpaper")
	  {
		  	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		  	String wallPath = pathArray.get(info.position);
		  	mGlobal.setWallpaperPicturePath(wallPath);
		  	Intent i = new Intent(mContext, WallpaperActivity.class);
		  	startActivity(i);
	  }
	  else if(item.getTitle()=="Share Picture")
	  {
		   AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		   String sharePath = pathArray.get(info.position);
		   // Paths in pathArray already carry the file:// scheme
		   Uri bmpUri = Uri.parse(sharePath);
		   Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		   sharingIntent.setType("image/*");
		   sharingIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		   // createChooser shows the app picker even if a default handler for images is set.
		   startActivity(Intent.createChooser(sharingIntent, "Share image using"));
	  }
	  else if(item.getTitle()=="Cancel")
	  {
		  // Nothing to do, the menu just closes
	  }
	  else
	  {
	   // Returning false for other items lets normal menu handling continue; true marks the item
	   // as handled.
	   return false;
	  }
	  return true;   
	 } 
}
