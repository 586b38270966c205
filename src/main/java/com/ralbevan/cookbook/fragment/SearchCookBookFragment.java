/*
 * Searches recipes by ingredient. initSearch opens the database at HomePageUtil's dbpath and wires
 * the search icon, which reads the EditText, runs db.queryMaterial and shows the matches in a
 * ListView. Each search installs a fresh adapter and item listener bound to that search's result
 * list, so a row click always refers to the latest results. Choosing a row replaces the main panel
 * with the recipe's CookBookDetailFragment; unlike the home and favourite screens, this
 * transaction is not added to the back stack.
 */
package com.ralbevan.cookbook.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.ralbevan.cookbook.Db.DlwxDb;
import com.ralbevan.cookbook.adapter.CookTypeListAdapter;
import com.ralbevan.cookbook.bean.CookBookInfo;
import com.ralbevan.cookbook.util.HomePageUtil;
import com.ralbevan.cookbook.xmksxmskss.Dlwx_CookBookActivity;
import com.ralbevan.cookbook.xmksxmskss.R;

import java.util.List;

public class SearchCookBookFragment extends Fragment {
	private View view;
	private DlwxDb db;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.search_cookbook_fragment, container, false);
		initSearch();
		return view;
	}

	public void initSearch() {
		HomePageUtil util = new HomePageUtil(getActivity());
		db = new DlwxDb(util.dbpath);
		// 获取输入框控件
		final EditText et_search = (EditText) view.findViewById(R.id.et_search);
		final ImageView img_search = (ImageView) view.findViewById(R.id.img_search);
		final ListView lv_search = (ListView) view.findViewById(R.id.lv_search);
		// 查询控件的监听时间
		img_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 如果输入框为空，就返回请输入后在点击
				if (TextUtils.isEmpty(et_search.getText().toString())) {
					Toast.makeText(getActivity(), "请输入内容后在点击.....", Toast.LENGTH_LONG).show();
				} else {
					final List<CookBookInfo> searchList = db.queryMaterial(et_search.getText().toString());
					// With no matches the list keeps whatever adapter an earlier search installed.
					if (searchList.size() == 0) {
						Toast.makeText(getActivity(), "没有查到相关搜索.....", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(getActivity(), "共查到" + searchList.size() + "个数据..", Toast.LENGTH_LONG).show();
						CookTypeListAdapter adapter = new CookTypeListAdapter(getActivity(), searchList);
						lv_search.setAdapter(adapter);
						lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// searchList is captured for each tap of the search icon, so a row
								// position indexes that search's results.
								CookBookInfo info = searchList.get(position);
								FragmentManager fragmentManager = getFragmentManager();
								FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
								fragmentTransaction.replace(R.id.ll_homepage_main_panel, new CookBookDetailFragment(
										info.getId(), info.getName(), info.getMaterial(), info.getMethod()));
								fragmentTransaction.commit();
							}
						});
					}
				}
			}
		});
		Dlwx_CookBookActivity.showAd(getActivity());
	}
}
