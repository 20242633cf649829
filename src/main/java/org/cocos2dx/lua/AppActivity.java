package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.ATAppManager;
import org.cocos2dx.utils.ATNotificationHelper;
import org.cocos2dx.utils.ATUtils;

/**
 * The cocos2d-x Lua template's activity. It hands itself to the org.cocos2dx.utils helpers before
 * the game's activity uses them.
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ATAppManager.init(this);
		ATNotificationHelper.init(this);
		ATUtils.init(this);
	}
}
