package com.valvolia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * Splash screen: the bar fills in ten steps of 500 ms, about 5 seconds, and then Home opens.
 */
public class Welcome extends Activity {
	
	ProgressBar mProgress;
	int mProgressStatus = 0;
	Handler mHandler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.main);
			
			mProgress = (ProgressBar) findViewById(R.id.ProgressBar);
          
			// Start lengthy operation in a background thread
			new Thread(new Runnable() {
				public void run() {
					while (mProgressStatus < 100) {
					    
						mProgressStatus +=10;
						// Each post shows the value of the step that queued it.
						final int progress = mProgressStatus;
						
						// Try to sleep the thread for 500 milliseconds
						try {
							Thread.sleep(500);
							
							
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						// Update the progress bar
						mHandler.post(new Runnable() {
							public void run() {
								if( progress <= 100){
								mProgress.setProgress(progress);
								}
								// Home opens only if the splash was not left with Back.
								if (progress == 100 && !isFinishing()) {
									Welcome.this.finish();
									startActivity(new Intent(
											Welcome.this, Home.class));
                                    mProgressStatus +=10;
								}
							}
						});
					}
				}
			}).start();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.toString(), 2000).show();
		}

	}
}
