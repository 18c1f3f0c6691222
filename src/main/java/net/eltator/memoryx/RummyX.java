/*
 * Hosts a cocos2d-x game and adds a bottom banner ad, Facebook login and Graph requests, a
 * Firebase Cloud Messaging token and the notification permission around it. Almost all state lives
 * in static fields, so callers use static methods: they start work with Login, Logout, RequestInfo
 * or getPermission, then poll getters and one-shot flags for results that arrive later on SDK
 * callbacks. onCreate must run first as the task root, because it creates callbackManager and
 * stores the instance in _appActivity, and Login and getPermission both depend on these. Login and
 * permission results come back through onActivityResult and onRequestPermissionsResult.
 */
package net.eltator.memoryx;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class RummyX extends Cocos2dxActivity {

    //********************************************  V A R S  *****************************************

    private static RummyX _appActivity;
    /**
     * Holds the one banner the createAd variants build, and each variant overwrites it. It stays
     * null in an instance launched as non-root, so the lifecycle methods check it before use.
     */
    private AdView adView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    /**
     * Set once in onCreate from getSoftButtonsBarHeight and only read after that.
     */
    private static int _nButtonsBarHeight;

    //********************************************  F A C E B O O K  *********************************

    private final static String TAG = "RummyM::MainActivity";

    /**
     * Raw token string from the last successful Login. Logout sets it back to "", and nothing in
     * this class reads it.
     */
    private static String accessToken = "";
    /**
     * Together with the two name fields below, this is filled from the SDK Profile by
     * getProfileInfo and cleared only on Logout.
     */
    private static String _sId = "";
    private static String _sError = "";
    private static String _sFirstName = "";
    private static String _sLastName = "";
    private static boolean _bLogged = false;
    /**
     * True from Login until one of the three login callbacks fires.
     */
    private static boolean _bLogging = false;
    private static boolean _bError = false;
    /**
     * Raised by every login callback. getLoggingReturned reads it and clears it, so a poller sees
     * each completion once.
     */
    private static boolean _bLoginReturned = false;
    /**
     * Raised on the Graph callback thread and read-and-cleared by getRequestReturned.
     */
    private static volatile boolean _bRequestReturned = false;
    /**
     * Created in onCreate before the task-root check, so Login and onActivityResult have it in
     * every instance.
     */
    private static CallbackManager callbackManager;

    /**
     * These four fields hold only the reply to the latest RequestInfo. RequestInfo blanks them
     * before each request.
     */
    private static String _sUserFirstName = "";
    private static String _sUserLastName = "";
    private static String _sUserEmail = "";
    private static String _sUserID = "";

    /**
     * Stays null until isAndroid13 runs, which onCreate does for a root instance.
     */
    private static String _sAndroid13;

    /**
     * Set true by checkPermission, _getPermission and a granted dialog. Only
     * onRequestPermissionsResult sets it back to false.
     */
    private static Boolean _bNotificationsAllowed = false;

    //********************************************  M E T H O D S  ***********************************

    //*********************************************************************** n o t i f i c a t i o n s

    private void requestPermission() {
        // Request code 1 is the value onRequestPermissionsResult compares against, so both must
        // change together.
        ActivityCompat.requestPermissions(this, new String[] { "android.permission.POST_NOTIFICATIONS" }, 1);
    }

    private Boolean checkPermission() {
        // Only records a grant that already exists. On a refusal it returns false and leaves the
        // flag unchanged.
        if ( ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            _bNotificationsAllowed = true;
            return true;
        }
        return false;
    }

    /**
     * Checks cheapest first: a cached grant returns at once, and below API 33 the permission needs
     * no runtime request, so it counts as granted. A current grant is recorded without a prompt.
     * Otherwise the system dialog opens, and the answer lands later in onRequestPermissionsResult.
     */
    public void _getPermission() {
        if ( _bNotificationsAllowed ) return;
        if ( !isAndroid13() ) {
            _bNotificationsAllowed = true;
            return;
        }
        if ( checkPermission() ) return;
        requestPermission();
    }

    //******************************************************************************************* e n d

    //****************************************************************************** g e t / i s  A P I

    public static RummyX getActivity() {
        return _appActivity;
    }

    /**
     * Gives null if isAndroid13 has not run yet.
     */
    public static String getAndroid13() {
        return _sAndroid13;
    }

    public static int getButtonsBarHeight() {
        return _nButtonsBarHeight;
    }

    public static String getError() {
        return _sError;
    }

    public static String getFacebookFirstName() {
        return _sFirstName;
    }

    public static String getFacebookId() {
        return _sId;
    }

    public static String getFacebookLastName() {
        return _sLastName;
    }

    /**
     * Returned as the strings "true" or "false" rather than a boolean.
     */
    public static String getNotificationsAllowed() {
        return _bNotificationsAllowed ? "true" : "false";
    }

    /**
     * Read-and-clear: if Login completes once, this returns true once and then false on every
     * later call.
     */
    public static boolean getLoggingReturned() {
        boolean b = _bLoginReturned;
        _bLoginReturned = false;
        return b;
    }

    /**
     * Requires onCreate to have reached the _appActivity assignment. Always returns "", and the
     * outcome is read later through getNotificationsAllowed().
     */
    public static String getPermission() {
        _appActivity._getPermission();
        return "";
    }

    /**
     * Same read-and-clear pattern as getLoggingReturned, applied to RequestInfo replies.
     */
    public static boolean getRequestReturned() {
        boolean b =  _bRequestReturned;
        _bRequestReturned = false;
        return b;
    }

    public static String getUserEmail() {
        return _sUserEmail;
    }

    public static String getUserFirstName() {
        return _sUserFirstName;
    }

    public static String getUserID() {
        return _sUserID;
    }

    public static String getUserLastName() {
        return _sUserLastName;
    }

    public static boolean isError() {
        return _bError;
    }

    public static boolean isLogged() {
        return _bLogged;
    }

    public static boolean isLogging() {
        return _bLogging;
    }

    //******************************************************************************************* e n d

    //****************************************************************************************** A D S

    public void createAd() {

        // The banner goes into a new RelativeLayout appended to the window content view, so it is
        // layered with the game view rather than replacing it. lp pins the banner to the bottom of
        // that layout.
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);

        final RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.addView(layout);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.setBackgroundColor(Color.TRANSPARENT);
        adView.setLayoutParams(lp);
        layout.addView(adView);

        // Runs last because loadAd uses adView, which needs its size and unit id set first.
        loadAd();
    }

    public void createAd1() {

        int width = getDisplaySize(getWindowManager().getDefaultDisplay()).x;
        int height = getDisplaySize(getWindowManager().getDefaultDisplay()).y;
        // The height is almost twice the display height: for a display 1080 pixels high,
        // (int)(1080 * 0.96 * 2.0) = 2073. Gravity is BOTTOM.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, (int) (height * 0.96 * 2.0));
        lp.gravity = Gravity.BOTTOM;

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        loadAd();

        adView.setBackgroundColor(Color.BLACK);
        adView.setBackgroundColor(Color.TRANSPARENT);
        // Here the banner is added straight to the window with these params, not through a wrapper
        // layout.
        this.addContentView(adView, lp);
    }

    public void createAd2() {

        final RelativeLayout layout = new RelativeLayout(this);
        adView = new AdView(this);
        // Uses the fixed BANNER size, centred horizontally at the bottom of its RelativeLayout.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, adView.getId());
        layout.addView(adView, params);

        loadAd();
    }

    public void createAd4() {


        int width = getDisplaySize(getWindowManager().getDefaultDisplay()).x;
        int height = getDisplaySize(getWindowManager().getDefaultDisplay()).y;

        // Same steps as createAd: a wrapper RelativeLayout on the content view with a
        // bottom-aligned smart banner.
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);

        final RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.addView(layout);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.setBackgroundColor(Color.TRANSPARENT);
        adView.setLayoutParams(lp);
        layout.addView(adView);

        loadAd();
    }

    //****************************************************************************************** G E T

    public int getSoftButtonsBarHeight() {
        // getMetrics reports the usable height without system decorations, and getRealMetrics
        // reports the full panel height. Half of their difference is returned. For example, a real
        // height of 2400 and a usable height of 2280 give (2400 - 2280) / 2 = 60. If the two
        // heights are equal, the result is 0.
        Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // Get the real height of the screen
        int realHeight = metrics.heightPixels;
        // Get the absolute height of the screen
        defaultDisplay.getRealMetrics(metrics);
        int absoluteHeight = metrics.heightPixels;

        // Calculate the height of th buttons bar
        int result = 0;
        if(absoluteHeight > realHeight)
            result = (absoluteHeight - realHeight )/2;
        return result;
    }

    private Point getDisplaySize(final Display display) {
        // Always takes the Display.getSize path.
        return getDisplaySizeGE11(display);
    }

    @TargetApi(13)
    private Point getDisplaySizeGE11(final Display display) {
        // getSize fills this Point in place.
        Point size = new Point(0, 0);
        display.getSize(size);
        return size;
    }

    private Point getDisplaySizeLT11(final Display display) {
        Point size;
        try {
            Method mGetWidth = Display.class.getMethod("getWidth");
            Method mGetHeight = Display.class.getMethod("getHeight");
            size = new Point(((Integer) mGetWidth.invoke(display)).intValue(),
                    ((Integer) mGetHeight.invoke(display)).intValue());
        } catch (NoSuchMethodException e) // None of these exceptions should ever occur.
        {
            size = new Point(-1, -1);
        } catch (IllegalArgumentException e) {
            size = new Point(-2, -2);
        } catch (IllegalAccessException e) {
            size = new Point(-3, -3);
        } catch (InvocationTargetException e) {
            size = new Point(-4, -4);
        }
        return size;
    }

    //******************************************************************************************* e n d

    public void getPackageInfo() {
        try {

            // Reads the signing certificates of this package and logs a Base64 SHA digest of each
            // one under the tag "KeyHash:". A missing package or algorithm is caught and ignored,
            // so nothing is logged in that case.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "net.eltator.memoryx",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // Each signature gets a new digest, so each logged hash covers exactly one
                // certificate.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    public void loadAd() {

        // A plain request with no extras. Any test-device settings come from the global
        // RequestConfiguration set in onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    public Boolean isAndroid13() {

        // TIRAMISU is API 33, the first level where POST_NOTIFICATIONS is a runtime permission. As
        // a side effect, the answer is cached as a string in _sAndroid13.
        Boolean b = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU);
        _sAndroid13 = b ? "true" : "false";
        return b;
    }

    //******************************************************************************************* e n d



    //********************************************************************************* F A C E B O O K

    //******************************************* LOGIN / LOGOUT

    private void GetRegToken() {
        // Asynchronous. On success, the token is stored in PushRegWrapper.registrationId. On
        // failure it is only logged, and the stored value stays as it was.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registraion token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        Log.d(TAG, "FCM registraion token: " + token);
                        PushRegWrapper.registrationId = token;
                    }
                });
    }

    private void getRegTokenOld() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new InstanceID token
                        String token = task.getResult().getToken();

                        // Log
                        Log.d(TAG, "InstanceID Token: " + token);

                        PushRegWrapper.registrationId = token;
                    }
                });
    }

    /**
     * Checks the SDK's cached access token. If one exists, it copies the profile and marks the
     * user logged in. Otherwise it returns false and leaves every flag unchanged.
     */
    public static boolean LoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if ( accessToken != null ) {
            getProfileInfo();
            _bLogged = true;
            _bError = false;
            return true;
        }
        else {
            return false;
        }
    }

    public static void Login()
    {
        // All state is reset before the launch, so pollers see a fresh attempt: logging is true,
        // and the returned and error flags are false.
        _bLoginReturned = false;
        _bLogging = true;
        _bLogged = false;
        _bError = false;
        _sError = "";
        // The callback fires only after onActivityResult passes the login activity's result to
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        // Success clears _bLogging and raises both _bLogged and _bLoginReturned.
                        accessToken = result.getAccessToken().getToken();
                        getProfileInfo();
                        Log.d("RummyX", "Facebook token received");
                        _bLogging = false;
                        _bLogged = true;
                        _bLoginReturned = true;
                    }

                    @Override
                    public void onCancel() {
                        Log.d("RummyX", "Facebook onCancel.");
                        // A cancel leaves _bError false and only fills _sError. Callers tell a
                        // cancel from a failure by checking isError.
                        _sError = "Canceled by the user";
                        _bLogging = false;
                        _bLoginReturned = true;
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.d("RummyX", "Facebook onError.");
                        _sError = exception.getLocalizedMessage();
                        Log.d("RummyX", "error - " + _sError);
                        _bLogging = false;
                        _bError = true;
                        _bLoginReturned = true;
                    }
                });
        // Requests email so that RequestInfo can read it later. Launching needs _appActivity, so
        // onCreate must have run as the task root.
        LoginManager.getInstance().logInWithReadPermissions(_appActivity, Arrays.asList("public_profile", "email"));
    }

    public static void Logout() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        Log.d("Logout", "AccessToken");
        Log.d("token", "$$ " + accessToken);

        // DELETE on /me/permissions revokes the app's permissions. Local state is cleared only
        // inside the completion callback.
        new GraphRequest(accessToken, "/me/permissions/", null, HttpMethod.DELETE,
                new GraphRequest.Callback() {
                    // The callback does not check the response, so every completed request logs
                    // out locally and finishes the activity.
                    public void onCompleted(GraphResponse response) {
                        Log.d("Logout", "onCompleted");
                        // Clearing both the current token and LoginManager makes a later LoggedIn
                        // call return false.
                        AccessToken.setCurrentAccessToken(null);
                        LoginManager.getInstance().logOut();
                        _bLogged = false;
                        RummyX.accessToken = "";
                        clearProfileInfo();
                        _appActivity.finish();
                    }
                }
        ).executeAsync();
    }

    /**
     * a_sNode is used as the Graph node path. The user fields are cleared first, so a failed or
     * partial reply leaves blanks, not stale data.
     */
    public static void RequestInfo(String a_sNode) {
        clearRequestInfo();
        // Lowered before sending, so a poller waits for this reply rather than an earlier one.
        _bRequestReturned = false;
        Log.d("RummyX", "RequestInfo");
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest.Callback requestCallback = new GraphRequest.Callback() {
            public void onCompleted(GraphResponse response) {
                Log.d("RummyX", "onCompleted");
                JSONObject json = response.getJSONObject();
                // Without a JSON body, for example on an error response, the request still counts
                // as returned and the fields stay blank.
                if (json == null) {
                    _bRequestReturned = true;
                    return;
                }
                try {
                    // getString throws on a missing key, so fields parsed before the missing one
                    // keep their values. For example, if last_name is absent, the first name is
                    // kept, and the last name, email and id stay "".
                    _sUserFirstName = json.getString("first_name");
                    _sUserLastName = json.getString("last_name");
                    // "email" is absent when the user has none or did not grant it; it stays "".
                    _sUserEmail = json.optString("email");
                    _sUserID = json.getString("id");
                    Log.d("User Info", "ID: " +_sUserID);
                    Log.d("User Info", "name: " +_sUserFirstName + " " + _sUserLastName);
                    Log.d("User Info", "email: " + _sUserEmail);
                } catch (JSONException e) {
                    Log.d("API JSON", json.toString());
                }
                // Raised after parsing, so a poller that sees it reads the filled fields; a JSON
                // error still counts as returned.
                _bRequestReturned = true;
            }
        };

        Bundle parameters = new Bundle();
        parameters.putString("fields", "first_name,last_name,email");
        GraphRequest fetchRequest = new GraphRequest(
                accessToken,
                "/" + a_sNode,
                parameters,
                HttpMethod.GET,
                requestCallback);
        fetchRequest.executeAsync();

    }

    protected static void getProfileInfo()
    {
        // When there is no current Profile, the previous id and names are kept and only logged
        // again.
        Profile profile = Profile.getCurrentProfile();
        if ( profile != null )
        {
            _sId = profile.getId();
            _sFirstName = profile.getFirstName();
            _sLastName = profile.getLastName();
        }
        Log.d("Facebook profile", "*");
        Log.d("================", "*");
        Log.d("Id", _sId);
        Log.d("Name", _sFirstName + " " + _sLastName);
    }

    protected static void clearProfileInfo()
    {
        _sId = "";
        _sFirstName = "";
        _sLastName = "";
    }

    protected static void clearRequestInfo()
    {
        _sUserFirstName = "";
        _sUserLastName = "";
        _sUserEmail = "";
        _sUserID = "";
    }

    //******************************************* CALLBACK

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Forwarding to callbackManager is how the callback registered in Login receives its
        // result.
        super.onActivityResult(requestCode, responseCode, intent);
        callbackManager.onActivityResult(requestCode, responseCode, intent);
    }

    //********************************************************************************* P E R M I S S I O N

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code other than 1, or an empty grantResults array, is treated as denied and
        // sets the flag to false.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "permission granted");
            _bNotificationsAllowed = true;
        }
        else {
            Log.d(TAG, "permission not granted");
            _bNotificationsAllowed = false;
        }
    }

    //******************************************************************************************* e n d

    //*************************************************************** A C T I V I T Y  L I F E C Y C L E

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("RummyX: ", "onCreate");
        super.onCreate(savedInstanceState);
        // Find the bar height
        _nButtonsBarHeight = getSoftButtonsBarHeight();
        // Create the Callback object
        callbackManager = CallbackManager.Factory.create();
        Log.d("Bar height: ", "" + _nButtonsBarHeight);

        // A non-root launch returns here. callbackManager and the bar height are already set, but
        // no ad is created and _appActivity keeps whatever an earlier instance stored.
        if(!this.isTaskRoot()){
            return;
        }

        //******************************************* I N I T

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Marks the listed device for test ads. The configuration has to be set before
        // MobileAds.initialize so that it applies to the first request.
        List<String> testDeviceIds = Arrays.asList("F55BDA7CFE09A142A5C637849EFA66B4");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        MobileAds.initialize(this);
        // The banner is created right after initialising the Mobile Ads SDK.
        createAd();

        // Assigned only after the ad exists. getPermission, Login and Logout dereference this
        // field.
        _appActivity = this;

        //**** NOTIFICATIONS

        GetRegToken();
        // Fills _sAndroid13 so getAndroid13 no longer gives null.
        isAndroid13();
        // Records an existing grant without prompting. The dialog appears only through
        // getPermission.
        checkPermission();
        // Logs the signing key hashes on every root launch.
        getPackageInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
       super.onStop();
    }

    @Override
    protected void onPause() {
        // adView is null in a non-root instance, so these checks stop the pause, resume and
        // destroy calls from failing there.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // The banner is destroyed before the activity's own teardown.
            adView.destroy();
        }
        super.onDestroy();
    }

    //******************************************************************************************* e n d
}
