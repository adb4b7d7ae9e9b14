/*
 * Lists three video levels. Choosing one starts the play activity with the matching raw resource
 * id in the int extra "Video". The title text is set in code to "Videos", replacing whatever the
 * layout holds.
 */
package com.valvolia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class Menuvideo extends Activity{
	private ListView mainListView ;
	private ArrayAdapter<String> listAdapter ;
	private String test;     
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.galmenu1); 
	  
	  TextView my_text = (TextView) findViewById(R.id.textView1);
      Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/futura.ttf");
      my_text.setTypeface(tf);
	  mainListView = (ListView) findViewById( R.id.mainListView );
	  
	    String[] entries = new String[] { "Beginner","Medium","Advanced"};
	    my_text.setText("Videos");
	    ArrayList<String> entryList = new ArrayList<String>();
	    entryList.addAll( Arrays.asList(entries) );
	             
	 // Create ArrayAdapter using the entry list.
	    listAdapter = new ArrayAdapter<String>(this, R.layout.prac2, entryList);
	  
	   // Set the ArrayAdapter as the ListView's adapter.
	    mainListView.setAdapter( listAdapter );  
	    
			mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// ArrayAdapter reports the row position as the id, so 0, 1 and 2 follow the entries
			// order Beginner, Medium, Advanced and select raw one, two and three. Any other id
			// starts nothing.
			if (id == 0) {
				startActivity(new Intent(Menuvideo.this,play.class).putExtra("Video", R.raw.one));
			}

			else if (id == 1) {

				startActivity(new Intent(Menuvideo.this,play.class).putExtra("Video", R.raw.two));
			}

			else if (id == 2) {
				startActivity(new Intent(Menuvideo.this,play.class).putExtra("Video", R.raw.three));
			}
		}
		});
	    

	} 
	
	
	 
}
