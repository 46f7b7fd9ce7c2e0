/*
 * Shows the load_image layout briefly: a background thread sleeps 2500 ms and then finishes the
 * activity, and onPause finishes it sooner if the user leaves.
 */
package com.galrerix;

import android.app.Activity;
import android.os.Bundle;

public class Load_Image extends Activity {

	 @Override
	public void onCreate(final Bundle savedInstanceState)
	 {
	  super.onCreate(savedInstanceState);
	     setContentView(R.layout.load_image);

	     Thread timer = new Thread(){

	    	 	@Override
				public void run(){
	    	 		try
	    	            {
	    	               sleep(2500);
	    	            }

	    	            catch(Exception e)
	    	            {

	    	            }

	    	            finally
	    	            {
	    	               // Being in finally, an interrupted sleep still closes the screen.
	    	               finish();
	    	            }
	    	 	}
	    };
	    timer.start();   
	 }
	 @Override
	    protected void onPause()
	    {
	       super.onPause();
	       finish();

	    }

}
