/*
 * Collects static helpers: a debuggable-build check, tagged debug logging, loading images and raw
 * bytes from assets or from a file path, joining strings with a delimiter, and lowercase hex
 * encoding. The loaders print any IOException and return null instead of throwing.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ATUtils
{
    /**
     * ATLog writes only while this is true, and nothing in this class changes it.
     */
    private static boolean isDebug = true;
	private static Cocos2dxActivity mContext = null;

	public static void init(Cocos2dxActivity context){
		mContext = context;
	}
	
	public static boolean isApkDebugable(Context context) {  
	    try {  
	        ApplicationInfo info = context.getApplicationInfo();  
	        // Tests the FLAG_DEBUGGABLE bit in the application's flags; any exception reads as not
	        // debuggable.
	        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;  
	    } catch (Exception e) {
	        return false;
	    }
	}
	
	public static void ATLog(String module,String message){
		if(isDebug){
			// The module becomes part of the tag, so module "net" logs under "[ATLog][net]".
			Log.d("[ATLog]["+module+"]", message);
		}
	}
	
	public static Bitmap getImageFromAssetsFile(Activity ctx, String file)  
	{
	    Bitmap image = null;
	    AssetManager am = ctx.getResources().getAssets();  
	    try   
	    {  
	        InputStream is = am.open(file);  
	        image = BitmapFactory.decodeStream(is);
	        is.close();  
	    } catch (IOException e)  
	    {  
	        e.printStackTrace();  
	    }  

	    // Returns null when the asset cannot be opened, and also when BitmapFactory cannot decode
	    // the stream.
	    return image;  
	}
	
	public static byte[] getByteArrayFromAssetsFile(Activity ctx, String fileName){
		AssetManager am = ctx.getResources().getAssets();  
		byte[] fileBytes = null;
		try  
		{  
			InputStream is = am.open(fileName);  
			int size = is.available();  
			// The array is sized from available() before a single read() fills it.
			fileBytes = new byte[size];  
			is.read(fileBytes);
			is.close();
		} catch (IOException e)  
		{  
			e.printStackTrace();  
		}
		return  fileBytes;
	}
	
	public static byte[] getByteArrayFromFile(String fullPath){
		FileInputStream inputStream;
		byte[] fileBytes = null;
		File file = new File(fullPath);
		// A missing file returns null without an attempt to open it.
		if(!file.exists())
			return fileBytes;
		
		try {
			inputStream = new FileInputStream(file);
			fileBytes = new byte[inputStream.available()];
			inputStream.read(fileBytes);
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return fileBytes;
	}
	
    /**
     * Puts the delimiter only between elements, so ["a","b","c"] with ", " gives "a, b, c", and an
     * empty vector gives "".
     */
    public static String componentsJoinedByString(Vector<String> array, String delimiter)
    {
    	StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.size(); i++)
        {
            if (i != 0)
            {
                builder.append(delimiter);
            }
            builder.append(array.elementAt(i));
        }
      
        return builder.toString();
    }
	
	public static String convertToHex(byte[] data) {
		StringBuilder buf = new StringBuilder();
		for (byte b : data) { // high nibble first, then low nibble
			// The mask clears the sign-extended bits, so byte 0xAB (-85) gives high nibble 10,
			// printed as 'a', and then low nibble 11, printed as 'b'.
			int halfbyte = (b >>> 4) & 0x0F;
			int two_halfs = 0;
			do {
				buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
				halfbyte = b & 0x0F;
			} while (two_halfs++ < 1);
		}
		return buf.toString();
	}
}
