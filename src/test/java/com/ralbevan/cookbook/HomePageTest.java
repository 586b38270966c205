/*
 * Checks the home screen from launch onward. The launcher must open the main activity with its
 * five bottom tabs and the home fragment. The first start must copy the database to external
 * storage and fill the gallery with six recommended recipes. A failed copy must be redone, the
 * arrows must wrap the gallery selection, and both a missing card and the ad call must leave a
 * trace.
 */
package com.ralbevan.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.ralbevan.cookbook.fragment.HomePageFragemnt;
import com.ralbevan.cookbook.util.HomePageUtil;
import com.ralbevan.cookbook.xmksxmskss.Dlwx_CookBookActivity;
import com.ralbevan.cookbook.xmksxmskss.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HomePageTest extends AppTest {

	@Test
	public void launcherStartsOnTheHomePage() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals("com.ralbevan.cookbook.xmksxmskss.Dlwx_CookBookActivity", launch.getComponent().getClassName());
		start();
		for (int id : new int[] {R.id.ll_mian_homepage, R.id.ll_main_type, R.id.ll_main_search, R.id.ll_main_favorite, R.id.ll_main_more}) {
			assertNotNull(view(id));
		}
		assertTrue(shown() instanceof HomePageFragemnt);
	}

	@Test
	public void firstStartCopiesTheDatabaseAndShowsTheRecommendations() {
		start();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "DlwxDb/cookbook.db").exists());
		Gallery gallery = view(R.id.gallery_home_page);
		String[] names = {"麻婆豆腐", "白切鸡", "西湖醋鱼", "红烧肉", "剁椒鱼头", "糖醋鲤鱼"};
		// The six expected recipes are ids 1 to 6 in order, so the Nth cell must show recipe_N.
		// This also checks the id-to-image table in HomePageGalleryAdapter.
		int[] images = {R.raw.recipe_1, R.raw.recipe_2, R.raw.recipe_3, R.raw.recipe_4, R.raw.recipe_5, R.raw.recipe_6};
		assertEquals(names.length, gallery.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			View item = gallery.getAdapter().getView(i, null, gallery);
			assertEquals(names[i], ((TextView) item.findViewById(R.id.tv_gallery_name)).getText().toString());
			assertEquals(images[i], background(item.findViewById(R.id.img_gallery_pic)));
		}
		// The active tab is judged by whether the home title view is selected.
		assertTrue(view(R.id.tv_homepage_title).isSelected());
	}

	@Test
	public void aCopyThatFailsIsMadeAgainAtTheNextStart() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HomePageUtil util = new HomePageUtil(RuntimeEnvironment.getApplication());
		File dbFile = new File(util.dbpath);
		// The folder is created first, so the copy fails on the stream rather than on a missing
		// directory.
		dbFile.getParentFile().mkdirs();
		// The stream throws on its first read, so loadDbToSd leaves only whatever partial file it
		// writes. The following start() must still end with all six recipes, which can only happen
		// if that start copies the database again.
		util.loadDbToSd(new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("No space left on device");
			}
		}, dbFile);
		start();
		assertEquals(6, ((Gallery) view(R.id.gallery_home_page)).getAdapter().getCount());
	}

	@Test
	public void arrowsWrapAtBothEnds() {
		start();
		Gallery gallery = view(R.id.gallery_home_page);
		// The gallery has six items, so left from position 0 wraps to 5 and right from 5 wraps to
		// 0. The third click checks an ordinary step from 0 to 1.
		click(R.id.img_left);
		assertEquals(5, gallery.getSelectedItemPosition());
		click(R.id.img_right);
		assertEquals(0, gallery.getSelectedItemPosition());
		click(R.id.img_right);
		assertEquals(1, gallery.getSelectedItemPosition());
	}

	@Test
	public void withoutAnSdCardItSaysSo() {
		// Unlike start(), this builds the activity without marking storage as mounted, so it runs
		// with no card.
		Robolectric.buildActivity(Dlwx_CookBookActivity.class).setup();
		assertEquals("没有挂载SD卡....", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void homePageReachesTheAdSdk() {
		start();
		// The Bcy class on the test classpath displays nothing and only logs, so a non-empty log
		// under that tag is the only evidence that the home page called it.
		assertFalse(ShadowLog.getLogsForTag("Bcy").isEmpty());
	}
}
