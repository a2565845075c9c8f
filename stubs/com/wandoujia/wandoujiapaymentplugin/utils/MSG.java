// Stand-in for the Wandoujia pay plugin (com.wandoujia.wandoujiapaymentplugin.utils), which no registry serves: message text, untranslated.
package com.wandoujia.wandoujiapaymentplugin.utils;

public class MSG {
	public static String trans(String text) {
		return text;
	}
}
