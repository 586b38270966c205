/*
 * Lists nine cuisine types, each with a description, and opens the recipe list for the tapped
 * type. The names and descriptions sit in one two-row array that the adapter receives whole. A tap
 * turns the row position into a type id and a title, then swaps the main panel to a
 * CookTypeListFragment while keeping this screen on the back stack.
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

import com.ralbevan.cookbook.adapter.CookTypeAdapter;
import com.ralbevan.cookbook.xmksxmskss.Dlwx_CookBookActivity;
import com.ralbevan.cookbook.xmksxmskss.R;

public class CookTypeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener{

	private View view;
	
	/**
	 * Row 0 holds the type names and row 1 their descriptions, matched by index, so both rows must
	 * keep the same length and order. That order also fixes each type's id in the database.
	 */
	private String[][] cookType = {{"川菜","粤菜","浙菜","沪菜","湘菜","鲁菜","闽菜","苏菜","徽菜"},
				     {"素来享有 \"一菜一格,百菜百味\"的声誉,在烹饪方法上有炒,煎,干烧,炸,泡,炖,烩,贴,等种之多,在口味上特别讲究色,香,味,行,兼有南北之长,以味的多,广,厚著称",
						 "由广州菜,潮州菜,东江菜三种地方风味组成.用料庞杂,选料精细,风味讲究,清而不淡,鲜而不俗,嫩而不生,油而不腻,夏秋力求清淡,冬春偏重浓郁,擅长小炒,要求掌握火候和油温恰到好处",
						 "以杭州,宁波,绍兴三种地方风味菜为代表,烹饪方法以爆,炒,烩,炸为主.清闲爽脆,京师人南下开饭店,用北方烹饪方法将南方丰富原料做的美味可口,\"南料北烹\"成为浙菜一大系列.",
						 "上海菜,习惯叫\"本帮菜\"是从农家便饭菜发展来的,以较朴树实惠,口味较重,善浓油赤酱,颇有家常风味, ",
						 "以湘江流域,洞庭湖地区,和湘西山地区等地方菜发展而来的.其制作精细,用料广泛,品种繁多,其特色是油多,色浓,讲究实惠.在品味上注重香酥,酸辣,软嫩.",
						 "八大菜系之首当推鲁菜,主要有济南和胶东地方菜组成,济南菜以爆,炒,炸见长,菜品以清,鲜,脆,嫩著称,讲究清汤和奶汤的调剂.胶东菜以鲜为主,偏重清单",
						 "闽菜系历来以选料精细,刀工严谨,讲究火候,调汤,佐料,和以味取胜而著称.其烹饪技艺,有许多鲜明的特征..",
						 "苏菜系由苏锡,徐海等地方风味菜肴组成,在技巧上多用炖,闷,之法:苏锡注重造型,讲究美观,色调洵丽,徐海菜肴色调浓郁,口味偏咸..",
						 "徽州菜是徽州系的主要代表,起源于黄山下,即古代的徽州,在烹饪技巧上善于烧,炖,蒸,炒菜较少,重油,重色,重火工.."
						 }};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 
		view = inflater.inflate(R.layout.type_fragment, container, false);
		
		initTypeData();
		
		// This runs each time the view is built, including when the user returns here from the
		// back stack.
		Dlwx_CookBookActivity.showAd(getActivity());
		
		return view;
	}
	
	public void initTypeData() {
		
		Button btn_type_back = (Button) view.findViewById(R.id.btn_type_back);
		
		btn_type_back.setOnClickListener(this);
		
		CookTypeAdapter adapter = new CookTypeAdapter(getActivity(), cookType);
		
		ListView lv_type_list = (ListView) view.findViewById(R.id.lv_type_list);
		
		lv_type_list.setAdapter(adapter);
		
		lv_type_list.setOnItemClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_type_back:
			
			getActivity().onBackPressed();
			
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// An entry is added to the activity's shared backList before each forward step, as the
		// recipe list also does.
		Dlwx_CookBookActivity.backList.add(0);
		
		FragmentManager fragmentManager = getFragmentManager();
		
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		
		// Type ids start at 1, so tapping the third row (position 2) loads type_id 3 with the
		// title cookType[0][2].
		fragmentTransaction.replace(R.id.ll_homepage_main_panel, new CookTypeListFragment(position+1, cookType[0][position]));
		
		fragmentTransaction.addToBackStack(null);
		
		fragmentTransaction.commit();
		
	}
}
