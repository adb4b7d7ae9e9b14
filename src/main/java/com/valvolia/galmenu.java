/*
 * Shows a titled list of dot-count labels and, when a row is tapped, starts another screen chosen
 * by that row and by the page string passed in the launching intent. onCreate reads that page
 * value once into a field, picks one of two fixed label sets and the title text, and wires a click
 * listener that reads the same field on every tap. On the "home" list a tap opens Gridviewgallery
 * with an array of drawable ids; on the "advanced" list each row opens Draw with a page name. A
 * banner ad is loaded on create and released in onDestroy.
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

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

public class galmenu extends Activity {
	private ListView mainListView ;
	private ArrayAdapter<String> listAdapter ;
	/**
	 * Set once in onCreate and read by the click listener on every tap, so it has to stay non-null
	 * for the life of the screen.
	 */
	private String page ;
	AdView adView;
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // Releases the ad view's resources after the activity is torn down; it relies on adView
	    // having been assigned in onCreate.
	    adView.destroy();
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.galmenu1);
	
	Intent myIntent = getIntent(); // gets the previously created intent
	 // Callers must start this activity with a "page" string extra, since page.equals(...) is
	 // called on this value here and again in every tap.
	 page = myIntent.getExtras().getString("page");
	adView = (AdView)this.findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest();
    adView.loadAd(adRequest);
	TextView my_text=(TextView)findViewById(R.id.textView1);
	// The font is read from the app's assets each time the screen is created, so fonts/futura.ttf
	// has to be present there.
	Typeface face=Typeface.createFromAsset(getAssets(),"fonts/futura.ttf");
	my_text.setTypeface(face);
	mainListView = (ListView) findViewById( R.id.mainListView );
 
	// Pick the list entries for the requested page.

	  String[] entries;
	  
	 
	  // Only the exact string "home" selects the 14-entry list with ids 0 to 13; any other value,
	  // such as "advanced", selects the six-entry list with ids 0 to 5, so the ids the listener
	  // can receive depend on this choice.
	  if(page.equals("home"))
		  { entries = new String[] { "4 Dots", "5 Dots", "6 Dots",
                  "7 Dots","8 Dots", "9 Dots",
          "10 Dots", "11 Dots","12 Dots", "13 Dots",
          "14 Dots", "15 Dots", "16 Dots", "17 Dots"  };
          my_text.setText("Gallery");
		  }
	  else
	  {  entries = new String[] { "2x2 Dots", "3x3 Dots", "4x4 Dots",
				"3x2 Dots","5x5 Dots", "5x3x1 Dots"};
	  my_text.setText("Advance Practice");
	  }
	   
	  // The labels are copied into a growable ArrayList instead of handing the adapter the
	  // fixed-size list from Arrays.asList.
	  ArrayList<String> entryList = new ArrayList<String>();
	entryList.addAll( Arrays.asList(entries) );
	  
	// Create ArrayAdapter using the entry list.
	listAdapter = new ArrayAdapter<String>(this, R.layout.prac2, entryList);

	  // Set the ArrayAdapter as the ListView's adapter.
	  mainListView.setAdapter( listAdapter );   
	  // Each row is looked up by its id. For an ArrayAdapter the id equals the row
	  // position, so 0 is the first entry of whichever list is shown.
	  mainListView.setOnItemClickListener( new AdapterView.OnItemClickListener(){

	   @Override
	   public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	   {
	    // Dispatch uses the row id and, for rows 0 to 6, also the page value. Example: on "home",
	    // tapping "6 Dots" gives id 2 and sends the nine k6 drawable ids to Gridviewgallery; on
	    // "advanced", tapping "4x4 Dots" gives the same id 2 and opens Draw with page "galmenu4".
	    if( id==0 )
	    {
	    	
	    	// Row 0 starts a screen only when page is "home" or "advanced"; each branch builds its
	    	// own Intent and starts it at once.
	    	if(page.equals("home"))
	    	{Intent myintent=new Intent(galmenu.this, Gridviewgallery.class).putExtra("images",
	    			new int[]{R.drawable.k41, R.drawable.k42}); 
				
			  startActivity(myintent);}
	    	else if(page.equals("advanced")) { 
	    		Intent myintent=new Intent(galmenu.this,Draw.class).putExtra("page","galmenu2"); 
					
				  startActivity(myintent);}
	    	
	    }
	    else if( id==1)
	    {
	    	// For rows 1 and 3 to 6 the check is on "advanced"; every other page value falls
	    	// through to the gallery branch.
	    	if(page.equals("advanced")){ Intent myintent=new Intent(galmenu.this,Draw.class).putExtra("page","galmenu3"); 
				
				  startActivity(myintent);}
	    	else {
	    	// Gridviewgallery is handed the drawable resource ids as an int array under the
	    	// "images" extra; here that is the twelve k5 images for "5 Dots".
	    	Intent myintent=new Intent(galmenu.this, Gridviewgallery.class).putExtra("images",
	    			new int[]{R.drawable.k51, R.drawable.k52, R.drawable.k53, R.drawable.k54,R.drawable.k55,R.drawable.k56,
	    					R.drawable.k57,R.drawable.k58,R.drawable.k59,R.drawable.k511,R.drawable.k512,R.drawable.k513});
			 startActivity(myintent);
	    	
	    	}
	    	
	    	
	    }
	    else if( id==2)
	    {
	    	// Row 2 tests for "home" rather than "advanced", so every page value other than "home"
	    	// goes to Draw with "galmenu4".
	    	if(page.equals("home"))
	    	{Intent myintent=new Intent(galmenu.this, Gridviewgallery.class).putExtra("images",
	    			new int[]{R.drawable.k61, R.drawable.k62, R.drawable.k63, R.drawable.k64,R.drawable.k65,R.drawable.k66,
					R.drawable.k67,R.drawable.k68,R.drawable.k69}); 
				
			  startActivity(myintent);}
	    	else{ Intent myintent=new Intent(galmenu.this,Draw.class).putExtra("page","galmenu4"); 
				
			  startActivity(myintent);}
	    }
	    else if( id==3)
	    {
	    	// From row 3 on, the Draw page names are grid sizes ("3x2", "5x5", "5x3x1", "5x4x3"),
	    	// while rows 0 to 2 use "galmenu2" to "galmenu4".
	    	if(page.equals("advanced")){ Intent myintent=new Intent(galmenu.this,Draw.class).putExtra("page","3x2"); 
				
			  startActivity(myintent);}
	    	else {
	    	Intent myintent=new Intent(galmenu.this, Gridviewgallery.class).putExtra("images",
	    			new int[]{R.drawable.k71, R.drawable.k72, R.drawable.k73, R.drawable.k74,R.drawable.k75,R.drawable.k76,
					R.drawable.k77,R.drawable.k78,R.drawable.k79,R.drawable.k711,R.drawable.k712,R.drawable.k713,R.drawable.k714,R.drawable.k715});
	    	
			  startActivity(myintent);
	    	}
	    }
	    else if( id==4 )
	    {
	    	if(page.equals("advanced")){ Intent myintent=new Intent(galmenu.this,Draw.class).putExtra("page","5x5"); 
				
			  startActivity(myintent);}
	    	else {
	    	Intent intent=new Intent(galmenu.this, Gridviewgallery.class).putExtra("images",
	    			new int[]{R.drawable.k81, R.drawable.k82, R.drawable.k83, R.drawable.k84,R.drawable.k85,R.drawable.k86,
					R.drawable.k87,R.drawable.k88,R.drawable.k89,R.drawable.k811,R.drawable.k812,R.drawable.k813,R.drawable.k814,R.drawable.k815,R.drawable.k816});
		  
		  startActivity(intent);}
	    }
	    
	    else if( id==5 )
	    {
	    	if(page.equals("advanced")){ Intent myintent=new Intent(galmenu.this,Draw.class).putExtra("page","5x3x1"); 
				
			  startActivity(myintent);}
	    	else{ Intent myintent=new Intent(galmenu.this,Gridviewgallery.class).putExtra("images",
	    			new int[]{R.drawable.k91, R.drawable.k92, R.drawable.k93, R.drawable.k94, R.drawable.k95, R.drawable.k96,
					R.drawable.k97,R.drawable.k98}); 
				
			  startActivity(myintent);}
	    }
	    
	    
	    else  if( id==6 )

    {
    	if(page.equals("advanced")){ Intent myintent=new Intent(galmenu.this,Draw.class).putExtra("page","5x4x3"); 
			
		  startActivity(myintent);}
    	else{ Intent myintent=new Intent(galmenu.this,Gridviewgallery.class).putExtra("images",
    			new int[]{R.drawable.k101, R.drawable.k102, R.drawable.k103, R.drawable.k104,R.drawable.k105,R.drawable.k106 }); 
			
		  startActivity(myintent);}
    }
	    
	    else  if( id==7 )

	    {
	    	
	    	// Rows 7 to 13 exist only in the 14-entry home list, so they open Gridviewgallery
	    	// without checking page.
	    	Intent myintent=new Intent(galmenu.this,Gridviewgallery.class).putExtra("images",
	    			new int[]{R.drawable.k111, R.drawable.k112, R.drawable.k113, R.drawable.k114,R.drawable.k115,R.drawable.k116,
	R.drawable.k117,R.drawable.k118 }); 
				
			  startActivity(myintent);
	    }
	    

	    else  if( id==8 )

	    {
	    	
	    	Intent myintent=new Intent(galmenu.this,Gridviewgallery.class).putExtra("images",
	    			new int[]{R.drawable.k121, R.drawable.k122, R.drawable.k123, R.drawable.k124,R.drawable.k125,R.drawable.k126,
	R.drawable.k127,R.drawable.k128 }); 
				
			  startActivity(myintent);
	    }
	    

	    else  if( id==9 )

	    {
	    	
	    	// The trailing comma inside the initializer is allowed by Java and adds no element, so
	    	// this array holds seven ids.
	    	Intent myintent=new Intent(galmenu.this,Gridviewgallery.class).putExtra("images",
	    			new int[]{R.drawable.k131, R.drawable.k132, R.drawable.k133, R.drawable.k134,R.drawable.k135,R.drawable.k136,R.drawable.k137, }); 
				
			  startActivity(myintent);
	    }
	    
	    else  if( id==10 )
	    {
		    	
		    	Intent myintent=new Intent(galmenu.this,Gridviewgallery.class).putExtra("images",
		    			new int[]{R.drawable.k141, R.drawable.k142, R.drawable.k143, R.drawable.k144,}); 
					
				  startActivity(myintent);
		    }
	    
	    else  if( id==11 )

	    {
	    	
	    	Intent myintent=new Intent(galmenu.this,Gridviewgallery.class).putExtra("images",
	    			new int[]{R.drawable.k151, R.drawable.k152, R.drawable.k153, R.drawable.k154,R.drawable.k155,}); 
				
			  startActivity(myintent);
	    }
	    
	    else  if( id==12 )

	    {
	    	
	    	Intent myintent=new Intent(galmenu.this,Gridviewgallery.class).putExtra("images",
	    			new int[]{R.drawable.k161, R.drawable.k162,}); 
				
			  startActivity(myintent);
	    }
	    

	    else  if( id==13 )

	    {
	    	
	    	// The last home entry, "17 Dots", passes a one-element array.
	    	Intent myintent=new Intent(galmenu.this,Gridviewgallery.class).putExtra("images",
	    			 new int[]{R.drawable.k171}); 
				
			  startActivity(myintent);
	    }
	    

	   }

	  });
	}
}
