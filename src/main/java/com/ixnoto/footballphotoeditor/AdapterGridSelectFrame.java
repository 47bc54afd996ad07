/*
 * Feeds a grid with drawable resource ids, one per cell, using the same grid element layout and
 * Holder reuse as the gallery adapter.
 */
package com.ixnoto.footballphotoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class AdapterGridSelectFrame extends BaseAdapter
{
	LayoutInflater inflater = null;
	Holder holder;
	Context context;
	Integer[] Frame_id;
	public AdapterGridSelectFrame(Context context, Integer[] Frame_id)
	{
		this.Frame_id=Frame_id;
		this.context=context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
	@Override
	public int getCount() 
	{
		// The grid shows exactly as many cells as the array has entries; the array is not copied,
		// so later changes to it appear on redraw.
		return Frame_id.length;
	}

	@Override
	public Object getItem(int position) 
	{		
		// Returns the boxed Integer id, not a view or a drawable.
		return Frame_id[position];
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View rowView = convertView;
		if (rowView == null) 
		{
			holder = new Holder();
			rowView = inflater.inflate(R.layout.activity_grid_element, null);
			holder.img = (ImageView) rowView.findViewById(R.id.grid_picture);
			rowView.setTag(holder);
		} 
		else 
		{
			holder = (Holder) rowView.getTag();
		}
		Picasso
		.with(context)
		.load(Frame_id[position].intValue())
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
