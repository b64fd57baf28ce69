/*
 * Sets up a full-screen launcher screen and wires each of its three buttons to start one kit
 * screen. Each listener captures its own kit class, so every button keeps its own target.
 */
package com.drabetor.simpledrumsrock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Launcher screen: one button for each of the three kits.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; the platform throws if content has
		// already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		openOnClick(R.id.kit1, DrumSet1.class);
		openOnClick(R.id.kit2, DrumSet2.class);
		openOnClick(R.id.kit3, DrumSet3.class);
	}

	private void openOnClick(int buttonId, final Class<?> kit) {
		Button button = (Button) findViewById(buttonId);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(v.getContext(), kit));
			}
		});
	}
}
