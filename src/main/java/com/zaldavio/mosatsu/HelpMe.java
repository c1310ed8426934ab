/*
 * Shows the help text, opened from the help menu item of the picker and of the game.
 */
package com.zaldavio.mosatsu;

import android.app.Activity;
import android.os.Bundle;

public class HelpMe extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
