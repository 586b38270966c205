/*
 * Shows the saved favourite recipes. The constructor opens the database at HomePageUtil's dbpath,
 * onCreateView inflates the layout, and initFavorite fills a ListView from db.getMyFavorite. A
 * back button hands off to the activity's back handling. Tapping a row replaces the main panel
 * with that recipe's CookBookDetailFragment on the back stack, so back returns here. When there
 * are no favourites only a toast is shown and the list gets no adapter.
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
import android.widget.Toast;

import com.ralbevan.cookbook.Db.DlwxDb;
import com.ralbevan.cookbook.adapter.CookTypeListAdapter;
import com.ralbevan.cookbook.bean.CookBookInfo;
import com.ralbevan.cookbook.util.HomePageUtil;
import com.ralbevan.cookbook.xmksxmskss.Dlwx_CookBookActivity;
import com.ralbevan.cookbook.xmksxmskss.R;

import java.util.List;

public class MyFavoriteFragment extends Fragment {
	private View view;
	private HomePageUtil util;
	private DlwxDb db;
	
	public MyFavoriteFragment(){
		// The database handle is created here, once per fragment instance, and reused by
		// initFavorite each time the view is built.
		util=new HomePageUtil(getActivity());
		db=new DlwxDb(util.dbpath);
		Dlwx_CookBookActivity.showAd(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.my_favorite, container, false);
		initFavorite();
		return view;
	}

	public void initFavorite() {
		// 返回按钮
		Button btn_favorite_back = (Button) view.findViewById(R.id.btn_favorite_back);
		btn_favorite_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().onBackPressed();
			}
		});
		// 列表
		final ListView lv_favorite = (ListView) view.findViewById(R.id.lv_favorite);
		// Read every time the view is created, so favourites changed elsewhere show up after
		// returning to this screen.
		final List<CookBookInfo> favoriteList = db.getMyFavorite();
		// 如果收藏数据为空，就提示没有数据，而不是显示listView为空
		if (favoriteList.size() == 0) {
			Toast.makeText(getActivity(), "您还没有添加收藏....", Toast.LENGTH_LONG).show();
		} else {
			CookTypeListAdapter adapter = new CookTypeListAdapter(getActivity(), favoriteList);
			lv_favorite.setAdapter(adapter);
			lv_favorite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {// 当在收藏页面点击item时返回收藏页面
					Dlwx_CookBookActivity.backList.add(0);// 添加移植收藏
					// favoriteList is final and is the same list the adapter shows, so the clicked
					// position maps straight to the recipe.
					CookBookInfo info = favoriteList.get(position);
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					fragmentTransaction.replace(R.id.ll_homepage_main_panel,
							new CookBookDetailFragment(info.getId(), info.getName(), info.getMaterial(), info.getMethod()));
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commit();
				}
			});
		}
	}
}
