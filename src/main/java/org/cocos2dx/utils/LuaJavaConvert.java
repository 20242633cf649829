package org.cocos2dx.utils;

import java.util.HashMap;

import org.json.JSONObject;

public class LuaJavaConvert {

	/** The map as JSON object text, such as {"packagename":"com.example.app"}. */
	public static String Map2Json(HashMap<String, String> map) {
		return new JSONObject(map).toString();
	}
}
