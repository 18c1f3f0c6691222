/*
 * Static facade that forwards login, info-request and status queries to RummyX and sends analytics
 * events and screen views to Firebase. The returned, success and error getters report the state
 * behind Login and RequestInfo, and GetInfo maps a numeric info type to one RummyX getter.
 */
package net.eltator.memoryx;

import android.os.Bundle;
import android.util.Log;

public class GAWrapper
{

	public static void Login()
	{
		RummyX.Login();
	}

	public static void Logout()
	{
		RummyX.Logout();
	}

	public static boolean LoggedIn()
	{
		return RummyX.LoggedIn();
	}

	public static void RequestInfo( String node )
	{
		RummyX.RequestInfo(node);
	}

	public static boolean LoginReturned()
	{
		return RummyX.getLoggingReturned();
	}

	public static boolean LoginSuccess()
	{
		return RummyX.isLogged();
	}

	public static boolean RequestReturned()
	{
		return RummyX.getRequestReturned();
	}

	public static int getButtonsBarHeight()
	{
		return RummyX.getButtonsBarHeight();
	}
	
	

	public static boolean LoginError()
	{
		return RummyX.isError();
	}

	public static String LoginErrorMessage()
	{
		return RummyX.getError();
	}

	/**
	 * Codes 0 to 6 and 10 to 12 each select one getter. Any other code, such as 7 or -1, falls out
	 * of the switch and yields an empty string.
	 */
	public static String GetInfo( final int infoType )
	{
		Log.d( "GAWrapper", "GetInfo( " + infoType + " )" );
		
		switch (infoType) {
			case 0:
				return RummyX.getFacebookId();
			case 1:
				return RummyX.getFacebookFirstName();
			case 2:
				return RummyX.getFacebookLastName();
			case 3:
				return RummyX.getUserFirstName();
			case 4:
				return RummyX.getUserLastName();
			case 5:
				return RummyX.getUserEmail();
			case 6:
				return RummyX.getUserID();
			case 10:
				return RummyX.getAndroid13();
			case 11:
				return RummyX.getPermission();
			case 12:
				return RummyX.getNotificationsAllowed();
		}
		return "";
	}

	public static void sendEvent(String _key)
	{
		Log.d( "sendEvent: " , _key );
		AnalyticsApplication.logEvent(_key);
	}

	public static void sendView(String _key)
	{
		// The analytics instance comes from the activity's application object, so that application
		// must be an AnalyticsApplication or the cast throws ClassCastException.
		AnalyticsApplication app = (AnalyticsApplication) RummyX.getActivity().getApplication();
		Bundle bundle = new Bundle();
		bundle.putString("screen_name", _key);
		app.mFirebaseAnalytics.logEvent("screen_view", bundle);
	}
}
