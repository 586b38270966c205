/*
 * Base class for the app's Robolectric tests. Subclasses call start() to build the main activity
 * through its whole lifecycle, then look up views, click them and inspect the fragment in the main
 * panel. Every click drains the main looper afterwards, so work posted by the click has run before
 * the test checks the result.
 */
package com.ralbevan.cookbook;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.ralbevan.cookbook.xmksxmskss.Dlwx_CookBookActivity;
import com.ralbevan.cookbook.xmksxmskss.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts the app as Android does, with the SD card mounted, and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Dlwx_CookBookActivity activity;

	protected void start() {
		// Storage is marked mounted before the activity is built, so its first start sees a card.
		// HomePageTest.withoutAnSdCardItSaysSo skips this step and gets the no-card toast instead.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(Dlwx_CookBookActivity.class).setup().get();
	}

	/** The fragment that the main panel shows. */
	protected Fragment shown() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.ll_homepage_main_panel);
	}

	protected <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	/** The resource that a view's background was loaded from. */
	protected static int background(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	protected void click(int id) {
		view(id).performClick();
		idle();
	}

	protected void clickRow(int listId, int position) {
		AdapterView<?> list = view(listId);
		// Passes no row view and reuses the position as the id, which matches the adapters in this
		// app, whose getItemId returns the position.
		list.performItemClick(null, position, position);
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
