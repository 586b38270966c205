/*
 * Hosts the app's main screen, a single panel whose fragment is swapped by five bottom tabs, plus
 * an options menu and an exit prompt. onCreate inflates the layout, puts the home fragment in the
 * panel and wires the tabs to onClick. onClick disables the tapped tab, enables the others and
 * calls replaceFragment. The static backList counts the transactions pushed by the type and
 * favorite tabs since the last home or search tap. onBackPressed reads that count to decide
 * between popping a screen and asking whether to quit.
 */
package com.ralbevan.cookbook.xmksxmskss;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralbevan.cookbook.fragment.CookTypeFragment;
import com.ralbevan.cookbook.fragment.HomePageFragemnt;
import com.ralbevan.cookbook.fragment.MyFavoriteFragment;
import com.ralbevan.cookbook.fragment.SearchCookBookFragment;

import java.util.ArrayList;
import java.util.List;

import qwuq.and.com.Bcy;

public class Dlwx_CookBookActivity extends FragmentActivity implements
		View.OnClickListener {
	private LinearLayout ll_main_homepage;
	private LinearLayout ll_main_type;
	private LinearLayout ll_main_search;
	private LinearLayout ll_main_favorite;
	/**
	 * Holds one element for each transaction pushed onto the back stack by the type or favorite
	 * tab. Only its size matters, and every element is 0. Being static, it is shared across
	 * instances and rebuilt by initMain.
	 */
	public static List<Integer> backList;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
		initMain();
	}

	
	public void initMain() {
		// The panel is empty at creation, so the home fragment is added rather than replaced. No
		// back-stack entry is pushed, which matches the empty backList created next.
		addFragment();
		// Resetting here means a recreated activity starts with no recorded back entries.
		backList = new ArrayList<Integer>();
		ll_main_homepage = (LinearLayout) findViewById(R.id.ll_mian_homepage);
		ll_main_type = (LinearLayout) findViewById(R.id.ll_main_type);
		ll_main_search = (LinearLayout) findViewById(R.id.ll_main_search);
		ll_main_favorite = (LinearLayout) findViewById(R.id.ll_main_favorite);
		// The more tab never changes its enabled state, so it is not kept in a field.
		LinearLayout ll_main_more = (LinearLayout) findViewById(R.id.ll_main_more);
		ll_main_homepage.setOnClickListener(this);
		ll_main_type.setOnClickListener(this);
		ll_main_search.setOnClickListener(this);
		ll_main_favorite.setOnClickListener(this);
		ll_main_more.setOnClickListener(this);
	}

	
	public void addFragment() {
		FragmentManager fragmentManager=getSupportFragmentManager();
		FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.ll_homepage_main_panel, new HomePageFragemnt());
		fragmentTransaction.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_mian_homepage:
			// A disabled tab marks the screen on show and ignores further taps until another tab
			// enables it again.
			ll_main_homepage.setEnabled(false);
			ll_main_type.setEnabled(true);
			ll_main_search.setEnabled(true);
			ll_main_favorite.setEnabled(true);
			// Home and search are not pushed onto the back stack and drop the recorded entries, so
			// the next back press goes to the exit dialog.
			if(backList.size()!=0){
				backList.clear();
			}
			replaceFragment(new HomePageFragemnt(),false);
			break;
		case R.id.ll_main_type:
			ll_main_homepage.setEnabled(true);
			ll_main_type.setEnabled(false);
			ll_main_search.setEnabled(true);
			ll_main_favorite.setEnabled(true);
			// Records one entry to match the addToBackStack call that replaceFragment makes with
			// true. For example, tapping type and then favorite leaves size 2, so two back presses
			// pop screens and the third shows the exit dialog.
			backList.add(0);//回退标记
			replaceFragment(new CookTypeFragment(),true);
			break;
		case R.id.ll_main_search:
			ll_main_homepage.setEnabled(true);
			ll_main_type.setEnabled(true);
			ll_main_search.setEnabled(false);
			ll_main_favorite.setEnabled(true);
			if(backList.size()!=0){
				backList.clear();
			}
			replaceFragment(new SearchCookBookFragment(),false);
			break;
		case R.id.ll_main_favorite:
			ll_main_homepage.setEnabled(true);
			ll_main_type.setEnabled(true);
			ll_main_search.setEnabled(true);
			ll_main_favorite.setEnabled(false);
			backList.add(0);//回退标记
			replaceFragment(new MyFavoriteFragment(),true);
			break;
		case R.id.ll_main_more:
			openOptionsMenu();
			break;

		default:
			break;
		}
	}

	/**
	 * Replaces whatever fragment is in the panel. With isAddBack true, the transaction is recorded
	 * so that a back press reverses it and restores the previous fragment.
	 */
	public void replaceFragment(Fragment frag, boolean isAddBack) {
		FragmentManager fragmentManager=getSupportFragmentManager();
		FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.ll_homepage_main_panel, frag);
		if (isAddBack) {
			fragmentTransaction.addToBackStack(null);
		}
		fragmentTransaction.commit();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0, 1 and 2 are the values onMenuItemSelected switches on, so the two methods
		// must stay in step.
		menu.add(Menu.FIRST, 0, 1, "检测版本更新").setIcon(R.drawable.refresh);
		menu.add(Menu.FIRST, 1, 1, "推荐好友").setIcon(R.drawable.recommend);
		menu.add(Menu.FIRST, 2, 1, "关于/帮助").setIcon(R.drawable.ic_menu_info_details);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			Toast.makeText(this, "检查网络.....", Toast.LENGTH_LONG).show();
			break;
		case 1:
			recommdToFriend();
			break;
		case 2:
			View view = LayoutInflater.from(this).inflate(R.layout.recommand_app, null);
			new AlertDialog.Builder(this)
			.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			}).setNegativeButton("推荐好友", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					recommdToFriend();
				}
			}).setTitle("软件介绍").setIcon(R.drawable.ic_menu_info_details).setView(view).create().show();
			break;

		default:
			break;
		}
		// Returns true for every item, unknown ids included.
		return true;
	}
	
	public void recommdToFriend(){
		Intent intent=new Intent(Intent.ACTION_VIEW);
		// Opens a message composer through the SMS MIME type, with an empty recipient and a
		// prefilled body. startActivity throws ActivityNotFoundException if no app handles it.
		intent.putExtra("address", "");
		intent.putExtra("sms_body", "实用的家常菜谱!下载地址为");
		intent.setType("vnd.android-dir/mms-sms");
		startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
		if(backList.size()!=0){
			// The size check guards remove(0), which would throw on an empty list.
			backList.remove(0);
			// The tab of the screen that is popped becomes clickable again.
			Fragment popped = getSupportFragmentManager().findFragmentById(R.id.ll_homepage_main_panel);
			if (popped instanceof CookTypeFragment) {
				ll_main_type.setEnabled(true);
			} else if (popped instanceof MyFavoriteFragment) {
				ll_main_favorite.setEnabled(true);
			}
			// Pops the top back-stack transaction, which returns the panel to the previous
			// fragment.
			super.onBackPressed();
		}else{
			// With no recorded entries the back key asks before quitting. The dialog is not
			// cancelable, so only one of its buttons closes it.
			new AlertDialog.Builder(this).setTitle("友情提示").setMessage("确定退出?")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
					// finish only schedules the activity's end, so the activity can still serve as
					// the context passed to showAd.
					showAd(Dlwx_CookBookActivity.this);
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			})
			.setCancelable(false).create().show();
		}
	}
	
	/**
	 * 显示广告
	 */
	public static void showAd(Activity act) {
		Bcy.getInstance(act).show(act, "YOUR_AD_APP_ID");
	}
}
