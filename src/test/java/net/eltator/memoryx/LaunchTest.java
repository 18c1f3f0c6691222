package net.eltator.memoryx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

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
		assertEquals(app, AnalyticsApplication.getContext());
		assertEquals(app, FirebaseApp.getInstance().getApplicationContext());
		ActivityController<RummyX> controller = Host.startRummyX();
		RummyX activity = controller.get();

		// With the default display, the real height is not raised, so the expected bar height is
		// 0. Unlike AppActivity, RummyX leaves navigation visible.
		assertEquals(0, GAWrapper.getButtonsBarHeight());
		assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(MobileAds.isInitialized());
		assertEquals(1, MobileAds.getRequestConfiguration().getTestDeviceIds().size());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner's layout is taken as the last child added to the content view, with the
		// AdView as its first child.
		ViewGroup layout = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		AdView ad = (AdView) layout.getChildAt(0);
		assertEquals("loaded", ad.getState());
		// A loaded stub AdView measures 50dp times density tall, so a bottom equal to the content
		// height means the banner sits flush at the bottom.
		assertEquals(content.getHeight(), ad.getBottom());
		assertTrue(ad.getHeight() > 0);
		// The stub token is made once and kept in SharedPreferences, so both reads give the same
		// id.
		assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), PushRegWrapper.RegID());
		assertEquals("true", GAWrapper.GetInfo(10));
		assertEquals(1, ShadowLog.getLogsForTag("KeyHash:").size());

		controller.pause();
		assertEquals("paused", ad.getState());
		controller.resume();
		assertEquals("loaded", ad.getState());
		controller.pause().stop().destroy();
		assertEquals("destroyed", ad.getState());
	}

	@Test
	public void buttonsBarHeightIsHalfTheHiddenHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		ShadowDisplay.getDefaultDisplay().getMetrics(metrics);
		// The real height is 168 px above the visible height, and the expected 84 is half of that.
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRealHeight(metrics.heightPixels + 168);
		Host.startRummyX();
		assertEquals(84, GAWrapper.getButtonsBarHeight());
	}

	@Test
	public void engineActivityComesUpWithoutVirtualButtons() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
		assertTrue((flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
	}
}
