/*
 * Turns a list of CookBookInfo records into gallery cells. Each cell inflates gallery_item, shows
 * the record's name, and uses the record's id as an index into the static imageArray of raw image
 * resources. The list is kept as passed in, so getCount reflects its size whenever the gallery
 * asks.
 */
package com.ralbevan.cookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbevan.cookbook.bean.CookBookInfo;
import com.ralbevan.cookbook.xmksxmskss.R;

import java.util.List;

/**
 * Shows the recommended recipes on the home page, each with its image and name.
 */
public class HomePageGalleryAdapter extends BaseAdapter{
	
	/**
	 * Indexed by recipe id: imageArray[id] is that recipe's image. Ids start at 1, so 0 holds none.
	 */
	public static int[] imageArray = {0, R.raw.recipe_1, R.raw.recipe_2, R.raw.recipe_3, R.raw.recipe_4,
			R.raw.recipe_5, R.raw.recipe_6, R.raw.recipe_7, R.raw.recipe_8, R.raw.recipe_9, R.raw.recipe_10,
			R.raw.recipe_11, R.raw.recipe_12, R.raw.recipe_13, R.raw.recipe_14, R.raw.recipe_15,
			R.raw.recipe_16, R.raw.recipe_17, R.raw.recipe_18};
	
	private List<CookBookInfo> cookList;
	private Context context;
	
	public HomePageGalleryAdapter(Context context, List<CookBookInfo> cookList) {
		this.context = context;
		this.cookList = cookList;
	}

	@Override
	public int getCount() {
		return cookList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the CookBookInfo, so a caller that needs the record must look
		// it up by position in the list it supplied.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new cell is inflated only when there is no recycled view. Both the name and the image
		// are set on every call, so a reused cell shows the current recipe.
		if(convertView == null)
		{
			convertView=LayoutInflater.from(context).inflate(R.layout.gallery_item, null);
		}
		
		ImageView img_gallery_pic = (ImageView) convertView.findViewById(R.id.img_gallery_pic);
		TextView tv_gallery_name = (TextView) convertView.findViewById(R.id.tv_gallery_name);
		
		tv_gallery_name.setText(cookList.get(position).getName());
		// A recipe id must fall in 1..18 to index imageArray. For example, id 5 gives
		// R.raw.recipe_5, while id 19 or higher throws ArrayIndexOutOfBoundsException.
		img_gallery_pic.setBackgroundResource(imageArray[cookList.get(position).getId()]);
		
		return convertView;
	}

}
