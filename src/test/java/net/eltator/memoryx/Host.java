package net.eltator.memoryx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts RummyX as the launcher does. Robolectric gives the app's package no signature, where a
 * device always has one, so one is set first.
 */
final class Host {

	static ActivityController<RummyX> startRummyX() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature(new byte[] { 1, 2, 3 }) };
		ActivityController<RummyX> controller = Robolectric.buildActivity(RummyX.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}
}
