/*
 * Text bundle for UI strings. create calls setupLang first because the en field is computed from
 * lang while the object is being constructed.
 */
package com.app.game.app.common;

import com.game.engine.core.text.TextBundle;

public class T extends TextBundle {
	public final boolean en = lang.equals("en");
	public final String package_purchase_hide_ads = "android.test.canceled";

	public final String rate_dialog_yes_no_title = "Rate";
	public final String rate_dialog_yes_no_yes = "Yes";
	public final String rate_dialog_yes_no_No = "No";
	public final String rate_dialog_yes_no_message = "It's seem that you love our game. Can you please rate this game?";

	public static T create(String strLang) {
		setupLang(strLang);
		return new T();
	}
}
