/*
 * Turns a two-row string table into a list of cuisines. Each row of the list inflates
 * type_fragment_item and fills its name and description from the same column index of both table
 * rows.
 */
package com.ralbevan.cookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbevan.cookbook.xmksxmskss.R;

/**
 * Lists the cuisines: cookType[0] holds the names, cookType[1] the description at the same index.
 */
public class CookTypeAdapter extends BaseAdapter{
	
	private String[][] cookType;
	private Context context;
	
	public CookTypeAdapter(Context context, String[][] cookType) {
		this.context = context;
		this.cookType = cookType;
	}

	@Override
	public int getCount() {
		// The count comes only from cookType[0], so cookType[1] must be at least as long, because
		// getView reads both rows at each position.
		return cookType[0].length;
	}

	@Override
	public Object getItem(int position) {
		// Gives back the position as an Integer, not the cuisine name, so a caller that wants the
		// text must index the arrays it passed in.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated only when no recycled row is offered. A reused row has both of its
		// texts overwritten below, so the previous cuisine never stays on screen.
		if(convertView == null)
		{
			convertView=LayoutInflater.from(context).inflate(R.layout.type_fragment_item, null);
		}
		
		TextView tv_type_item_name = (TextView) convertView.findViewById(R.id.tv_type_item_name);
		TextView tv_type_item_instruc = (TextView) convertView.findViewById(R.id.tv_type_item_instruc);
		
		tv_type_item_name.setText(cookType[0][position]);
		tv_type_item_instruc.setText(cookType[1][position]);
		
		return convertView;
	}

}
