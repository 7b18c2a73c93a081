/*
 * Shows the about layout in a screen titled with the launching intent's Title extra, and finishes
 * that screen when the close button is pressed.
 */
package com.quatalia.calc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		setTitle(getIntent().getStringExtra("Title"));

		findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
