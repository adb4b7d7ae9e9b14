/*
 * Hosts a DrawView for the requested "page" inside a frame layout, optionally over a faint
 * template image, and wires undo, redo, save and share buttons to it. Undo and redo are forwarded
 * to the DrawView, while save and share both capture the whole frame layout through its drawing
 * cache, so the result holds the frame's children together, template included. Save adds the
 * capture to the media store, and share writes it as a JPEG to a fixed path and opens a chooser
 * with an ACTION_SEND intent.
 */
package com.valvolia;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Draw extends Activity {
	ImageView save,iv1,share;
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// The whole setup runs inside one try, so any exception, such as a missing "page" extra,
		// ends in a short toast instead of a crash.
		try{
			
	        super.onCreate(savedInstanceState);
	        Intent my_intent = getIntent();
	        String page = my_intent.getExtras().getString("page");
	        // The DrawView is built before the layout is inflated and is then appended to
	        // main_frame; as the last child added to a FrameLayout, it is drawn above the frame's
	        // existing children.
	        DrawView drawView=new DrawView(this,page);
	        setContentView(R.layout.draw);
	        FrameLayout frm_layout = (FrameLayout)findViewById(R.id.main_frame);
	        iv1 = (ImageView)findViewById(R.id.imageView1);
	        frm_layout.addView(drawView);
	        save = (ImageView)findViewById(R.id.save);
	        save.setClickable(true);
	        share = (ImageView)findViewById(R.id.share);
	        share.setClickable(true);
	        // Only the "prac" page shows a template, taken from the "image" extra and set to alpha
	        // 100 out of 255 so it appears faint.
	        if(page.equals("prac")){
	        	int image = my_intent.getIntExtra("image", 0);
	        	iv1.setImageResource(image);
	        	iv1.setAlpha(100);
	        }
	        ImageView undo = (ImageView)findViewById(R.id.undo);
	        undo.setClickable(true);
	        undo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					drawView.onClickUndo();
				}
			});
	        
	        ImageView redo = (ImageView)findViewById(R.id.redo);
	        redo.setClickable(true);
	        redo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					drawView.onClickRedo();
				}
			});
	        
	
	        save.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				      // Enabling the drawing cache lets getDrawingCache return a bitmap of the
				      // frame as currently composed.
				      frm_layout.setDrawingCacheEnabled(true);
				      frm_layout.setDrawingCacheQuality(FrameLayout.DRAWING_CACHE_QUALITY_AUTO);
				      Bitmap bitmap = frm_layout.getDrawingCache();
				      
					      String file_name ="Kolam " +System.currentTimeMillis()+".jpg";
					    	try{
					  			ContentValues values = new ContentValues();
					  			values.put(MediaStore.Images.Media.TITLE, "Kolam");
					  			values.put(MediaStore.Images.Media.DESCRIPTION,"Advanced Practice");
					  			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
					  			getContentResolver().insert(MediaStore.Images.Thumbnails.getContentUri("external"),values);
					  			// A null result from insertImage is turned into an IOException so
					  			// it reaches the same error toast as other failures.
					  			if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Kolam" , "Advanced Practice") == null) {
					  				throw new IOException("Image not saved");
					  			}
					  			Toast.makeText(getApplicationContext(), " :) Image saved in "+"/sdcard/DCIM/Camera/"+file_name, 5000).show();
					  		}catch (Exception e) {
								e.printStackTrace();
					
								Toast.makeText(getApplicationContext(), e.toString()+"error", 5000).show();
					  		}
				}
			});
	        
	    	share.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				      frm_layout.setDrawingCacheEnabled(true);
				      frm_layout.setDrawingCacheQuality(FrameLayout.DRAWING_CACHE_QUALITY_AUTO);
				      Bitmap bitmap = frm_layout.getDrawingCache();
	  	  			File file = null;
	  				File wallpaperDirectory = new File("/sdcard/Kolam/");
	  				// have the object build the directory structure, if needed.
	  				wallpaperDirectory.mkdirs();
	  				// The fixed file name means each share overwrites Share.jpg, and a failed
	  				// write returns before any chooser opens.
	  				file = new File(wallpaperDirectory, "Share" +".jpg");
	  				try {
	  					OutputStream fOut = new FileOutputStream(file);
	  					bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
	  					fOut.flush();
	  				    fOut.close();
	
	  				    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
	  				} catch (IOException e) {
	  					e.printStackTrace();
	  					Toast.makeText(getApplicationContext(),e.toString() , 5000).show();
	  					return;
	  				}
	  				
	  				Intent intent = new Intent(Intent.ACTION_SEND);
	  	  			intent.setType("image/jpeg");
	  	  			// FLAG_ACTIVITY_NEW_DOCUMENT asks for the launched chooser to open as its own
	  	  			// document.
	  	  			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
	  	  			Uri screenshotUri = Uri.parse("file://"+file.getAbsolutePath());
	  	  			intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
	  	  		
	  	  		startActivity(Intent.createChooser(intent, "Share image using"));			
				}
	
				
			});
		}catch(Exception e){
			Toast.makeText(getApplicationContext(), e.toString(), 1000).show();
		}
    }
}
