/*
 * Forwards game-side tracking calls to the Nanigans event manager singleton. init must run first,
 * because it registers the activity, app id and access token. The other methods turn string event
 * types and JSON parameter strings into SDK types. The initialized flag only decides whether
 * onDestroy tears the manager down.
 */
package dk.jaltator.nanigans;

import android.util.Log;

import com.nanigans.android.sdk.NanigansEventManager;
import com.nanigans.android.sdk.NanigansEventManager.TYPE;
import com.nanigans.android.sdk.NanigansEventParameter;

import dk.jaltator.player.Plugin;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class NanigansPlugin extends Plugin{
	static public final String TAG = "dk.jaltator.nanigans.NanigansPlugin";

	private boolean initialized = false;

	/**
	 * The match is case-sensitive. Unknown or null names fall back to USER, so "Purchase" is
	 * tracked as USER.
	 */
	private TYPE getTypeFromString(String value) {
		if ("user".equals(value)) {
			return TYPE.USER;
		} else if ("install".equals(value)) {
			return TYPE.INSTALL;
		} else if ("purchase".equals(value)) {
			return TYPE.PURCHASE;
		} else if ("visit".equals(value)) {
			return TYPE.VISIT;
		} else if ("viral".equals(value)) {
			return TYPE.VIRAL;
		}
		return TYPE.USER;
	}

	/**
	 * Each top-level key becomes one parameter, with its value read as text. For example,
	 * {"level":3} gives one parameter ("level", "3"). Null input or malformed JSON gives null, not
	 * an empty array.
	 */
	private NanigansEventParameter[] parametersFromJson(String fields) {
		if (fields != null) {
			ArrayList<NanigansEventParameter> result = new ArrayList<NanigansEventParameter>();
			try {
				JSONObject jsonObject = new JSONObject(fields);
				Iterator<String> iter = jsonObject.keys();
				while(iter.hasNext()){
					String key = iter.next();
					String value = jsonObject.getString(key);
					result.add(new NanigansEventParameter(key, value));
				}
			} catch (JSONException e) {
				Log.e(TAG, "Failed to parse parameters: " + e.toString());
				return null;
			}
			return result.toArray(new NanigansEventParameter[result.size()]);
		} else {
			return null;
		}
	}

	public void init(String appId, String accessToken, boolean testApiCalls) {
		NanigansEventManager.getInstance().setDebug(testApiCalls);
		// appId must be decimal integer text; otherwise parseInt throws and initialized stays
		// false.
		NanigansEventManager.getInstance().onActivityCreate(getActivity(), accessToken, Integer.parseInt(appId));
		this.initialized = true;
	}

	@Override
	protected void onDestroy() {
		// Skipped when init never completed, so the manager is only torn down after setup.
		if(this.initialized) {
			NanigansEventManager.getInstance().onDestroy();
		}
	}

	public void trackAppLaunch(String facebookAppId) {
		NanigansEventManager.getInstance().trackAppLaunch(facebookAppId);
	}

	public void trackEvent(String eventType, String eventName, String parameters) {
		NanigansEventManager.getInstance().trackNanigansEvent(
				getTypeFromString(eventType),
				eventName,
				parametersFromJson(parameters)
		);
	}

	public void trackSingleProductPurchase(String productId, int price, int quantity, String parameters) {
		// The integer price and quantity are widened: price 199 and quantity 2 are passed as
		// 199.0f and 2.0.
		NanigansEventManager.getInstance().trackPurchase(
				Float.valueOf(price),
				productId,
				Double.valueOf(quantity),
				parametersFromJson(parameters)
		);
	}

	public void trackUserRegistration(String firstName, String parameters) {
		NanigansEventManager.getInstance().trackUserRegistration(firstName, parametersFromJson(parameters));
	}
}
