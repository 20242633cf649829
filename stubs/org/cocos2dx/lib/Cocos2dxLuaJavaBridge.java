/*
 * Stand-in for the cocos2d-x Lua bridge (not the Lua VM): each call to a Lua function is logged
 * and kept, in order, in CALLS, where a reader can see what the game's Lua code would get.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

	/** Each call as {luaFunctionId, argument, isCleanUp (null for a string call)}. */
	public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<Object[]>());

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.d("Cocos2dxLuaJavaBridge", "lua function " + luaFunctionId + " <- " + value);
		CALLS.add(new Object[] {luaFunctionId, value, null});
		return 0;
	}

	public static int callLuaFunctionWithMap(int luaFunctionId, HashMap<String, String> map, boolean isCleanUp) {
		Log.d("Cocos2dxLuaJavaBridge", "lua function " + luaFunctionId + " <- " + map + " cleanUp=" + isCleanUp);
		CALLS.add(new Object[] {luaFunctionId, new HashMap<String, String>(map), isCleanUp});
		return 0;
	}
}
