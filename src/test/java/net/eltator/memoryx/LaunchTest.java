package net.eltator.memoryx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchSetsUpTheAppAndTheBanner() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof AnalyticsApplication);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature(new byte[] { 1, 2, 3 }) };
		ActivityController<RummyX> controller = Robolectric.buildActivity(RummyX.class).setup();
		RummyX activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(MobileAds.isInitialized());
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		AdView ad = (AdView) layout.getChildAt(0);
		assertEquals("loaded", ad.getState());
		assertEquals(content.getHeight(), ad.getBottom());
		assertTrue(ad.getHeight() > 0);
		assertTrue(PushRegWrapper.RegID().length() > 0);
		assertEquals("true", GAWrapper.GetInfo(10));
		assertEquals(1, ShadowLog.getLogsForTag("KeyHash:").size());

		controller.pause();
		assertEquals("paused", ad.getState());
		controller.resume();
		assertEquals("loaded", ad.getState());
		controller.pause().stop().destroy();
		assertEquals("destroyed", ad.getState());
	}
}
