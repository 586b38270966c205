/*
 * Shows one recipe's name, materials, method and picture, and lets the user mark or clear it as a
 * favorite. The text arrives through the constructor, so the screen shows it without another
 * query. Only the favorite state is read from and written to the database through DlwxDb.
 * initDetail runs from onCreateView after the layout is inflated, because it looks up views inside
 * that layout.
 */
package com.ralbevan.cookbook.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbevan.cookbook.Db.DlwxDb;
import com.ralbevan.cookbook.adapter.HomePageGalleryAdapter;
import com.ralbevan.cookbook.util.HomePageUtil;
import com.ralbevan.cookbook.xmksxmskss.R;

/**
 * Silences lint's check against fragments that take arguments in a non-default constructor, as
 * this one does.
 */
@SuppressLint("ValidFragment")
public class CookBookDetailFragment extends Fragment implements View.OnClickListener{

	private View view;
	private int id;
	private String name;
	private String material;
	private String method;
	private Button btn_detail_favorite;
	private HomePageUtil util;
	private DlwxDb db;
	
	public CookBookDetailFragment(int id, String name, String material, String method) {
		this.id = id;
		this.name = name;
		this.material = material;
		this.method = method;
		util = new HomePageUtil(getActivity());
		db = new DlwxDb(util.dbpath);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			
		view = LayoutInflater.from(getActivity()).inflate(R.layout.cookbook_datail, container, false);
		
		initDetail();
		
		return view;
	}

	public void initDetail() {
		
		TextView tv_detail_name = (TextView) view.findViewById(R.id.tv_detail_name);
		TextView tv_detail_material = (TextView) view.findViewById(R.id.tv_detail_material);
		TextView tv_detail_method = (TextView) view.findViewById(R.id.tv_detail_method);
		ImageView img_detail_icon = (ImageView) view.findViewById(R.id.img_detail_icon);
		
		tv_detail_name.setText(name);
		tv_detail_material.setText(material);
		tv_detail_method.setText(method);
		
		// id picks the picture from HomePageGalleryAdapter.imageArray, the same lookup the list
		// rows use.
		img_detail_icon.setBackgroundResource(HomePageGalleryAdapter.imageArray[id]);
		
		Button btn_detail_back = (Button) view.findViewById(R.id.btn_detail_back);
		
		btn_detail_back.setOnClickListener(this);
		
		btn_detail_favorite = (Button) view.findViewById(R.id.btn_detail_favorite);
		
		btn_detail_favorite.setOnClickListener(this);
		
		// Only the favorite drawable is set here; a recipe that is not a favorite keeps the
		// layout's own button background.
		if(db.isFavorite(id))
		{
			btn_detail_favorite.setBackgroundResource(R.drawable.favorite);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_detail_back:
			
			getActivity().onBackPressed();
			
			break;
			
		case R.id.btn_detail_favorite:
			
			// The state is read from the database on every tap instead of being kept in a field,
			// so the drawable and the stored flag flip together. A stored 1 becomes 0 and shows
			// not_favorite; anything else becomes 1 and shows favorite.
			if(db.isFavorite(id))
			{
				btn_detail_favorite.setBackgroundResource(R.drawable.not_favorite);
				db.setFavorite(id, 0);
			}
			else
			{
				btn_detail_favorite.setBackgroundResource(R.drawable.favorite);
				db.setFavorite(id, 1);
			}
			
			break;
			
		default:
			break;
		}
	}

}
