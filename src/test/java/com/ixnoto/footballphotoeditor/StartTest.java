/*
 * Checks the launch path: SplashActivity shows the app's name as its first content view, and only
 * after its 2000 ms delay does it start MainActivity and finish.
 */
package com.ixnoto.footballphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashShowsTheNameThenTheMainScreen() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		assertEquals("Football Photo Editor", ((TextView) content.getChildAt(0)).getText().toString());
		// After 1000 ms the delay has not run yet; the next 1500 ms pass the 2000 ms mark, and by
		// then the ad flow has started MainActivity.
		Screens.idle(1000);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		Screens.idle(1500);
		assertEquals(MainActivity.class, Screens.next().getClass());
		assertTrue(splash.isFinishing());
	}
}
