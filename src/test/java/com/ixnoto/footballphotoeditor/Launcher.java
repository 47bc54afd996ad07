package com.ixnoto.footballphotoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here: SplashActivity, past the splash and the entrance
 * ad, then prints the screen shown and saves it as target/screen.png. Left out of the test run;
 * run it with mvn test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(SplashActivity.class).setup();
		// Three seconds pass the 2 s splash and let main be started.
		Screens.idle(3000);
		Activity screen = Screens.next();
		Screens.idle(2000);
		View root = screen.getWindow().getDecorView();
		// Uses the decor view's laid-out size, so the screen must already be set up.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder must exist, or this throws.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Shown: " + screen.getClass().getSimpleName() + ", saved as target/screen.png");
	}
}
