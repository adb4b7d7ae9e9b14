/*
 * Plays the raw resource whose id arrives in the "Video" extra. It builds an android.resource URI
 * from the package name and that id, and attaches media controls before starting.
 */
package com.valvolia;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the raw clip whose resource id comes in the "Video" extra.
 */
public class play extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play);
		// With no extra, the id is 0.
		int video = getIntent().getIntExtra("Video", 0);
		VideoView videoView = (VideoView) findViewById(R.id.surface_view);
		MediaController controller = new MediaController(this);
		controller.setAnchorView(videoView);
		videoView.setMediaController(controller);
		videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + video));
		videoView.requestFocus();
		videoView.start();
	}
}
