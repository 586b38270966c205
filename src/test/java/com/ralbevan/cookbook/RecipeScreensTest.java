/*
 * Drives the recipe screens end to end. It opens a detail from the gallery and goes back, lists
 * the nine cuisines, lists one cuisine's recipes, and toggles a favourite both in the database and
 * on the button image. It then finds the favourite again after a fresh start of the activity.
 */
package com.ralbevan.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevan.cookbook.Db.DlwxDb;
import com.ralbevan.cookbook.fragment.CookTypeListFragment;
import com.ralbevan.cookbook.util.HomePageUtil;
import com.ralbevan.cookbook.xmksxmskss.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RecipeScreensTest extends AppTest {

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private int favoriteDrawable() {
		return background(view(R.id.btn_detail_favorite));
	}

	@Test
	public void galleryRecipeOpensItsDetail() {
		start();
		// Gallery position 1 holds recipe id 2, so the detail must show 白切鸡 and use the image
		// recipe_2.
		clickRow(R.id.gallery_home_page, 1);
		assertEquals("白切鸡", text(R.id.tv_detail_name));
		assertTrue(text(R.id.tv_detail_material).startsWith("三黄鸡1只"));
		assertTrue(text(R.id.tv_detail_method).startsWith("1.鸡洗净"));
		assertEquals(R.raw.recipe_2, background(view(R.id.img_detail_icon)));
		click(R.id.btn_detail_back);
		// After going back, the home gallery must again hold its six recommendations.
		assertEquals(6, ((AdapterView<?>) view(R.id.gallery_home_page)).getCount());
	}

	@Test
	public void cuisinesListTheNineTypes() {
		start();
		click(R.id.ll_main_type);
		ListView types = view(R.id.lv_type_list);
		assertEquals(9, types.getAdapter().getCount());
		TextView name = types.getAdapter().getView(8, null, types).findViewById(R.id.tv_type_item_name);
		assertEquals("徽菜", name.getText().toString());
	}

	@Test
	public void cuisineShowsAllItsRecipesThenDetailTogglesFavorite() {
		start();
		click(R.id.ll_main_type);
		// Row 0 of the cuisine list is 川菜, which has two recipes, so the list shows two rows and
		// the toast reports the count.
		clickRow(R.id.lv_type_list, 0);
		assertEquals("川菜", text(R.id.tv_type_list_title));
		assertEquals("共有2个菜...", ShadowToast.getTextOfLatestToast());
		ListView recipes = view(R.id.lv_type_list_info);
		assertEquals(2, recipes.getAdapter().getCount());
		TextView last = recipes.getAdapter().getView(1, null, recipes).findViewById(R.id.tv_type_list_name_item);
		// Row texts are numbered from 1, so the second row, at position 1, reads "2 鱼香肉丝".
		assertEquals("2 鱼香肉丝", last.getText().toString());

		clickRow(R.id.lv_type_list_info, 1);
		assertEquals("鱼香肉丝", text(R.id.tv_detail_name));
		// Opens a separate DlwxDb on the same file the app copied, so favourite changes made
		// through the screen can be read straight from the database.
		DlwxDb db = new DlwxDb(new HomePageUtil(activity).dbpath);
		assertEquals(R.drawable.not_favorite, favoriteDrawable());
		click(R.id.btn_detail_favorite);
		// 鱼香肉丝 is recipe id 7. Each click on the button must flip both its database flag and the
		// button's drawable.
		assertTrue(db.isFavorite(7));
		assertEquals(R.drawable.favorite, favoriteDrawable());
		click(R.id.btn_detail_favorite);
		assertFalse(db.isFavorite(7));
		assertEquals(R.drawable.not_favorite, favoriteDrawable());

		click(R.id.btn_detail_back);
		assertTrue(shown() instanceof CookTypeListFragment);
	}

	@Test
	public void favoritesListWhatWasMarkedAfterARestart() {
		start();
		click(R.id.ll_main_favorite);
		assertEquals("您还没有添加收藏....", ShadowToast.getTextOfLatestToast());
		click(R.id.ll_mian_homepage);
		clickRow(R.id.gallery_home_page, 2);
		click(R.id.btn_detail_favorite);

		// A second start() builds a new activity on the same database file, so the favourite set
		// on 西湖醋鱼 at gallery position 2 must survive the restart and be the only row in the
		// favourites list.
		start();
		click(R.id.ll_main_favorite);
		ListView favorites = view(R.id.lv_favorite);
		assertEquals(1, favorites.getAdapter().getCount());
		clickRow(R.id.lv_favorite, 0);
		assertEquals("西湖醋鱼", text(R.id.tv_detail_name));
		assertEquals(R.drawable.favorite, favoriteDrawable());
	}
}
