/*
 * Sets up analytics when the process starts: onCreate stores the application context in a static
 * field, initializes Firebase and keeps an analytics instance, and the static logEvent logs events
 * through that stored context.
 */
package net.eltator.memoryx;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsApplication extends Application {
  private static String sApiKey = "YOUR_API_KEY";

  private static Context sContext;

  FirebaseAnalytics mFirebaseAnalytics;

  public static Context getContext() {
    return sContext;
  }

  public static void logEvent(String _key)
  {
    Bundle bundle = new Bundle();
    bundle.putString("name", _key);
    FirebaseAnalytics.getInstance(sContext).logEvent(_key, bundle);
  }

  @Override
  public void onCreate() {
    Log.d("AnalyticsApplication: ", "onCreate");
    super.onCreate();
    // This must run before initializeApp and before any logEvent call, because both read sContext.
    sContext = getApplicationContext();
    FirebaseApp.initializeApp(sContext);
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(sContext);
  }
}
