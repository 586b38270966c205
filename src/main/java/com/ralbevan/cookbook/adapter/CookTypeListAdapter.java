/*
 * Feeds a ListView with one row per recipe in the given list, showing a numbered name, the
 * material text and a picture. Rows are recycled: a layout is inflated only when the list passes
 * no old view. Every call then refills all three widgets, so a reused row never keeps the previous
 * recipe's content.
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

public class CookTypeListAdapter extends BaseAdapter{
	
	private List<CookBookInfo> cookList;
	private Context context;
	
	public CookTypeListAdapter(Context context, List<CookBookInfo> cookList) {
		this.context = context;
		this.cookList = cookList;
	}

	@Override
	public int getCount() {
		return cookList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null)
		{
			convertView=LayoutInflater.from(context).inflate(R.layout.type_fragment_list_item, null);
		}
		
		ImageView img_type_list_item = (ImageView) convertView.findViewById(R.id.img_type_list_item);
		TextView tv_type_list_name_item = (TextView) convertView.findViewById(R.id.tv_type_list_name_item);
		TextView tv_type_list_material_item = (TextView) convertView.findViewById(R.id.tv_type_list_material_item);
		
		System.out.println(position);
		System.out.println(cookList.get(position).getName());
		System.out.println(cookList.get(position).getMaterial());
				
		// Rows are numbered from 1, so position 0 shows as "1 name".
		tv_type_list_name_item.setText((position+1)+" "+cookList.get(position).getName());
		tv_type_list_material_item.setText(cookList.get(position).getMaterial());
		// The picture comes from HomePageGalleryAdapter.imageArray indexed by the recipe's id, not
		// by the row position.
		img_type_list_item.setBackgroundResource(HomePageGalleryAdapter.imageArray[cookList.get(position).getId()]);
		
		return convertView;
	}

}
