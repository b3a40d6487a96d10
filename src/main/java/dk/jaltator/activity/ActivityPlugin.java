/*
 * Bridges an Android activity to Unity: lifecycle callbacks, incoming intents and permission
 * results are forwarded as UnitySendMessage calls to the "ActivityManager" object, while public
 * getters answer Unity's queries about the device, installed packages, storage and identifiers.
 * Advertising info is filled in by updateAdvertisingInfo, on each resume until it succeeds, from
 * one of three sources (Huawei by reflection, Amazon settings, or Google Play services on a
 * background thread), and is kept in volatile fields that callers poll. The app set id is
 * refreshed on each resume through AppSetId. A fallback device id is generated once and kept in
 * shared preferences when ANDROID_ID is unusable.
 */
package dk.jaltator.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.unity3d.player.UnityPlayer;

import dk.jaltator.player.Plugin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ActivityPlugin extends Plugin
{	
	//static fields
	private static final String TAG = "dk.jaltator.activity.ActivityPlugin";
	
	/**
	 * Shared preferences file, key and placeholder value for the generated fallback device id;
	 * getStoredId treats the placeholder like a missing value and regenerates.
	 */
	private static final String TACTILE_SHARED_PREFS = "tactileSharedPrefs";
	private static final String GENERATED_DEVICE_ID = "generatedDeviceId";
	private static final String DEVICE_ID_FAILED_LABEL = "deviceIdFailed";
	/**
	 * Looked up by reflection, so the Huawei SDK is optional at runtime.
	 */
	private static final String HUAWEI_ADVERTISING_ID_CLIENT = "com.huawei.hms.ads.identifier.AdvertisingIdClient";
	
	/**
	 * True until the end of the first onResume, so the launch resume is told apart from later
	 * ones.
	 */
	private boolean isLaunching = true;
	
	/**
	 * Written by a background thread in updateAdvertisingInfo and read from Unity calls, hence
	 * volatile; the flag is written last in each branch, so a reader that sees true also sees the
	 * id, type and tracking values set before it.
	 */
	private volatile boolean isAdvertisingInfoAvailable = false;
	private volatile boolean isAdTrackingEnabled;
	private volatile String advertisingId;
	private volatile String advertisingIdType;
	/**
	 * Passes this plugin so AppSetId can reach the activity's application context.
	 */
	private AppSetId appSetId = new AppSetId(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		Intent intent = getActivity().getIntent();
		handleActionView(intent);
	}
		
	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onResume: "+isLaunching);
	
		// Retried on every resume until one source succeeds; after that the stored values are kept
		// for the process lifetime.
		if (!isAdvertisingInfoAvailable) {
			updateAdvertisingInfo();
		}
		
		appSetId.Update();
		
		//The first resume after launch is not reported to Unity
		if (!isLaunching) {
			UnitySendMessage("ActivityManager", "onResume", "");
		}

		isLaunching = false;
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d(TAG, "onNewIntent");
		// The extras become a brace-wrapped "key:value" list, e.g. extras a=1 and b=x give
		// "{a:1,b:x}" (key order follows the bundle); with no extras at all Unity gets an empty
		// string.
		Bundle bundle = intent.getExtras();
		String jsonString = "";

		if (bundle != null)
		{
			jsonString = "{";
			
			Set<String> keys = bundle.keySet();
			for (String s : keys){
				jsonString += s + ":" + bundle.get(s) + ",";
			}
			
			// Drops the trailing comma. With an empty bundle there is no comma, so the
			// message becomes "{}".
			jsonString = (keys.isEmpty() ? jsonString : jsonString.substring(0, jsonString.length()-1)) + "}";
		}
		else {
			Log.d(TAG, "Bundle is Empty");
		}
		Log.d(TAG, "Bundle String: " + jsonString);
		UnitySendMessage("ActivityManager", "onNewIntent", jsonString);
		
		// Unity gets the extras message first, then onOpenUrl if this is a view intent with a URL.
		handleActionView(intent);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.d(TAG, "onWindowFocusChanged: "+hasFocus);
		
		UnitySendMessage("ActivityManager", "onWindowFocusChanged", hasFocus ? "1" : "0");
	}

	//runtime permission callback
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// A result counts as granted unless some entry is PERMISSION_DENIED; an empty result
		// array, which Android can deliver when the request is cancelled, is therefore reported as
		// "true".
		boolean allGranted = true;

		for (int i = 0; i < grantResults.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
				allGranted = false;
			}
		}

		if (allGranted) {
			UnitySendMessage("ActivityManager", "onRequestPermissionsResult", "true");
		} else {
			UnitySendMessage("ActivityManager", "onRequestPermissionsResult", "false");
		}
	}
	
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		Log.d(TAG, "onTrimMemory: "+level);
		
		UnitySendMessage("ActivityManager", "onTrimMemory", Integer.toString(level));
	}
	
	@TargetApi(Build.VERSION_CODES.M)
	public void requestPermissions(String[] permissions, int requestCode) {
		// Before Marshmallow permissions are granted at install; the single-element array holds 0,
		// which is PERMISSION_GRANTED, so Unity is told "true" synchronously.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			onRequestPermissionsResult(requestCode, permissions, new int[1]);
		}
		else {
			final Activity activity = getActivity();
			activity.requestPermissions(permissions, requestCode);
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public boolean checkSelfPermission(String permission) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		} else {
			final Activity activity = getActivity();
			return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public boolean shouldShowRequestPermissionRationale(String permission) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return false;
		} else {
			final Activity activity = getActivity();
			Log.d(TAG, "should show permission: " + permission + " - Result: " + activity.shouldShowRequestPermissionRationale(permission));
			return activity.shouldShowRequestPermissionRationale(permission);
		}
	}
	
	/**
	 * Only ACTION_VIEW intents carrying data are forwarded; used both for the launch intent in
	 * onCreate and for later intents in onNewIntent.
	 */
	private void handleActionView(Intent intent) {
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri url = intent.getData();
			if (url != null) {
				Log.d(TAG, "handleActionView - opened from url="+url.toString());
				UnitySendMessage("ActivityManager", "onOpenUrl", url.toString());
			}
		}
	}
	
    public String getManufacturer() {
        Log.d(TAG, "getManufacturer");
        return Build.MANUFACTURER;
    }

    public String getModel() {
        Log.d(TAG, "getModel");
        return Build.MODEL;
    }

    public String getDevice() {
        Log.d(TAG, "getDevice");
        return Build.DEVICE;
    }

    public String getTypeAllocationCode() {
        String typeAllocationCode = "";
        // The TelephonyManager call exists only from Android Q; on older versions, and when it
        // returns null, the result is an empty string, so Unity never receives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            typeAllocationCode = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getTypeAllocationCode();
            if (typeAllocationCode == null) {
                typeAllocationCode = "";
            }
        }
        return typeAllocationCode;
    }

	public String getPackageName() {
		Log.d(TAG, "getPackageName");
		return getActivity().getPackageName();
	}
	
	/**
	 * Counts as installed only when the package has a launch intent and that intent resolves to at
	 * least one default activity.
	 */
	public boolean isPackageInstalled(String packageName) {
		boolean isInstalled = false;
		Log.d(TAG, "isPackageInstalled: " + packageName);
		final Activity activity = getActivity();
		final PackageManager pm = activity.getPackageManager();
		final Intent it = pm.getLaunchIntentForPackage(packageName);
		if (it != null) {
			final List list = pm.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY);
			Log.d(TAG, "isPackageInstalled: Nr of intent activities: " + list.size());
			isInstalled = list.size() > 0;
		} else {
			Log.d(TAG, "isPackageInstalled: Intent not found!");
		}
		return isInstalled;
	}
	
	public void launchOtherApp(String packageName) {
		Log.d(TAG, "launchOtherApp: " + packageName);
		final Activity activity = getActivity();
		final PackageManager pm = activity.getPackageManager();
		final Intent it = pm.getLaunchIntentForPackage(packageName);
		if (it != null) {
			activity.getBaseContext().startActivity(it);
		} else {
			Log.d(TAG, "launchOtherApp: Intent not found!");
		}
	}
	
	/**
	 * The target package must have a launch intent, but what is opened is a VIEW intent whose data
	 * is className parsed as a URI; it is started only if some activity resolves it, otherwise
	 * nothing happens.
	 */
	public void launchOtherApp(String packageName, String className) {
		Log.d(TAG, "launchOtherApp: " + packageName + " | " + className);
		final Activity activity = getActivity();
		final PackageManager pm = activity.getPackageManager();
		final Intent maybeIntent = pm.getLaunchIntentForPackage(packageName);
		if (maybeIntent != null) {
			final Intent it = new Intent();
			it.setAction(Intent.ACTION_VIEW);
			it.setData(Uri.parse(className));
			// Needed because the activity is started from the base context, not from the activity
			// itself.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Log.d(TAG, "launchOtherApp: Intent created!");
			if (it.resolveActivity(pm) != null) {
				activity.getBaseContext().startActivity(it);
				Log.d(TAG, "launchOtherApp: Activity started!");
			}
		}
	}

    /**
     * Returns -1 when the package lookup fails; getPackageVersionName returns an empty string in
     * the same case.
     */
    public int getPackageVersionCode()
    {
        Log.d(TAG, "getPackageVersionCode");
		try {
			return getActivity().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "could not find application package " + getPackageName());
			return -1;
		}
    }

    public String getPackageVersionName() {
		Log.d(TAG, "getPackageVersionName");
		try {
			return getActivity().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "could not find application package " + getPackageName());
			return "";
		}
	}
	
	public void updateAdvertisingInfo() {
		Log.d(TAG, "updateAdvertisingInfo");
		if( isHuawei() ) {
			setHuaweiOAID();
		}
		else if (Build.MANUFACTURER.equals("Amazon")) {
			Context context = getActivity().getBaseContext();
			ContentResolver cr = context.getContentResolver();
			// 2 is used as a sentinel default: when the setting is absent nothing is stored and
			// availability stays false, so the next resume tries again. A value of 0 means
			// tracking is not limited, i.e. enabled.
			int lat = Settings.Secure.getInt(cr, "limit_ad_tracking", 2); 
			if (lat != 2) {
				isAdTrackingEnabled = lat == 0;
				advertisingId = Settings.Secure.getString(cr, "advertising_id");
				Log.d(TAG, "updateAdvertisingInfo - advertisingId="+advertisingId+", isAdTrackingEnabled="+isAdTrackingEnabled);
				advertisingIdType = "AMAID";
				isAdvertisingInfoAvailable = true;
			} 
		}
		else {
			//Fetch the advertising id on a background thread, using the activity as context
			AsyncTask.execute(new Runnable () {
				@Override
				public void run () {
					AdvertisingIdClient.Info adInfo = null;
					try {
						adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getActivity());
					} catch (IOException e) {
						Log.d(TAG, "IOException="+e.toString());
					} catch (IllegalStateException e) {
						Log.d(TAG, "IllegalStateException="+e.toString());
					} catch (GooglePlayServicesNotAvailableException e) {
						Log.d(TAG, "GooglePlayServicesNotAvailableException="+e.toString());
					} catch (GooglePlayServicesRepairableException e) {
						Log.d(TAG, "GooglePlayServicesRepairableException="+e.toString());
					}
					if (adInfo != null && adInfo.getId() != null) {
						advertisingId = adInfo.getId();
						//isLimitAdTrackingEnabled is the control variable for the ad setting,
						//  since we want the result to represent whether tracking is enabled, the boolean
						//  must be reversed
						isAdTrackingEnabled = !adInfo.isLimitAdTrackingEnabled();
						Log.d(TAG, "updateAdvertisingInfo - advertisingId="+advertisingId+", isAdTrackingEnabled="+isAdTrackingEnabled);
						advertisingIdType = "GPAID";
						isAdvertisingInfoAvailable = true;
					}
				}
			});
		}
	}

	public boolean getIsAdvertisingInfoAvailable() {
		Log.d(TAG, "getIsAdvertisingInfoAvailable - isAdvertisingInfoAvailable="+Boolean.toString(isAdvertisingInfoAvailable));
		return isAdvertisingInfoAvailable;
	}
	
	public boolean getIsAdTrackingEnabled() {
		Log.d(TAG, "getIsAdTrackingEnabled - isAdTrackingEnabled="+Boolean.toString(isAdTrackingEnabled));
		return isAdTrackingEnabled;
	}
	
	public String getAdvertisingId() {
		Log.d(TAG, "getAdvertisingId - advertisingId="+((advertisingId==null)?"null":advertisingId));
		return advertisingId;
	}
	
	public String getAdvertisingIdType() {
		Log.d(TAG, "getAdvertisingIdType - advertisingIdType="+((advertisingIdType==null)?"null":advertisingIdType));
		return advertisingIdType;
	}
	
	public String getAppSetId() {
		return appSetId.GetValue();
	}
	
	/**
	 * Returns the raw ANDROID_ID, which may be null or empty; uniqueGlobalDeviceIdentifier adds
	 * the fallback.
	 */
	public String getAndroidId() {
		Context context = getActivity().getBaseContext();
		ContentResolver resolver = context.getContentResolver();
		String deviceId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
		
		return deviceId;
	}

    public String uniqueGlobalDeviceIdentifier() {
		Context context = getActivity().getBaseContext();
		ContentResolver resolver = context.getContentResolver();
		String deviceId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
        
		// If the android id is missing or invalid, remember a new unique id on the device and use it going forwards.
        if(!isIdValid(deviceId)) {
            deviceId = getStoredId();
        }
        
		return deviceId;
	}

    /**
     * Valid means non-null, not blank after trimming, and containing some character other than
     * '0'.
     */
    private boolean isIdValid (String id) {
    	if (id == null) {
    		return false;
        }
        
    	final String trimmed = id.trim();
    	
    	if (trimmed.length() == 0) {
    		return false;
        }
        
    	return !isAllZeroes (trimmed);
    }

    private boolean isAllZeroes(String value) {
    	int length = value.length();
    	for(int i = 0; i < length; i++) {
    		if(value.charAt(i) != '0') {
    			return false;
            }
        }
    	
    	return true;
    }

    /**
     * Generates and saves an id on first use, or when the last attempt stored the failure label;
     * later calls return the saved value.
     */
    private String getStoredId() {
        final Context context = getActivity().getBaseContext();
        final SharedPreferences prefs = context.getSharedPreferences(TACTILE_SHARED_PREFS, Context.MODE_PRIVATE);
        
        String id = prefs.getString(GENERATED_DEVICE_ID, null );
        
        if (id == null || id.equals(DEVICE_ID_FAILED_LABEL)) {
            id = generateUniqueUserId();
            storeGeneratedId(prefs, id );
        }
    	
    	return id;
    }

    private void storeGeneratedId(SharedPreferences prefs, String newId) {
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putString(GENERATED_DEVICE_ID, newId);
    	// apply writes asynchronously, but the value is visible to later reads through the same
    	// preferences object immediately.
    	editor.apply();
    }
    private String generateUniqueUserId() {
    	// The random long is written as unsigned hex, e.g. 255 gives "ff"; only a zero draw gives
    	// "0", which isIdValid rejects.
    	String id = Long.toHexString(new SecureRandom().nextLong());
    	
    	if(!isIdValid(id)) {
            // In the unlikely case that we generated an invalid id, store the failure label instead
            id = DEVICE_ID_FAILED_LABEL;
        }
    	
    	return id;
    }

    public String getLocaleCountryCode() {
	    return Locale.getDefault().getCountry();
	}

    public String getCurrentLocale() {
	    return Locale.getDefault().toString();
	}

    public static boolean externalStorageAvailable() {
        // The first entry is the primary external files directory and later entries are secondary
        // volumes such as SD cards; an entry can be null when its volume is unavailable.
        File[] dirs = ContextCompat.getExternalFilesDirs(UnityPlayer.currentActivity, null);
        // Fewer than two entries means no secondary volume exists.
        if (dirs.length <= 1) {
            return false;
        }

        boolean anyNulls = dirs[0] == null || dirs[1] == null;
        Log.d(TAG, "externalMemoryAvailable: externalCount - " + dirs.length + ", anyNulls - " + anyNulls);
        return dirs.length > 1 && !anyNulls;
    }
    
    /**
     * The "internal" sizes here measure the volume of the first external files directory; these
     * static methods use UnityPlayer.currentActivity since they have no instance.
     */
    public static long getAvailableInternalStorageSize() {
        File[] dirs = ContextCompat.getExternalFilesDirs(UnityPlayer.currentActivity, null);
        return getAvailableStorage(getStorageStats(dirs[0]));
    }

    public static long getTotalInternalStorageSize() {
        File[] dirs = ContextCompat.getExternalFilesDirs(UnityPlayer.currentActivity, null);
        return getTotalStorage(getStorageStats(dirs[0]));
    }

    public static long getAvailableExternalStorageSize() {
        // -1 signals no usable secondary volume, matching the -1 that the size helpers return when
        // stats are missing.
        if (!externalStorageAvailable()) {
            return -1;
        }

        File[] dirs = ContextCompat.getExternalFilesDirs(UnityPlayer.currentActivity, null);
        return getAvailableStorage(getStorageStats(dirs[1]));
    }

    public static long getTotalExternalStorageSize() {
        if (!externalStorageAvailable()) {
            return -1;
        }

        File[] dirs = ContextCompat.getExternalFilesDirs(UnityPlayer.currentActivity, null);
        return getTotalStorage(getStorageStats(dirs[1]));
    }

    /**
     * Returns null for a null path, for Android versions below 18 (the Long block getters need API
     * 18), for the primary external storage root while no secondary volume exists, or when StatFs
     * rejects the path; callers turn null into -1.
     */
    private static StatFs getStorageStats(File CheckPath) {
        if (CheckPath == null) {
            return null;
        }

       if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            Log.d(TAG, "android version too small, required:18, actual: " + android.os.Build.VERSION.SDK_INT );
            return null;
        }
        
        //skip the primary external storage directory when no external storage is available
        boolean isExternal = Environment.getExternalStorageDirectory().equals(CheckPath);
        if (isExternal && !externalStorageAvailable()) {
            return null;
        } 
        
        Log.d(TAG, "getStorageSize: path = " + CheckPath + ", isExternal = " + isExternal );
        StatFs stats = null;
        try{
            stats = new StatFs(CheckPath.getPath());
        }
        catch(IllegalArgumentException e){
        }
        return stats;
    }

    private static long getAvailableStorage(StatFs CheckFs)
    {
        if (CheckFs == null) { 
            return -1;
        }

        long blockSize = CheckFs.getBlockSizeLong();
        long availableBlocks = CheckFs.getAvailableBlocksLong();
        // Bytes = block size times block count, e.g. 4096-byte blocks with 1,000,000 available
        // give 4,096,000,000.
        long result = blockSize * availableBlocks; //In order to return bytes and not megabytes

        Log.d(TAG, "getAvailableStorage: availableStorage = " + result);
        return result;
    }

    private static long getTotalStorage(StatFs CheckFs)
    {
        if (CheckFs == null) { 
            return -1;
        }

        long blockSize = CheckFs.getBlockSizeLong();
        long totalBlocks = CheckFs.getBlockCountLong();
        long result = blockSize * totalBlocks; //In order to return bytes and not megabytes

        Log.d(TAG, "getTotalStorage: totalStorage = " + result);
        return result;
    }

    public String getSignature()
	{
		Log.d(TAG, "getSignature");
		return PackageSignature.getSignatures(getActivity().getPackageManager(), getActivity().getPackageName());
	}	
	
	private static boolean isHuawei()
	{
		// Requires both the manufacturer name, ignoring case, and the Huawei identifier class on
		// the classpath; otherwise the Amazon and Google branches are tried.
		return Build.MANUFACTURER.equalsIgnoreCase("huawei")
				&& getClassForName(HUAWEI_ADVERTISING_ID_CLIENT) != null;
	}

	private void setHuaweiOAID()
	{
		// Any failure in the reflective calls, including a missing method or a null result, is
		// swallowed, leaving availability false so the next resume retries.
		try
		{
			Context context = getActivity().getBaseContext();
			Class adIdClient = getClassForName(HUAWEI_ADVERTISING_ID_CLIENT);
			Boolean isAdIdAvailable = (Boolean)adIdClient.getMethod("isAdvertisingIdAvailable", Context.class)
					.invoke(null, context);
			if (isAdIdAvailable)
			{
				Object adInfo = adIdClient.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
			
				advertisingId = (String)adInfo.getClass().getDeclaredMethod("getId").invoke(adInfo);
				
			    Method isTrackingIsLimited = adInfo.getClass().getDeclaredMethod("isLimitAdTrackingEnabled");

				// The Huawei API reports whether tracking is limited, so it is negated to mean
				// tracking enabled, as in the Google branch.
				isAdTrackingEnabled = !(Boolean)isTrackingIsLimited.invoke(adInfo);
				advertisingIdType = "OAID";

				// Set only after the id is read, so an exception above leaves it false.
				isAdvertisingInfoAvailable = true;
			}
		}
		catch (Exception e){}
	}

	/**
	 * Returns null instead of throwing when the class is absent, which isHuawei uses as its
	 * presence test.
	 */
	private static Class getClassForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			return null;
		}
	}
}
