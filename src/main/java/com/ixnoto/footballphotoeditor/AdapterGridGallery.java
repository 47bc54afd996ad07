/*
 * Feeds a grid with pictures from a list of image URI strings, reusing cell views through a Holder
 * kept in the view tag and loading each image with Picasso.
 */
package com.ixnoto.footballphotoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterGridGallery extends BaseAdapter {
	
	private Context mContext;
	ArrayList<String> pathArray = new ArrayList<String>();
	LayoutInflater inflater = null;
	Holder holder;

	public AdapterGridGallery(ArrayList<String> pathArray, Context context) {
		mContext = context;
		// Keeps the caller's list itself rather than a copy, so removals the caller makes show up
		// once the grid redraws; the field initializer's empty list is dropped.
		this.pathArray = pathArray;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns number of items
	 */
	@Override
	public int getCount() {
		return pathArray.size();
	}

	/**
	 * Returns item for position
	 */
	@Override
	public Object getItem(int position) {
		return pathArray.get(position);
	}

	/**
	 * Returns id of the item for position
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates or reuses a grid element and loads the picture for the
	 * position into it
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) 
		{
			// A Holder is made only for a freshly inflated view; recycled views bring theirs back
			// from the tag, which saves the findViewById call.
			holder = new Holder();
			rowView = inflater.inflate(R.layout.activity_grid_element, null);
			holder.img = (ImageView) rowView.findViewById(R.id.grid_picture);
			rowView.setTag(holder);
		} 
		else 
		{
			holder = (Holder) rowView.getTag();
		}
		// fit sizes the decode to the ImageView, and skipMemoryCache makes every bind decode again
		// instead of reading Picasso's memory cache; the loading drawable shows meanwhile.
		Picasso
		.with(mContext)
		.load(pathArray.get(position))
		.fit()
		.noFade()
		.skipMemoryCache()
		.placeholder(R.drawable.loading)
		.into(holder.img);
			return rowView;
	}
	
	public class Holder
	{
		ImageView img;
	}
}
