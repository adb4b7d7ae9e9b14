/*
 * Presents the intent's drawable ids in a horizontal Gallery, starting at the "focus" index, with
 * an "N of M" label and previous and next buttons. change_position is shared by the buttons and
 * the selection listener: the buttons move it and call setSelection, and the listener writes the
 * selected position back and refreshes the label. The inner ImageAdapter reads the activity's
 * mImageIds and builds a TouchImageView for each requested position.
 */
package com.valvolia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

public class GalleryLoop extends Activity {
	/**
	 * A boxed copy of images that the adapter reads for its count and its ids.
	 */
	public Integer[] mImageIds;
	public int[] images;
	int change_position;
	Gallery g;
	TextView index_textview;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mygame);
        
        Intent my_intent = getIntent();
        // focus is a zero-based index, and getExtras() is read directly, so the intent has to
        // carry extras.
        change_position = my_intent.getExtras().getInt("focus");
        
        images = my_intent.getIntArrayExtra("images");
        
        mImageIds=new Integer[images.length];
        int i=0;
        for(int image:images){
        	mImageIds[i++]=image;
        }
        
        TextView title_text = (TextView)findViewById(R.id.txttitle);
        Typeface face=Typeface.createFromAsset(getAssets(), "fonts/futura.ttf");
        title_text.setTypeface(face);
        
        index_textview = (TextView)findViewById(R.id.indextextview);
        index_textview.setTypeface(face);
       ImageView img_src = (ImageView)findViewById(R.id.imageView1);
        img_src.setAlpha(100);
        g = (Gallery) findViewById(R.id.gallery);
        // Puts 60 pixels between items and keeps unselected items at full opacity, so neighbours
        // are not dimmed.
        g.setSpacing(60);
        g.setUnselectedAlpha(1.0f);
        g.setAdapter(new ImageAdapter(this));
        // The label is set by hand after the initial selection, so focus 0 with six images reads
        // "1 of 6".
        g.setSelection(change_position);
        String index_string=String.valueOf(change_position+1);
 	    index_textview.setText(index_string+" of "+g.getCount());
         g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        	    }
        	});
         g.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
		        	Log.v ("Changed----->", ""+pos);
		        	  
					// Swipes and the buttons' setSelection calls both end up here, keeping
					// change_position and the label in step.
					change_position=pos;
		        	String index_string=String.valueOf(change_position+1);
		     	    index_textview.setText(index_string+" of "+g.getCount());
					
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
         ImageView prev_img = (ImageView)findViewById(R.id.imageprev);
         prev_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both buttons stop at the ends instead of wrapping: previous stops at index 0 and
				// next at the count minus one.
				if(change_position!=0){
					change_position--;
					g.setSelection(change_position);
				}
			}
		});
         ImageView next_img = (ImageView)findViewById(R.id.imagenext);
         
         next_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(change_position!=g.getCount()-1){
					change_position++;
					g.setSelection(change_position);
				}
			}
		});
    }
    
/**
 * As a non-static inner class, it can read mImageIds and call the activity's getResources.
 */
public class ImageAdapter extends BaseAdapter {
    	 
	    /** The parent context */
	    private Context mContext;
	 
	    /** Simple Constructor saving the 'parent' context. */
	    public ImageAdapter(Context c) { mContext = c; }
	 
	    // inherited abstract methods - must be implemented
	    // Returns count of images, and individual id's of images
	    public int getCount() { return mImageIds.length; }
	    /**
	     * The item and its id are both just the position.
	     */
	    public Object getItem(int position) { return position; }
	    public long getItemId(int position) { return position; }
	 
	    // Returns the ImageView object at the defined position
	    public View getView(int position, View convertView, ViewGroup parent) {
	 
	        // convertView is ignored, so each call creates a new TouchImageView and decodes its
	        // bitmap again.
	        TouchImageView i = new TouchImageView(mContext);
	 
	        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mImageIds[position]);
	        i.setImageBitmap(bitmap);
	        i.setMaxZoom(4f);
	        return i;
	    }
	}
}
