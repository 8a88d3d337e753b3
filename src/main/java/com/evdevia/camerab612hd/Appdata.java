/*
 * Holds one static image Uri, which MainActivity sets from the editor's result.
 */
package com.evdevia.camerab612hd;

import android.net.Uri;

public class Appdata {
	
	public static Uri uri;

}
