package com.galrerix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Splash screen that waits 2200 ms on a background thread, then opens MainActivity.
 */
public class Center extends Activity {

	 @Override
	public void onCreate(final Bundle savedInstanceState)
	 {
	  super.onCreate(savedInstanceState);
	     setContentView(R.layout.center);

	     Thread timer = new Thread(){

	    	 	@Override
				public void run(){
	    	 		try
	    	            {
	    	               sleep(2200);
	    	            }

	    	            catch(Exception e)
	    	            {

	    	            }

	    	            finally
	    	            {
	    	            // This is in finally, so MainActivity still opens if the sleep is
	    	            // interrupted, but not once the user has left and the splash is finishing.
	    	            if (!isFinishing()) {
	    	            	startActivity(new Intent(getApplicationContext(), MainActivity.class));
	    	            }

	    	            }
	    	 	}
	    };
	    timer.start();
	}
	 @Override
	    protected void onPause()
	    {
	       super.onPause();
	       // Finishing on pause keeps the splash screen off the back stack.
	       finish();

	    }

}
