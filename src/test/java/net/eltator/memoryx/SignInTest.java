package net.eltator.memoryx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	private RummyX activity;

	@Before
	public void start() {
		// The current AccessToken and Profile live in static fields, so they are cleared here so
		// that each test starts signed out.
		LoginManager.getInstance().logOut();
		activity = Host.startRummyX().get();
	}

	/** Plays the sign-in screen's answer to the request that GAWrapper.Login() made. */
	private void answerLogin(int resultCode, Intent answer) {
		// This takes the Intent that Login started off the queue. receiveResult then sends the
		// answer to the activity's onActivityResult with that Intent's request code.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(LoginManager.ACTION_LOGIN, request.getAction());
		shadowOf(activity).receiveResult(request, resultCode, answer);
	}

	private void signIn(boolean withEmail) {
		GAWrapper.Login();
		// Extra names follow the LoginManager stub: the token goes under EXTRA_TOKEN, and the user
		// fields go under id, first_name, last_name and email.
		Intent user = new Intent().putExtra(LoginManager.EXTRA_TOKEN, "tok-1").putExtra("id", "1001")
				.putExtra("first_name", "Ada").putExtra("last_name", "Byron");
		if (withEmail) {
			user.putExtra("email", "ada@example.org");
		}
		answerLogin(Activity.RESULT_OK, user);
	}

	@Test
	public void loginGivesTheProfile() {
		signIn(true);
		// LoginReturned gives true once and then false, so reading it clears it.
		assertTrue(GAWrapper.LoginReturned());
		assertFalse(GAWrapper.LoginReturned());
		assertTrue(GAWrapper.LoginSuccess());
		assertEquals("1001", GAWrapper.GetInfo(0));
		assertEquals("Ada", GAWrapper.GetInfo(1));
		assertEquals("Byron", GAWrapper.GetInfo(2));
	}

	@Test
	public void cancelAndErrorAreToldApart() {
		GAWrapper.Login();
		// A canceled answer with no data is a cancel: it is not an error, yet it still carries a
		// message.
		answerLogin(Activity.RESULT_CANCELED, null);
		assertTrue(GAWrapper.LoginReturned());
		assertFalse(GAWrapper.LoginSuccess());
		assertFalse(GAWrapper.LoginError());
		assertEquals("Canceled by the user", GAWrapper.LoginErrorMessage());

		GAWrapper.Login();
		// EXTRA_ERROR makes an error even with RESULT_OK, because the stub checks it first.
		answerLogin(Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ERROR, "network down"));
		assertTrue(GAWrapper.LoginReturned());
		assertTrue(GAWrapper.LoginError());
		assertEquals("network down", GAWrapper.LoginErrorMessage());
	}

	@Test
	public void loggedInFollowsTheHeldToken() {
		assertFalse(GAWrapper.LoggedIn());
		signIn(true);
		assertTrue(GAWrapper.LoggedIn());
		assertEquals("Ada", GAWrapper.GetInfo(1));
	}

	@Test
	public void requestInfoReadsTheGraphAnswer() {
		signIn(true);
		// The Graph stub answers "/me" or "/<user id>" with the id and requested fields.
		// GetInfo(3) to (6) then read first name, last name, email and id.
		GAWrapper.RequestInfo("me");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(GAWrapper.RequestReturned());
		assertFalse(GAWrapper.RequestReturned());
		assertEquals("Ada", GAWrapper.GetInfo(3));
		assertEquals("Byron", GAWrapper.GetInfo(4));
		assertEquals("ada@example.org", GAWrapper.GetInfo(5));
		assertEquals("1001", GAWrapper.GetInfo(6));
	}

	@Test
	public void requestInfoLeavesBlanksForMissingAnswers() {
		signIn(false);
		GAWrapper.RequestInfo("1001");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(GAWrapper.RequestReturned());
		assertEquals("Ada", GAWrapper.GetInfo(3));
		// Signing in without email leaves that field out of the Graph answer, so GetInfo(5) is
		// empty.
		assertEquals("", GAWrapper.GetInfo(5));
		assertEquals("1001", GAWrapper.GetInfo(6));

		// A node that is neither "/me" nor the user's id gets no JSON, yet RequestReturned is
		// still true and the fields read empty.
		GAWrapper.RequestInfo("someone-else");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(GAWrapper.RequestReturned());
		assertEquals("", GAWrapper.GetInfo(3));
	}

	@Test
	public void logoutRevokesAndClears() {
		signIn(true);
		GAWrapper.Logout();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(AccessToken.getCurrentAccessToken());
		assertFalse(GAWrapper.LoggedIn());
		assertFalse(GAWrapper.LoginSuccess());
		assertEquals("", GAWrapper.GetInfo(0));
		// Logout is expected both to drop the token and profile fields and to finish RummyX.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unknownInfoCodeGivesEmpty() {
		// Code 7 is not used by any of the reads above.
		assertEquals("", GAWrapper.GetInfo(7));
	}
}
