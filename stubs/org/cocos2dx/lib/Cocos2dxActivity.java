/*
 * Stand-in for the cocos2d-x engine's activity (not the engine): the GL surface, native library
 * and Lua VM are not rebuilt. The game's scene is a plain dark surface that fills the window.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout surface = new FrameLayout(this);
		surface.setBackgroundColor(Color.rgb(32, 48, 64));
		setContentView(surface);
	}
}
