/*
 * Builds the home screen. On view creation it gets the recommended recipes, either from a fresh
 * copy of the bundled database made by HomePageUtil.initDb or, when that returns null, by opening
 * the existing database file at util.dbpath. The list feeds a Gallery whose items open a
 * CookBookDetailFragment in the main panel on the back stack. The left and right arrows step the
 * gallery selection with wraparound. onCreateView must run before onClick and onItemClick, since
 * those use the gallery and adapterList it sets.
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
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbevan.cookbook.Db.DlwxDb;
import com.ralbevan.cookbook.adapter.HomePageGalleryAdapter;
import com.ralbevan.cookbook.bean.CookBookInfo;
import com.ralbevan.cookbook.util.HomePageUtil;
import com.ralbevan.cookbook.xmksxmskss.Dlwx_CookBookActivity;
import com.ralbevan.cookbook.xmksxmskss.R;

import java.util.List;

public class HomePageFragemnt extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	private View view;
	private Gallery gallery;
	/**
	 * Same list the gallery adapter shows, so a gallery position indexes it directly.
	 */
	private List<CookBookInfo> adapterList;
	private DlwxDb db;
	private TextView tv_homepage_title;
	private HomePageUtil util;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.home_page_fragment, container, false);
		initData();
		return view;
	}

	public void initData() {
		// 1、初始化加载数据库
		util = new HomePageUtil(getActivity());
		adapterList = util.initDb();
		// Null means the database folder already existed and nothing was copied; an empty list (no
		// SD card or a failed copy) is kept as is and the database is not reopened.
		if (adapterList == null) {
			db = new DlwxDb(util.dbpath);
			adapterList = db.getRecommandCook();
		}
		// 2、加载首页gallery
		gallery = (Gallery) view.findViewById(R.id.gallery_home_page);
		HomePageGalleryAdapter adapter = new HomePageGalleryAdapter(getActivity(), adapterList);
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(this);
		// 3、设置首页title为自动滚动
		tv_homepage_title = (TextView) view.findViewById(R.id.tv_homepage_title);
		// A TextView marquee scrolls only while the view is selected, so selecting the title
		// starts the automatic scrolling.
		tv_homepage_title.setSelected(true);
		// 4、监听轮播按钮
		ImageView img_left = (ImageView) view.findViewById(R.id.img_left);
		img_left.setOnClickListener(this);
		ImageView img_right = (ImageView) view.findViewById(R.id.img_right);
		img_right.setOnClickListener(this);
		// 5、显示广告
		Dlwx_CookBookActivity.showAd(getActivity());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Records an entry in the activity's backList before the detail screen replaces the panel.
		Dlwx_CookBookActivity.backList.add(0);// 添加移植首页
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		CookBookInfo info = adapterList.get(position);
		fragmentTransaction.replace(R.id.ll_homepage_main_panel,
				new CookBookDetailFragment(info.getId(), info.getName(), info.getMaterial(), info.getMethod()));
		// Putting the transaction on the back stack lets the back key bring this fragment back.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_left:
			// Wraps around: with 5 items, left from position 0 selects 4, and right from position
			// 4 selects 0.
			if (gallery.getSelectedItemPosition() == 0) {
				gallery.setSelection(adapterList.size() - 1);
			} else {
				gallery.setSelection(gallery.getSelectedItemPosition() - 1);
			}
			break;
		case R.id.img_right:
			if (gallery.getSelectedItemPosition() == adapterList.size() - 1) {
				gallery.setSelection(0);
			} else {
				gallery.setSelection(gallery.getSelectedItemPosition() + 1);
			}
			break;
		}
	}

	@Override
	public void onResume() {
		// Selection is set again here so the marquee resumes when the user comes back from the
		// detail screen.
		tv_homepage_title.setSelected(true);// 在首页为recommand界面点击某一个图标后返回首页时刷新title
		super.onResume();
	}
}
