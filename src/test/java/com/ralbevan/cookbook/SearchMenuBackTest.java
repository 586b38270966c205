/*
 * Covers the search tab, the options menu and the back button. It checks the search messages for
 * an empty query, an unmatched query and a matched ingredient, then each of the three menu items.
 * It also checks that back first pops a pushed screen and then asks before closing. Dialog buttons
 * are pressed on the most recent AlertDialog, and the main looper is drained afterwards, just as
 * after a click.
 */
package com.ralbevan.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;

import com.ralbevan.cookbook.fragment.CookTypeFragment;
import com.ralbevan.cookbook.fragment.HomePageFragemnt;
import com.ralbevan.cookbook.xmksxmskss.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchMenuBackTest extends AppTest {

	private void search(String text) {
		((EditText) view(R.id.et_search)).setText(text);
		click(R.id.img_search);
	}

	private void assertSmsStarted() {
		// Each call consumes one started intent from the queue. The expected MIME type is the one
		// for an SMS compose screen.
		assertEquals("vnd.android-dir/mms-sms", shadowOf(activity).getNextStartedActivity().getType());
	}

	private static void press(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	@Test
	public void searchByMaterial() {
		start();
		click(R.id.ll_main_search);
		// An empty query only shows a prompt toast. 鲍鱼 matches no recipe, while 五花肉 appears in the
		// materials of five recipes.
		search("");
		assertEquals("请输入内容后在点击.....", ShadowToast.getTextOfLatestToast());
		search("鲍鱼");
		assertEquals("没有查到相关搜索.....", ShadowToast.getTextOfLatestToast());
		search("五花肉");
		assertEquals("共查到5个数据..", ShadowToast.getTextOfLatestToast());
		assertEquals(5, ((ListView) view(R.id.lv_search)).getAdapter().getCount());
	}

	@Test
	public void moreOpensTheMenuAndEachItemWorks() {
		start();
		click(R.id.ll_main_more);
		Menu menu = shadowOf(activity).getOptionsMenu();
		assertEquals(3, menu.size());
		shadowOf(activity).clickMenuItem(0);
		assertEquals("检查网络.....", ShadowToast.getTextOfLatestToast());
		shadowOf(activity).clickMenuItem(1);
		assertSmsStarted();
		shadowOf(activity).clickMenuItem(2);
		// The third item opens a dialog, and its negative button also leads to the SMS screen.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertSmsStarted();
	}

	@Test
	public void backPopsPushedScreensThenAsksBeforeExit() {
		start();
		click(R.id.ll_main_type);
		assertTrue(shown() instanceof CookTypeFragment);
		click(R.id.btn_type_back);
		assertTrue(shown() instanceof HomePageFragemnt);
		// After returning home, the cuisine tab must be clickable again.
		assertTrue(view(R.id.ll_main_type).isEnabled());
		activity.onBackPressed();
		// At the exit dialog, the negative button keeps the activity running, and only the
		// positive button finishes it.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
