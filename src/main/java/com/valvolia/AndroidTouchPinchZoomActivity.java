/*
 * Shows one drawable from an array of resource ids in a zoomable TouchImageView, with next and
 * previous buttons that step through the array and keep an "N of M" label current. The menu key
 * toggles a CustomMenu whose two entries either save the current image to the media store or write
 * it to a JPEG and hand it to a share chooser. The launching intent supplies the array, the
 * starting position and the first image id. current_pos and images_array are the state that the
 * buttons, the label and both menu actions share, and the menu is built in onCreate before
 * onKeyDown can use it.
 */
package com.valvolia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.FloatMath;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Registering itself as the CustomMenu listener routes every menu selection into
 * MenuItemSelectedEvent.
 */
public class AndroidTouchPinchZoomActivity extends Activity implements CustomMenu.OnMenuItemSelectedListener {
	TouchImageView myImageView;
    Bitmap bitmap;
    int bmpHeight;
    int bmpWidth;
    TextView index_textview;
    /**
     * Drawable resource ids from the "images" extra; current_pos below is a zero-based index into
     * this array and is kept between 0 and length minus one.
     */
    int[] images_array;
    int image_id,current_pos;
    /**
     * The ids are consecutive offsets from Menu.FIRST, and loadMenuItems assigns only the first
     * two.
     */
    public static final int MENU_ITEM_1 = Menu.FIRST;
    public static final int MENU_ITEM_2 = Menu.FIRST + 1;
    public static final int MENU_ITEM_3 = Menu.FIRST + 2;
    public static final int MENU_ITEM_4 = Menu.FIRST + 3;

    private CustomMenu mMenu;
    @Override
    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.imageviewer_layout);
	         
	        index_textview = (TextView)findViewById(R.id.indextextview);
	        myImageView=(TouchImageView)findViewById(R.id.imageviewzooming);
	        ImageView img_next = (ImageView)findViewById(R.id.imagenext);
	        ImageView img_prev = (ImageView)findViewById(R.id.imageprev);
	        TextView title_text = (TextView)findViewById(R.id.txttitle);
	        Typeface face=Typeface.createFromAsset(getAssets(), "fonts/futura.ttf");
	        title_text.setTypeface(face);
	        index_textview.setTypeface(face);
	      
	        Intent myIntent = getIntent();
	       	// getExtras() is read directly, so the intent has to carry extras; the first image
	       	// comes from "image", while later steps decode from the array.
	       	image_id = myIntent.getExtras().getInt("image");
	       	images_array = myIntent.getIntArrayExtra("images");
	       	current_pos = myIntent.getIntExtra("position", 0);
	       	// The label is one-based, so position 2 in a five-entry array reads "3 of 5".
	       	String index_string=String.valueOf(current_pos+1);
	       	index_textview.setText(index_string+" of "+images_array.length);
	       	bitmap = BitmapFactory.decodeResource(getResources(),image_id);
	        
	        myImageView.setBackgroundColor(Color.WHITE);
	        // MATRIX scale type draws the image through the view's image matrix, and zoom is
	        // capped at 4 below.
	        myImageView.setScaleType(ScaleType.MATRIX);
	        myImageView.setImageBitmap(bitmap);
	        myImageView.setMaxZoom(4f);
	
	        
	        // A failure while building the menu is shown as a toast instead of ending onCreate, so
	        // the viewer still opens.
	        try{
		 		mMenu = new CustomMenu(this, this, getLayoutInflater());
		        mMenu.setHideOnSelect(true);
		        // Four entries per row in portrait and eight in landscape.
		        mMenu.setItemsPerLineInPortraitOrientation(4);
		        mMenu.setItemsPerLineInLandscapeOrientation(8);
		        loadMenuItems();
	        }catch(Exception e){
	        	Toast.makeText(getApplicationContext(), e.toString(), 2000).show();
	        }
	        img_next.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// There is no wrap-around, so at the last index (4 in a five-entry array) the
					// click does nothing.
					if(current_pos!=images_array.length-1){
						current_pos++;
						String index_string=String.valueOf(current_pos+1);
						index_textview.setText(index_string+" of "+images_array.length);
						// A fresh bitmap is decoded for every step and replaces the field, and the
						// same view settings as in onCreate are then reapplied.
						bitmap = BitmapFactory.decodeResource(getResources(),images_array[current_pos]);
						
						myImageView.setBackgroundColor(Color.WHITE);
						myImageView.setScaleType(ScaleType.MATRIX);
						myImageView.setImageBitmap(bitmap);
						myImageView.setMaxZoom(4f);
					}
				}
			});
	        img_prev.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Stops at index 0, and the label update mirrors the next button.
					if(current_pos!=0){
						current_pos--;
						String index_string=String.valueOf(current_pos+1);
						index_textview.setText(index_string+" of "+images_array.length);
						bitmap = BitmapFactory.decodeResource(getResources(),images_array[current_pos]);
						
						myImageView.setBackgroundColor(Color.WHITE);
						myImageView.setScaleType(ScaleType.MATRIX);
						myImageView.setImageBitmap(bitmap);
						myImageView.setMaxZoom(4f);
					}
				}
			});
    }
    
// We can be in one of these 3 states
		final int IDLE = 0;
	    final int TOUCH = 1;
	    final int PINCH = 2;
	    /**
	     * The gesture state is IDLE with no finger down, TOUCH with one, and PINCH once a second
	     * pointer lands; dist0 is the finger spacing captured at that moment, and distCurrent is
	     * the latest spacing during moves.
	     */
	    int touchState;
	    float dist0, distCurrent;
	    
	    @SuppressWarnings("deprecation")
		View.OnTouchListener MyOnTouchListener = new View.OnTouchListener() {
			@Override
	    	   public boolean onTouch(View v, MotionEvent event) {
	    		   // Masking with ACTION_MASK removes the pointer-index bits, so
	    		   // ACTION_POINTER_DOWN and ACTION_POINTER_UP match whichever finger caused them.
	    		   switch(event.getAction() & MotionEvent.ACTION_MASK) {
	    		       case MotionEvent.ACTION_DOWN : 
	    		           touchState = TOUCH;
	    		           break;
	    		       case MotionEvent.ACTION_POINTER_DOWN : 
	    		           // 2 fingers are touching the screen
	    		           touchState = PINCH;
	    		           // The spacing is the Euclidean distance between pointers 0 and 1; for
	    		           // example, offsets of 30 and 40 give 50.
	    		           float dx0 = event.getX(0) - event.getX(1),
	    		               dy0 = event.getY(0) - event.getY(1);
	    		           // Calculate the distance between the two fingers
	    		           dist0 = FloatMath.sqrt(dx0*dx0+dy0*dy0);
	    		           break;
	    		       case MotionEvent.ACTION_UP :
	    		           touchState = IDLE;
	    		           break;
	    		       case MotionEvent.ACTION_POINTER_UP :
	    		           // Lifting one of two fingers returns to TOUCH, so moves stop rescaling
	    		           // until another pointer-down sets a new baseline.
	    		           touchState = TOUCH;
	    		           break;
	    		       case MotionEvent.ACTION_MOVE :
	    		           // Only PINCH moves read pointer 1, since that state is entered only
	    		           // after a second pointer went down.
	    		           if (touchState == PINCH) {
	    		               // Calculate the distance between the two fingers
	    		               float dx = event.getX(0) - event.getX(1),
	    		                   dy = event.getY(0) - event.getY(1);
	    		               
	    		               distCurrent = FloatMath.sqrt(dx*dx+dy*dy);
	    		               drawMatrix();
	    		           }
	    		   }
	    		       
	    		// Returning true consumes every event, including ACTION_DOWN, so later events of
	    		// the same gesture keep arriving.
	    		return true;
	    		   
	    	   }
	    	};
	    	
	private void drawMatrix() {
		  	// A ratio bigger than 1 means the fingers are getting apart,
		  	// smaller than 1 means they are getting closer.
		  	float scale = distCurrent/dist0;
		    // Scale is the current spacing over the baseline: going from 200 to 300 gives 1.5,
		    // while going from 200 to 10 gives 0.05, which is raised here to the 0.1 floor.
		    if (scale < 0.1f) scale = 0.1f;
	
		            int newHeight = (int) (bmpHeight * scale);
		            int newWidth = (int) (bmpWidth * scale);
		            
		            // The last argument, false, skips bilinear filtering when the bitmap is
		            // resized.
		            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth,
		                    newHeight, false);
		            myImageView.setImageBitmap(resizedBitmap);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent ev){
         
        // rc set to true marks the key as consumed; only keys not handled here fall through to the
        // default behaviour.
        boolean rc = true;
         
        // The menu key toggles the menu, while Back only closes it when it is showing and
        // otherwise keeps its usual effect.
        if(keyCode == KeyEvent.KEYCODE_MENU){
            doMenu();
        } else if(keyCode == KeyEvent.KEYCODE_BACK && mMenu.isShowing()){
            mMenu.hide();
        } else {
            rc = super.onKeyDown(keyCode, ev);
        }
         
        return rc;
    }
    /**
     * Builds the two menu entries. Their ids MENU_ITEM_1 and MENU_ITEM_2 are what MenuItemSelectedEvent checks.
     */
    private void loadMenuItems() {
        ArrayList<CustomMenuItem> menuItems = new ArrayList<CustomMenuItem>();
         
        // Each entry gets its own CustomMenuItem, because each carries a separate caption, icon
        // and id.
        CustomMenuItem cmi = new CustomMenuItem();
        cmi.setCaption("Save");
        cmi.setImageResourceId(R.drawable.icon1);
        cmi.setId(MENU_ITEM_1);
        menuItems.add(cmi);
         
        cmi = new CustomMenuItem();
        cmi.setCaption("Share via");
        cmi.setImageResourceId(R.drawable.icon2);
        cmi.setId(MENU_ITEM_2);
        menuItems.add(cmi);
         
        // Items are replaced only while the menu is hidden, and an error from setMenuItems is
        // reported in a dialog with the exception message.
        if(!mMenu.isShowing()){
            try {
                mMenu.setMenuItems(menuItems);
            } catch (Exception e) {
                AlertDialog.Builder a = new AlertDialog.Builder(this);
                a.setTitle("Egads!");
                a.setMessage(e.getMessage());
                a.show();
            }
        }
    }
    private void doMenu() {
        // Toggles visibility, anchoring the menu to the zooming image view when showing it.
        if( mMenu.isShowing()){
            mMenu.hide();
        }
        else{
        	mMenu.show(findViewById(R.id.imageviewzooming));
        }
    }
	@Override
	public void MenuItemSelectedEvent(CustomMenuItem selection) {
		// MENU_ITEM_1 is Save; any other id is handled as Share.
		if(selection.getId()==MENU_ITEM_1){
			
			// A timestamped name that appears only in the success message text.
			String file_name="Kolam-"+System.currentTimeMillis()+".jpg";
			
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, "Kolam");
				values.put(MediaStore.Images.Media.DESCRIPTION,"Kolam image collection");
				values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
				try{
					// Decodes the original resource for the current position, so any zoom on
					// screen has no effect on what is saved.
					Bitmap my_bitmap = BitmapFactory.decodeResource(getResources(),images_array[current_pos]); 
					getContentResolver().insert(MediaStore.Images.Thumbnails.getContentUri("external"),values);
					// insertImage returns null when the media store does not accept the image, and
					// throwing here sends that case to the same error dialog as any other
					// exception.
					if (MediaStore.Images.Media.insertImage(getContentResolver(), my_bitmap, "Kolam" , "Kolam image") == null) {
						throw new IOException("Image not saved");
					}
					Dialog my_dialog = new Dialog(this);
					my_dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
					my_dialog.setTitle("Image Saved Sucessfully!");
					TextView my_text = new TextView(this);
					my_text.setText("Image saved in /sdcard/DCIM/Camera/"+file_name+"\n");
					my_dialog.setContentView(my_text);
					my_dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.dialog_icon);
					my_dialog.show();
				}catch (Exception e) {
					e.printStackTrace();
					Dialog my_dialog = new Dialog(this);
					my_dialog.setTitle(":( Error Save Image!");
					TextView my_text = new TextView(this);
					my_text.setText("Reason:"+e.toString()+"\n");
					my_dialog.setContentView(my_text);
					my_dialog.show();
				}
		}else{
			// The app data directory is looked up only to log it; if the package lookup fails, s
			// still holds the package name.
			PackageManager m = getPackageManager();
			String s = getPackageName();
			try {
			    PackageInfo p = m.getPackageInfo(s, 0);
			    s = p.applicationInfo.dataDir;
			} catch (PackageManager.NameNotFoundException e) {
			    e.printStackTrace();
			}

			Log.v("Path >>>>>>>>>>",s);
			Bitmap my_bitmap = BitmapFactory.decodeResource(getResources(),images_array[current_pos]); 
			File file = null;
			File wallpaperDirectory = new File("/sdcard/Kolam/");
			// have the object build the directory structure, if needed.
			wallpaperDirectory.mkdirs();
			// The share file has a fixed name, so each share overwrites the previous Share.jpg
			// under /sdcard/Kolam.
			file = new File(wallpaperDirectory, "Share" +".jpg");
			try {
				OutputStream fOut = new FileOutputStream(file);
				// Compresses as JPEG at quality 85, and the stream is flushed and closed before
				// the file is registered with the media store by path.
				my_bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
				fOut.flush();
			    fOut.close();
			
			    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(),e.toString() , 5000).show();
				// A failed write ends the action here, so no chooser opens for that share.
				return;
			}
			
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			Uri screenshotUri = Uri.parse("file://"+file.getAbsolutePath());
		   
			sharingIntent.setType("image/jpg");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			startActivity(Intent.createChooser(sharingIntent, "Share image using"));
		
		}
	}
		
}
