/*
 * A runnable start-up check with no assertions. It resolves the launcher's activity from the
 * manifest through the package manager and builds it through setup. It then idles the main looper
 * for three seconds so the engine's posted frames run. Finally it prints the front activity and
 * the number of log lines under the AndEngine tag.
 */
package com.prilevio.beer;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: opens the game the way a launcher does, with the package's launch intent, lets the
 * engine run three seconds of frames and prints which activity is in front. Its log shows the
 * engine's frames.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		// Sends Robolectric's log to the console, so the engine's frame-rate reports appear in the
		// run's output.
		ShadowLog.stream = System.out;
		final Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.prilevio.beer");
		// Class.forName fails if the launcher class cannot be loaded, and asSubclass fails if it
		// is not an Activity.
		final Class<? extends Activity> front = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		final Activity activity = Robolectric.buildActivity(front, intent).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		System.out.println("In front: " + activity.getClass().getName() + ", its engine ran: "
				+ ShadowLog.getLogsForTag("AndEngine").size() + " frame-rate reports");
	}
}
