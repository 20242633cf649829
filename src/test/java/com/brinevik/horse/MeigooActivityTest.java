/*
 * Follows GuessWordActivity.showWebview to MeigooActivity. The started intent is run in a real
 * MeigooActivity, whose page holds the coloured title bar first and the WebView second.
 */
package com.brinevik.horse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeigooActivityTest {

	/**
	 * showWebview is static, and game is only used to read the intent it started. The returned
	 * group is the LinearLayout that MeigooActivity set as content.
	 */
	private static ViewGroup page(GuessWordActivity game, String url) {
		GuessWordActivity.showWebview(url);
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(MeigooActivity.class.getName(), started.getComponent().getClassName());
		MeigooActivity web = Robolectric.buildActivity(MeigooActivity.class, started).setup().get();
		ViewGroup content = web.findViewById(android.R.id.content);
		return (ViewGroup) content.getChildAt(0);
	}

	@Test
	public void showWebviewOpensTheUrlUnderAColouredBar() {
		GuessWordActivity game = Robolectric.buildActivity(GuessWordActivity.class).setup().get();
		ViewGroup page = page(game, "https://example.com/help");
		TextView title = (TextView) page.getChildAt(0);
		// Both colours reach the bar through the navColor and titleColor extras, which
		// MeigooActivity parses with Color.parseColor.
		assertEquals(Color.parseColor("#0acbc1"), ((ColorDrawable) title.getBackground()).getColor());
		assertEquals(Color.WHITE, title.getCurrentTextColor());
		assertEquals("https://example.com/help", shadowOf((WebView) page.getChildAt(1)).getLastLoadedUrl());

		// A second call checks that each start carries its own url rather than the first one.
		page = page(game, "https://example.com/rules");
		assertEquals("https://example.com/rules", shadowOf((WebView) page.getChildAt(1)).getLastLoadedUrl());
	}
}
