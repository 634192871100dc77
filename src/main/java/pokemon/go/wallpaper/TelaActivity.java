/*
 * Shows a full-screen gallery of drawables named "w1" to "w43" and lets the user set the current
 * one as the system wallpaper. The shared index cont is changed by next and prev, which wrap
 * around and repaint the layout background. ok reads cont to pick the same drawable, scales it to
 * the display and passes it to WallpaperManager. onCreate must run first, since it sets res,
 * layout and the manager these handlers use. A loaded interstitial ad is shown at most once, on
 * the first navigation tap.
 */
package pokemon.go.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class TelaActivity extends Activity {

	
	int id;
	WallpaperManager myWallpaperManager;
	Resources res;
	RelativeLayout layout;
	/**
	 * Index of the shown drawable, kept in 1..43; starts at 1 to match the w1 background set in
	 * onCreate.
	 */
	int cont = 1;
	private InterstitialAd interstitial;
	/**
	 * Set once the interstitial has been shown, so later taps never show it again.
	 */
	boolean mostrado = false;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tela);
        
        interstitial = new InterstitialAd(TelaActivity.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
         

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitial.loadAd(interstitialRequest);
        
        AdView mAdView = findViewById(R.id.bannerAdT);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        layout = findViewById(R.id.relative);
        layout.setBackgroundResource(R.drawable.w1);
        
        myWallpaperManager = WallpaperManager.getInstance(
                getApplicationContext());
        
        
        res = getResources();
        
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    public void ok(View v){
    	
    	// Builds the name from cont, so it applies whatever next or prev last displayed.
    	int id = res.getIdentifier("w"+cont, "drawable", getApplicationContext().getPackageName());

		Bitmap myBitmap = BitmapFactory
				   .decodeResource(getResources(), id);
		
		Display display = getWindowManager().getDefaultDisplay();
		// Stretches to the display's width and height without keeping aspect ratio, so the image
		// fills the screen.
		Bitmap bitmapResized = Bitmap.createScaledBitmap(myBitmap, display.getWidth(),
				display.getHeight(), true);

				try {
					myWallpaperManager.setBitmap(bitmapResized);
				} catch (IOException e) {
					e.printStackTrace();
					// Returning here skips the success toast when the wallpaper could not be set.
					return;
				}
						
						Toast.makeText(getApplicationContext(), "Wallpaper changed!", Toast.LENGTH_SHORT).show();
    	
    }
    
    public void next(View v){
    	
    	if(!mostrado && interstitial.isLoaded()){
        	
        	interstitial.show();
   	        mostrado = true;
        }
    	
    	cont = cont+1;
    	// Wraps past the last image: from 43, cont becomes 44 and resets to 1.
    	if(cont == 44)
    		cont = 1;
    	
    	int id = res.getIdentifier("w"+cont, "drawable", getApplicationContext().getPackageName());
    	
    	layout.setBackgroundResource(id);
    	
    }
    
    public void prev(View v){

    	if(!mostrado && interstitial.isLoaded()){
        	
        	interstitial.show();
   	        mostrado = true;
        }
    	
    	cont = cont-1;
    	// Wraps before the first image: from 1, cont becomes 0 and jumps to 43.
    	if(cont == 0)
    		cont = 43;
    	
    	id = res.getIdentifier("w"+cont, "drawable", getApplicationContext().getPackageName());
    	
    	layout.setBackgroundResource(id);
    	
    }
    
    
    
}
