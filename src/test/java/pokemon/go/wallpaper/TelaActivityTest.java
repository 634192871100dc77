/*
 * Robolectric tests that drive TelaActivity by clicking its buttons, found by their visible text
 * under the view with id relative, and then read back which drawable that view shows as its
 * background. JUnit builds a new test instance for each test, so every test starts on a new
 * activity showing w1. The tests cover full-screen start, wrapping over the 43 drawables in both
 * directions, when the interstitial is shown, and setting the wallpaper.
 */
package pokemon.go.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TelaActivityTest {

	private final TelaActivity activity = Robolectric.setupActivity(TelaActivity.class);

	private void tap(String text) {
		ArrayList<View> found = new ArrayList<>();
		// Takes the first view whose text matches; get(0) throws if no view matches, which fails
		// the test.
		activity.findViewById(R.id.relative).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	private int shown() {
		// Compares the resource id that Robolectric recorded when the background drawable was
		// created.
		return shadowOf(activity.findViewById(R.id.relative).getBackground()).getCreatedFromResId();
	}

	@Test
	public void startsFullScreenOnFirstWallpaper() {
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.w1, shown());
	}

	@Test
	public void nextStepsForwardAndWrapsAfterLast() {
		tap("Next");
		assertEquals(R.drawable.w2, shown());
		// This loop taps 41 more times, so w2 moves on to w43, and one more tap wraps to w1.
		for (int i = 2; i < 43; i++) {
			tap("Next");
		}
		assertEquals(R.drawable.w43, shown());
		tap("Next");
		assertEquals(R.drawable.w1, shown());
	}

	@Test
	public void previousWrapsBeforeFirstAndStepsBack() {
		// From w1, Previous wraps to the last wallpaper, w43.
		tap("Previous");
		assertEquals(R.drawable.w43, shown());
		tap("Previous");
		assertEquals(R.drawable.w42, shown());
	}

	@Test
	public void interstitialShowsOnlyOnFirstStep() throws Exception {
		Field field = TelaActivity.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		InterstitialAd ad = (InterstitialAd) field.get(activity);
		tap("Next");
		// The stub's show is the only thing that clears loaded, so after the reload, a
		// still-loaded ad shows that the second tap did not call show.
		assertFalse(ad.isLoaded());
		ad.loadAd(new AdRequest.Builder().build());
		tap("Previous");
		assertTrue(ad.isLoaded());
	}

	@Test
	public void setGivesShownWallpaperAtDisplaySize() {
		tap("Next");
		tap("Set");
		Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		Display display = activity.getWindowManager().getDefaultDisplay();
		assertEquals(display.getWidth(), set.getWidth());
		assertEquals(display.getHeight(), set.getHeight());
		Bitmap w2 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.w2);
		// Checks one pixel, which ties the wallpaper to w2 even though it was scaled to the
		// display size.
		assertEquals(w2.getPixel(0, 0), set.getPixel(0, 0));
		assertEquals("Wallpaper changed!", ShadowToast.getTextOfLatestToast());
	}
}
