package com.brinevik.horse;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.guessword.guessword.R;

/**
 * The web page screen that GuessWordActivity.showWebview starts: a bar in the navColor extra
 * with a title in the titleColor extra, over a WebView that loads the url extra. The title is the
 * app's name until the page gives its own.
 */
public class MeigooActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final TextView title = new TextView(this);
		title.setText(R.string.app_name);
		title.setGravity(Gravity.CENTER);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		title.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("navColor")));
		title.setTextColor(Color.parseColor(getIntent().getStringExtra("titleColor")));
		int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String pageTitle) {
				title.setText(pageTitle);
			}
		});

		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		page.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
		page.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(page);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
