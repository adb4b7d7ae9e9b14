/*
 * Shows the info layout and applies the futura font from the app's assets to its three text views,
 * creating one Typeface object that all three share.
 */
package com.valvolia;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class info extends Activity{
    /** Called when the activity is first created. */
   @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.info);
       TextView my_text=(TextView)findViewById(R.id.textView1);
	Typeface face=Typeface.createFromAsset(getAssets(),"fonts/futura.ttf");
	my_text.setTypeface(face);
	 TextView my_text1=(TextView)findViewById(R.id.textView2);
	 TextView my_text2=(TextView)findViewById(R.id.textView3);
		// The same face is reused rather than loading the asset again.
		my_text1.setTypeface(face);
		my_text2.setTypeface(face);
   }
   
    
   
}
