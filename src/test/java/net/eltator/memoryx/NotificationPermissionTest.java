/*
 * Checks RummyX's notification-permission flow. Start-up asks for POST_NOTIFICATIONS with request
 * code 1, and the answer passed to onRequestPermissionsResult reads back through GetInfo(12) as
 * "true" or "false". GetInfo(11) asks again after a denial but not after a grant.
 */
package net.eltator.memoryx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionTest {

	private static final String[] PERMISSION = { "android.permission.POST_NOTIFICATIONS" };

	@Test
	public void theUsersAnswerIsRecorded() {
		RummyX activity = Host.startRummyX().get();
		ShadowActivity shadow = shadowOf(activity);

		// GetInfo(11) gives an empty string, and the request it checks is the one start-up already
		// made.
		assertEquals("", GAWrapper.GetInfo(11));
		assertEquals(1, shadow.getLastRequestedPermission().requestCode);
		assertArrayEquals(PERMISSION, shadow.getLastRequestedPermission().requestedPermissions);
		activity.onRequestPermissionsResult(1, PERMISSION, new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals("false", GAWrapper.GetInfo(12));

		ShadowActivity.PermissionsRequest denied = shadow.getLastRequestedPermission();
		GAWrapper.GetInfo(11);
		assertNotSame(denied, shadow.getLastRequestedPermission());
		activity.onRequestPermissionsResult(1, PERMISSION, new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals("true", GAWrapper.GetInfo(12));

		ShadowActivity.PermissionsRequest granted = shadow.getLastRequestedPermission();
		GAWrapper.GetInfo(11);
		assertSame(granted, shadow.getLastRequestedPermission());
	}
}
