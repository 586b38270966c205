/*
 * Shows every recipe of one type id with a count toast, and opens a detail screen for the tapped
 * recipe. The constructor stores the type id and title and opens the database. onCreateView then
 * inflates the layout, and initTypeListData queries the rows, binds them to a CookTypeListAdapter
 * and wires the taps. The adapter and the click listener share the same list object, so a row's
 * position maps straight to its recipe.
 */
package com.ralbevan.cookbook.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevan.cookbook.Db.DlwxDb;
import com.ralbevan.cookbook.adapter.CookTypeListAdapter;
import com.ralbevan.cookbook.bean.CookBookInfo;
import com.ralbevan.cookbook.util.HomePageUtil;
import com.ralbevan.cookbook.xmksxmskss.Dlwx_CookBookActivity;
import com.ralbevan.cookbook.xmksxmskss.R;

import java.util.List;

/**
 * Shows the recipes of one type.
 */
public class CookTypeListFragment extends Fragment implements View.OnClickListener{

	private View view;
	private int typeId;
	private String titleName;
	private HomePageUtil util;
	private DlwxDb db;

	public CookTypeListFragment(int typeId, String titleName) {
		this.typeId = typeId;
		this.titleName = titleName;
		util = new HomePageUtil(getActivity());
		db = new DlwxDb(util.dbpath);
		Dlwx_CookBookActivity.showAd(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		view = inflater.inflate(R.layout.type_fragment_list, container, false);
		
		initTypeListData();
		
		return view;
	}

	public void initTypeListData() 
	{
		Button btn_type_list_back = (Button) view.findViewById(R.id.btn_type_list_back);
		
		TextView tv_type_list_title = (TextView) view.findViewById(R.id.tv_type_list_title);
		
		ListView lv_type_list_info = (ListView) view.findViewById(R.id.lv_type_list_info);
		
		btn_type_list_back.setOnClickListener(this);
		
		// The list is final so the anonymous click listener below can read it; the adapter holds
		// this same list.
		final List<CookBookInfo> typeList = db.getCookTypeList(typeId);
		
		if(typeList!=null)
		{
			// The toast reports how many rows were found; for example, five recipes give
			// "共有5个菜...".
			Toast.makeText(getActivity(), "共有"+typeList.size()+"个菜...", Toast.LENGTH_LONG).show();
			
			CookTypeListAdapter adapter = new CookTypeListAdapter(getActivity(), typeList);
			
			tv_type_list_title.setText(titleName);
			
			lv_type_list_info.setAdapter(adapter);
			
			lv_type_list_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					Dlwx_CookBookActivity.backList.add(0);
					
					// position is the tapped row's index in typeList, which follows the adapter's
					// row order.
					CookBookInfo info = typeList.get(position);
					
					FragmentManager fragmentManager = getFragmentManager();
					
					FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					
					// The detail screen receives the recipe's fields directly, so it needs no
					// second query for them. Using replace with addToBackStack lets back return to
					// this list.
					fragmentTransaction.replace(R.id.ll_homepage_main_panel, new CookBookDetailFragment(info.getId(),
							info.getName(),
							info.getMaterial(),
							info.getMethod()));
					
					fragmentTransaction.addToBackStack(null);
					
					fragmentTransaction.commit();
				}
			});
			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_type_list_back:
			
				// Hands the press to the activity, the same as the system back key.
				getActivity().onBackPressed();
			
				break;

			default:
				break;
		}
	}
}
