/*
 * Stores a session record (a token, a session state, a primary and a secondary URL, an ordered
 * list of unique URLs and a separate JSON object of string values) and exposes it only through
 * invoke, which maps a command name to one private accessor. invoke narrows the name by its
 * hashCode, confirms it against a string that decrypt or decryptWithKey builds at run time, and
 * then runs a second switch on the chosen index. Setters return null and getters return the stored
 * value, a Boolean from isValid or a JSONObject from toJsonObject. Every accessor also advances
 * the shared static counters counterA and counterB, so accessors on any instance change the
 * counters for all instances. Both string builders lock on a shared class object because they keep
 * their loop position in static fields of that class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a CommandHandler: callers reach the private members only by name through invoke, never
 * directly.
 */
public class SessionTracker extends BaseCommand implements CommandHandler {
	
	/**
	 * Source chars for decrypt, which reads a slice starting at its offset argument; the slice
	 * must lie inside this array.
	 */
	private static char[] keyTable = new char[] {};
	/**
	 * decrypt multiplies this by each output position and XORs it into that char; only the low 16
	 * bits survive the char cast.
	 */
	private static long keyMask = -8239013438483628367L;
	// Counters advanced on every call; their parity selects branches that deliberately throw.
	private static int counterA = 0;
	/**
	 * Each update takes the other counter plus a constant, modulo 128, so both counters stay in
	 * 0..127 while the inputs are non-negative.
	 */
	private static int counterB = 1;

	/**
	 * xorKey, saltKey and saltSeed are XORed into every char that decryptWithKey produces.
	 */
	private static char xorKey = '\u016b';
	private static long saltKey = 0L;
	private static int saltSeed = 0;

	/**
	 * Plain token field; it is separate from the token stored in jsonData, which getJsonToken and
	 * setJsonToken handle.
	 */
	private String token;
	/**
	 * Written into toJsonObject only when token is also non-null.
	 */
	private SessionState session;
	private String primaryUrl;
	private String secondaryUrl;
	/**
	 * Holds its own token, URL and URL-list entries as JSON values; toJsonObject nests the whole
	 * object as one string under JsonKeys.DATA.
	 */
	private final JSONObject jsonData = new JSONObject();
	/**
	 * Keeps insertion order; addUrl is the only shown path that adds to it, and it rejects empty
	 * and duplicate entries.
	 */
	private final List<String> urlList = new ArrayList<>();

	private String getToken() {
		int step = counterA + 27;
		// Example: counterA 110 gives step 137, so counterB becomes 9 and the parity test sees an
		// odd step.
		counterB = step % 128;
		String result;
		if ((step % 2 == 0 ? 1 : 0) != 1) {
			result = token;
		} else {
			result = token;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable t) {
				throw t;
			}
		}
		return result;
	}

	/**
	 * Stores the argument as given, null or empty included; isValid and toJsonObject decide later
	 * how an empty token counts.
	 */
	private void setToken(String token) {
		int step = counterA + 119;
		counterB = step % 128;
		int parity = step % 2 == 0 ? 1 : 0;

		this.token = token;

		if (parity == 1) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable t) {
				throw t;
			}
		}
		int next = counterB + 91;
		counterA = next % 128;
		int nextParity = next % 2;
	}

	private SessionState getSession() {
		int step = counterB + 101;
		counterA = step % 128;
		int parity = step % 2;

		// Returns the field directly; it is null until setSession runs.
		SessionState result = session;
		int next = counterB + 101;
		counterA = next % 128;
		int nextParity = next % 2;
		return result;
	}

	/**
	 * Takes a SessionState that invoke builds from an Integer argument with
	 * SessionState.fromValue.
	 */
	private void setSession(SessionState session) {
		int step = counterA + 67;
		counterB = step % 128;
		int parity = step % 2 == 0 ? 1 : 0;
		this.session = session;
		if (parity == 1) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable t) {
				throw t;
			}
		}
		int next = counterB + 113;
		counterA = next % 128;
		if ((next % 2 != 0 ? 1 : 0) != 1) {
			return;
		}
		try {
			int result = 32 / 0;
			return;
		} catch (Throwable t) {
			throw t;
		}
	}

	private String getPrimaryUrl() {
		int step = counterB + 69;
		counterA = step % 128;
		String url;
		if ((step % 2 != 0 ? 0 : 1) != 0) {
			url = primaryUrl;
		} else {
			url = primaryUrl;
			try {
				((SessionTracker) null).superHashCode();
			} catch (Throwable t) {
				throw t;
			}
		}
		return url;
	}

	private void setPrimaryUrl(String replacementString) {
		int step = counterA + 15;
		counterB = step % 128;
		int branch = step % 2 == 0 ? 80 : 56;
		// Stores the value before any counter branch, so the field is updated whichever branch
		// follows.
		primaryUrl = replacementString;
		if (branch == 80) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable t) {
				throw t;
			}
		}
		int next = counterB + 47;
		counterA = next % 128;
		if ((next % 2 != 0 ? 0 : 1) != 1) {
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable t) {
				throw t;
			}
		}
	}

	private String getSecondaryUrl() {
		int step = counterA + 85;
		counterB = step % 128;
		String result;
		if ((step % 2 == 0 ? 93 : 6) != 6) {
			result = secondaryUrl;
			try {
				int literal = 94 / 0;
			} catch (Throwable t) {
				throw t;
			}
		} else {
			result = secondaryUrl;
		}

		int next = counterA + 71;
		counterB = next % 128;
		if ((next % 2 == 0 ? 9 : 60) != 9) {
			return result;
		}
		try {
			int length = ((Object[]) null).length;
			return result;
		} catch (Throwable t) {
			throw t;
		}
	}

	private void setSecondaryUrl(String replacementString) {
		int step = counterA + 41;
		counterB = step % 128;
		int parity = step % 2;

		// No format check is made; isValid only asks whether this value is empty.
		this.secondaryUrl = replacementString;

		int next = counterA + 117;
		counterB = next % 128;
		if ((next % 2 == 0 ? 0 : 1) != 1) {
			try {
				int failingIndex = 64 / 0;
				return;
			} catch (Throwable t) {
				throw t;
			}
		}
	}

	/**
	 * Returns the live urlList rather than a copy, so a caller that changes the list changes this
	 * record and what toJsonObject writes.
	 */
	private List<String> getUrlList() {
		int step = counterA + 5;
		counterB = step % 128;
		int parity = step % 2;

		List<String> urls = urlList;

		int next = counterA + 117;
		counterB = next % 128;
		int nextParity = next % 2;
		return urls;
	}

	/**
	 * Appends url only when it is non-empty and not already present, which keeps urlList free of
	 * duplicates.
	 */
	private void addUrl(String url) {
		boolean empty = TextUtils.isEmpty(url);
		int zero = 0;
		// True when url has text; TextUtils.isEmpty treats null and "" alike, so both skip
		// straight to the final counter step.
		if ((!empty ? 0 : 1) != 1) {
			int step = counterA + 41;
			counterB = step % 128;
			if (step % 2 == 0) {
				boolean contains = urlList.contains(url);
				try {
					((SessionTracker) null).superHashCode();
				} catch (Throwable t) {
					throw t;
				}
				if (contains) {
					int next = counterB + 109;
					counterA = next % 128;
					int parity = next % 2;
					return;
				}
			} else if ((urlList.contains(url) ? 1 : zero) != 0) {
				int next = counterB + 109;
				counterA = next % 128;
				int parity = next % 2;
				return;
			}
			int next = counterB + 107;
			counterA = next % 128;
			int parity = next % 2;
			// Reached only after both the empty check and the duplicate check pass.
			urlList.add(url);
		}
		int step = counterB + 109;
		counterA = step % 128;
		int parity = step % 2;
	}

	/**
	 * Sends each element through addUrl, so empty and repeated entries inside urls are dropped the
	 * same way, in the order the iterator gives them.
	 */
	private void addUrls(List<String> urls) {
		int step = counterB + 13;
		counterA = step % 128;
		int parity = step % 2;
		Iterator<String> iterator = urls.iterator();
		while (true) {
			// Ends the loop once the iterator has no more elements; an empty list returns on the
			// first pass.
			if ((iterator.hasNext() ? 4 : 99) != 4) {
				int next = counterA + 99;
				counterB = next % 128;
				if ((next % 2 == 0 ? 1 : 0) != 0) {
					try {
						int length = ((Object[]) null).length;
						return;
					} catch (Throwable t) {
						throw t;
					}
				}
				return;
			}
			// Example: given [a, b, a] on an empty record, urlList ends as [a, b].
			addUrl(iterator.next());
		}
	}

	/**
	 * optString returns an empty string, not null, when the key is missing, so callers cannot tell
	 * a missing token from an empty one.
	 */
	private String getJsonToken() {
		int step = counterA + 17;
		counterB = step % 128;
		int branch = step % 2 == 0 ? 27 : 49;
		int zero = 0;
		String value;
		if (branch != 27) {
			value = jsonData.optString(JsonKeys.TOKEN);
		} else {
			value = jsonData.optString(JsonKeys.TOKEN);
			try {
				int quotient = 47 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		int next = counterB + 49;
		counterA = next % 128;
		if ((next % 2 != 0 ? 1 : zero) != 0) {
			try {
				((SessionTracker) null).superHashCode();
				return value;
			} catch (Throwable t) {
				throw t;
			}
		}
		return value;
	}

	/**
	 * Writes into jsonData only; the token field that isValid and toJsonObject check stays
	 * unchanged.
	 */
	private void setJsonToken(String token) {
		int step = counterB + 95;
		counterA = step % 128;
		int parity = step % 2;
		try {
			// With org.json, put with a null value removes the key, so passing null clears this
			// entry.
			jsonData.put(JsonKeys.TOKEN, token);
		} catch (JSONException ex) {
			// A JSONException ends the call early, skipping the trailing counter update.
			return;
		}
		int next = counterA + 13;
		counterB = next % 128;
		if ((next % 2 == 0 ? 1 : 0) != 0) {
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable t) {
				throw t;
			}
		}
	}

	private String getJsonPrimaryUrl() {
		int step = counterA + 81;
		counterB = step % 128;
		String value;
		if ((step % 2 == 0 ? 1 : 0) != 0) {
			value = jsonData.optString(JsonKeys.PRIMARY_URL);
			try {
				((SessionTracker) null).superHashCode();
			} catch (Throwable t) {
				throw t;
			}
		} else {
			value = jsonData.optString(JsonKeys.PRIMARY_URL);
		}
		return value;
	}

	/**
	 * Same write pattern as setJsonToken, under JsonKeys.PRIMARY_URL.
	 */
	private void setJsonPrimaryUrl(String primaryUrl) {
		int step = counterB + 49;
		counterA = step % 128;
		int branch = step % 2 != 0 ? 45 : 5;
		try {
			if (branch != 45) {
				jsonData.put(JsonKeys.PRIMARY_URL, primaryUrl);
			} else {
				jsonData.put(JsonKeys.PRIMARY_URL, primaryUrl);
				int length = ((Object[]) null).length;
			}
		} catch (JSONException ex) {
			return;
		}
		int next = counterA + 43;
		counterB = next % 128;
		int parity = next % 2;
	}

	/**
	 * Returns the optString value typed as Object; it is still a String, empty when the key is
	 * missing.
	 */
	private Object getJsonSecondaryUrl() {
		int step = counterA + 19;
		counterB = step % 128;
		int parity = step % 2;
		String view = jsonData.optString(JsonKeys.SECONDARY_URL);
		int next = counterB + 53;
		counterA = next % 128;
		if ((next % 2 != 0 ? 1 : 0) != 1) {
			return view;
		}
		try {
			int length = ((Object[]) null).length;
			return view;
		} catch (Throwable t) {
			throw t;
		}
	}

	/**
	 * Null removes JsonKeys.SECONDARY_URL from jsonData, as with the other JSON setters.
	 */
	private void setJsonSecondaryUrl(String url) {
		int step = counterB + 57;
		counterA = step % 128;
		int parity = step % 2;
		try {
			jsonData.put(JsonKeys.SECONDARY_URL, url);
		} catch (JSONException ex) {
			return;
		}
		int next = counterB + 7;
		counterA = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * The URL list in jsonData is kept as a single string, not as a JSONArray, and is independent
	 * of urlList.
	 */
	private String getJsonUrls() {
		int step = counterB + 67;
		counterA = step % 128;
		String encoded;
		if ((step % 2 != 0 ? 84 : 38) != 84) {
			encoded = jsonData.optString(JsonKeys.URLS);
		} else {
			encoded = jsonData.optString(JsonKeys.URLS);
			try {
				((SessionTracker) null).superHashCode();
			} catch (Throwable t) {
				throw t;
			}
		}
		int next = counterB + 49;
		counterA = next % 128;
		if ((next % 2 != 0 ? 1 : 0) != 0) {
			try {
				int quotient = 84 / 0;
				return encoded;
			} catch (Throwable t) {
				throw t;
			}
		}
		return encoded;
	}

	/**
	 * The argument is stored unparsed under JsonKeys.URLS; nothing checks that it holds a list.
	 */
	private void setJsonUrls(String originalUrl) {
		int step = counterB + 19;
		counterA = step % 128;
		int branch = step % 2 != 0 ? 24 : 48;
		try {
			if (branch == 48) {
				jsonData.put(JsonKeys.URLS, originalUrl);
			} else {
				jsonData.put(JsonKeys.URLS, originalUrl);
				int quotient = 13 / 0;
			}
		} catch (JSONException ex) {
			return;
		}
		int next = counterB + 55;
		counterA = next % 128;
		int parity = next % 2;
	}

	/**
	 * Returns the live jsonData object, so changes made through the returned reference change the
	 * record.
	 */
	private JSONObject getJsonData() {
		int step = counterA + 25;
		counterB = step % 128;

		JSONObject returnValue;
		if ((step % 2 == 0 ? 0 : 1) != 0) {
			returnValue = jsonData;
		} else {
			returnValue = jsonData;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable t) {
				throw t;
			}
		}

		return returnValue;
	}

	/**
	 * Returns Boolean false only when token, primaryUrl and secondaryUrl are all empty and urlList
	 * has no elements; any one non-empty value makes it true.
	 */
	private Object isValid() {
		boolean empty = TextUtils.isEmpty(token);
		boolean valid = true;
		check: {
			int step;
			// Entered only when the token is empty; a non-empty token goes to the outer else and
			// leaves valid true.
			if ((empty ? 0 : 1) == 0) {
				int next = counterA + 117;
				counterB = next % 128;
				if ((next % 2 == 0 ? 0 : 1) != 0) {
					// A non-empty primaryUrl leaves the labelled block at once with valid still
					// true.
					if ((TextUtils.isEmpty(primaryUrl) ? 0 : 1) != 0) {
						step = counterB + 9;
						counterA = step % 128;
						int parity = step % 2;
						break check;
					}
				} else {
					boolean primaryEmpty = TextUtils.isEmpty(primaryUrl);
					try {
						int quotient = 1 / 0;
					} catch (Throwable t) {
						throw t;
					}
					if (!primaryEmpty) {
						step = counterB + 9;
						counterA = step % 128;
						int parity = step % 2;
						break check;
					}
				}
				// True when secondaryUrl is empty; then only urlList can still make the record
				// valid.
				if ((TextUtils.isEmpty(secondaryUrl) ? 27 : 55) != 55) {
					int listStep = counterA + 111;
					counterB = listStep % 128;
					if (listStep % 2 == 0) {
						int size = urlList.size();
						try {
							((SessionTracker) null).superHashCode();
						} catch (Throwable t) {
							throw t;
						}
						// Example: empty token and both URLs empty with urlList [x] gives size 1,
						// so valid stays true.
						if (size > 0) {
							step = counterB + 9;
							counterA = step % 128;
							int parity = step % 2;
						} else {
							// The only assignment that makes the record invalid.
							valid = false;
						}
					} else if ((urlList.size() > 0 ? 1 : 0) != 0) {
						step = counterB + 9;
						counterA = step % 128;
						int parity = step % 2;
					} else {
						valid = false;
					}
				} else {
					step = counterB + 9;
					counterA = step % 128;
					int parity = step % 2;
				}
			} else {
				step = counterB + 9;
				counterA = step % 128;
				int parity = step % 2;
			}
		}
		// Boxed so the value can be returned through invoke's Object result.
		Boolean result = valid;
		int step = counterB + 9;
		counterA = step % 128;
		if ((step % 2 != 0 ? 94 : 34) != 34) {
			try {
				int quotient = 16 / 0;
				return result;
			} catch (Throwable t) {
				throw t;
			}
		}
		return result;
	}

	/**
	 * Builds a new JSONObject on every call; the fields and jsonData stay as they are.
	 */
	private JSONObject toJsonObject() {
		final JSONObject data = new JSONObject();
		// Token and session are written together or not at all: both must be non-null.
		if ((token != null ? 30 : 22) != 22) {
			int step = counterA + 9;
			counterB = step % 128;
			int parity = step % 2;
			if (session != null) {
				int next = counterA + 19;
				counterB = next % 128;
				int nextParity = next % 2;
				try {
					data.putOpt(JsonKeys.TOKEN, token);
					// If this put throws, the partly built object is returned with no URL or data
					// entries.
					data.putOpt(JsonKeys.SESSION, session.getValue());
				} catch (JSONException e) {
					return data;
				}
			}
		}
		try {
			// putOpt skips null values, so unset URLs produce no key rather than a JSON null.
			data.putOpt(JsonKeys.PRIMARY_URL, primaryUrl);
			data.putOpt(JsonKeys.SECONDARY_URL, secondaryUrl);

			// JsonKeys.URLS appears only when at least one URL was added; the JSONArray is built
			// from urlList.
			if (urlList.size() > 0) {
				data.putOpt(JsonKeys.URLS, new JSONArray(urlList));
			}

			// With an empty jsonData the method returns here, leaving out JsonKeys.DATA and the
			// closing counter update.
			if ((jsonData.length() > 0 ? 4 : 20) == 20) {
				return data;
			}
			// Stored as the string form of jsonData, not as a nested object, so a reader must
			// parse it again.
			data.putOpt(JsonKeys.DATA, jsonData.toString());
		} catch (JSONException e) {
			return data;
		}
		int step = counterB + 37;
		counterA = step % 128;
		int parity = step % 2;
		return data;
	}

	// Resolves the method name by its hash and decoded name, then dispatches to the matching accessor.
	@Override
	public final Object invoke(String methodName, List<Object> args, CommandCallback commandCallback) {
		// The hash only narrows the name to one case; each case still confirms it with equals
		// against a string built at run time.
		int hashCode = methodName.hashCode();
		int flag = 1;
		int index;
		// Each case sets index to a target in the second switch, or to -1 when equals fails.
		switch (hashCode) {
			case -2118395364:
				{
					int count = 15 - View.resolveSize(0, 0);
					float complexToFloat = TypedValue.complexToFloat(0);
					// The arguments are built from platform calls and comparisons; the resulting
					// string is interned before the equals check.
					if ((methodName.equals(decrypt(count, complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
							(char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()) ? 17 : 61) != 17) {
						index = -1;
						break;
					}
					index = 0;
					break;
				}
			case -1836320845:
				if (methodName.equals(decrypt((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12,
						64 - TextUtils.indexOf("", '0', 0), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()))
						.intern())) {
					// For this name the counter parity selects index 8 or 9.
					int step = counterA + 99;
					counterB = step % 128;
					if (step % 2 == 0) {
						index = 8;
						break;
					}
					index = 9;
					break;
				}
				index = -1;
				break;
			case -1700761801:
				{
					float scrollFriction = ViewConfiguration.getScrollFriction();
					if ((methodName.equals(decryptWithKey((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
							(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
							"", "",
							"\0\0\0\0").intern()) ? 50 : 62) != 62) {
						index = 4;
						break;
					}
					index = -1;
					break;
				}
			case -1409157227:
				if ((methodName.equals(decrypt(Color.red(0) + 13, TextUtils.indexOf("", '0', 0, 0) + 53,
						(char) (Color.rgb(0, 0, 0) + 16831418)).intern()) ? 87 : 56) != 87) {
					index = -1;
					break;
				}
				index = 8;
				break;
			case -1296571754:
				{
					int count = View.combineMeasuredStates(0, 0) + 17;
					int offset = (ViewConfiguration.getTouchSlop() >> 8) + 131;
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					if ((methodName.equals(decrypt(count, offset,
							(char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern())
							? 1 : 0) != 1) {
						index = -1;
						break;
					}
					index = 16;
					break;
				}
			case -1247838300:
				if (methodName.equals(decryptWithKey(-742463778 - View.resolveSize(0, 0), (char) Gravity.getAbsoluteGravity(0, 0),
						"",
						"", "\0\0\0\0").intern())) {
					index = 19;
					break;
				}
				index = -1;
				break;
			case -1207642840:
				{
					int count = 15 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
					long elapsedRealtime = SystemClock.elapsedRealtime();
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					if (methodName.equals(decrypt(count, 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
							(char) (4564 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
							.intern())) {
						int step = counterA + 21;
						counterB = step % 128;
						int parity = step % 2;
						index = 1;
						break;
					}
					index = -1;
					break;
				}
			case -1091371232:
				if (methodName.equals(decryptWithKey(-1335485095 - TextUtils.getOffsetAfter("", 0),
						(char) (MotionEvent.axisFromString("") + 19903),
						"",
						"", "\0\0\0\0").intern())) {
					index = 10;
					break;
				}
				index = -1;
				break;
			case -869156349:
				{
					int count = View.combineMeasuredStates(0, 0) + 6;
					int offset = 183 - TextUtils.getTrimmedLength("");
					float complexToFloat = TypedValue.complexToFloat(0);
					if (methodName.equals(decrypt(count, offset, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
							.intern())) {
						index = 21;
						break;
					}
					index = -1;
					break;
				}
			case -772930430:
				if (methodName.equals(decryptWithKey(KeyEvent.getDeadChar(0, 0) - 1694040075, (char) (5245 - View.getDefaultSize(0, 0)),
						"",
						"", "\0\0\0\0").intern())) {
					int step = counterA + 113;
					counterB = step % 128;
					// For this name the counter parity selects index 3 or 4.
					if ((step % 2 == 0 ? 57 : 27) != 57) {
						index = 3;
						break;
					}
					index = 4;
					break;
				}
				index = -1;
				break;
			case -407028174:
				{
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					if ((methodName.equals(decryptWithKey((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
							(char) (ExpandableListView.getPackedPositionGroup(0L) + 64372),
							"",
							"", "\0\0\0\0").intern()) ? 2 : 69) != 69) {
						index = 13;
						break;
					}
					index = -1;
					break;
				}
			case -356418934:
				{
					long elapsedRealtime = SystemClock.elapsedRealtime();
					if (methodName.equals(decrypt(18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
							114 - KeyEvent.keyCodeFromString(""), (char) (63792 - (KeyEvent.getMaxKeyCode() >> 16)))
							.intern())) {
						index = 15;
						break;
					}
					index = -1;
					break;
				}
			case -140869031:
				{
					int seed = ViewConfiguration.getMaximumFlingVelocity() >> 16;
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					if ((methodName.equals(decryptWithKey(seed,
							(char) (55701 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
							"",
							"", "\0\0\0\0").intern()) ? 0 : 1) != 1) {
						index = 17;
						break;
					}
					index = -1;
					break;
				}
			case 205499235:
				if (methodName.equals(decryptWithKey((ViewConfiguration.getTapTimeout() >> 16) + 2026174143,
						(char) KeyEvent.normalizeMetaState(0),
						"",
						"", "\0\0\0\0").intern())) {
					index = 12;
					break;
				}
				index = -1;
				break;
			case 236043435:
				{
					long elapsedRealtime = SystemClock.elapsedRealtime();
					if (methodName.equals(decryptWithKey(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
							(char) (ViewConfiguration.getWindowTouchSlop() >> 8),
							"", "",
							"\0\0\0\0").intern())) {
						index = 5;
						break;
					}
					index = -1;
					break;
				}
			case 770797430:
				{
					long uptimeMillis = SystemClock.uptimeMillis();
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					if (methodName.equals(decryptWithKey((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1223013481,
							(char) (59303 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
							"",
							"", "\0\0\0\0").intern())) {
						int step = counterA + 7;
						counterB = step % 128;
						if (step % 2 == 0) {
							index = 4;
							break;
						}
						index = 2;
						break;
					}
					index = -1;
					break;
				}
			case 779164621:
				{
					int count = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
					int offset = 148 - (ViewConfiguration.getPressedStateDuration() >> 16);
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					if (methodName.equals(decrypt(count, offset,
							(char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1))
							.intern())) {
						index = 18;
						break;
					}
					index = -1;
					break;
				}
			case 1308044955:
				{
					int count = ExpandableListView.getPackedPositionGroup(0L) + 11;
					float length = PointF.length(0.0F, 0.0F);
					if (methodName.equals(decrypt(count, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 41,
							(char) (TextUtils.indexOf("", '0') + 1)).intern())) {
						int step = counterA + 7;
						counterB = step % 128;
						index = (step % 2 != 0 ? 0 : flag) != 0 ? 36 : 7;
						break;
					}
					index = -1;
					break;
				}
			case 1396624783:
				{
					int count = TextUtils.lastIndexOf("", '0', 0) + 12;
					float minVolume = AudioTrack.getMinVolume();
					if (methodName.equals(decrypt(count, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30,
							(char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 24293)).intern())) {
						index = 6;
						break;
					}
					index = -1;
					break;
				}
			case 1924460979:
				if ((methodName.equals(decrypt(TextUtils.indexOf("", '0') + 18, TextUtils.getTrimmedLength("") + 166,
						(char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 29267)).intern()) ? 88 : 63) != 88) {
					index = -1;
					break;
				}
				index = 20;
				break;
			case 1964255575:
				if (methodName.equals(decrypt(21 - Gravity.getAbsoluteGravity(0, 0), Color.green(0) + 77,
						(char) (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
					index = 11;
					int step = counterA + 93;
					counterB = step % 128;
					int parity = step % 2;
					break;
				}
				index = -1;
				break;
			case 2056496294:
				if ((methodName.equals(decrypt(16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
						KeyEvent.normalizeMetaState(0) + 98, (char) (TextUtils.indexOf("", "") + 41105)).intern()) ? 1
						: 0) != 1) {
					index = -1;
					break;
				}
				index = 14;
				break;
			default:
				index = -1;
				break;
		}
		// Index -1 and any value with no case fall to default and end with null.
		switch (index) {
			case 0:
				return getToken();
			case 1:
				// The value comes from argument 0 through BaseCommand.getArgument with the
				// requested type.
				setToken(BaseCommand.getArgument(args, 0, String.class));
				break;
			case 2:
				// getSession runs twice here, so the counters advance twice for one lookup; a null
				// session returns null.
				if (getSession() != null) {
					return getSession().getValue();
				}
				return null;
			case 3:
				// The session arrives as an Integer and is turned into a SessionState with
				// fromValue.
				setSession(SessionState.fromValue(BaseCommand.getArgument(args, 0, Integer.class).intValue()));
				break;
			case 4:
				return getPrimaryUrl();
			case 5:
				setPrimaryUrl(BaseCommand.getArgument(args, 0, String.class));
				break;
			case 6:
				return getSecondaryUrl();
			case 7:
				setSecondaryUrl(BaseCommand.getArgument(args, 0, String.class));
				break;
			case 8:
				return getUrlList();
			case 9:
				addUrl(BaseCommand.getArgument(args, 0, String.class));
				break;
			case 10:
				// The raw List type passes through unchecked; addUrls then treats each element as
				// a String.
				addUrls(BaseCommand.getArgument(args, 0, List.class));
				break;
			case 11:
				return getJsonToken();
			case 12:
				setJsonToken(BaseCommand.getArgument(args, 0, String.class));
				break;
			case 13:
				return getJsonPrimaryUrl();
			case 14:
				setJsonPrimaryUrl(BaseCommand.getArgument(args, 0, String.class));
				break;
			case 15:
				return getJsonSecondaryUrl();
			case 16:
				setJsonSecondaryUrl(BaseCommand.getArgument(args, 0, String.class));
				break;
			case 17:
				return getJsonUrls();
			case 18:
				setJsonUrls(BaseCommand.getArgument(args, 0, String.class));
				break;
			case 19:
				return getJsonData();
			case 20:
				// Returns the Boolean from isValid, typed as Object.
				return isValid();
			case 21:
				// Returns a new JSONObject on each call, separate from jsonData.
				return toJsonObject();
			default:
				break;
		}
		int step = counterB + 99;
		counterA = step % 128;
		int parity = step % 2;
		// Every setter reaches this return, so setter calls always give null to the caller.
		return null;
	}

	// Decodes a slice of the key table, mixing each char with its position and the given key.
	private static String decrypt(int shift, int number, char values) {
		// Builds shift chars; output position i uses keyTable[i + number], so number + shift must
		// not exceed keyTable.length.
		String result;
		// The loop position lives in the static CensoredFlag.sharedCounter, so the lock stops two
		// threads from moving the same index.
		synchronized (CensoredFlag.clasz) {
			char[] chars = new char[shift];
			// Reset before each decode, since the counter keeps its last value from the previous
			// call.
			CensoredFlag.sharedCounter = 0;
			while (CensoredFlag.sharedCounter < shift) {
				// Example: with number 10, position 2 takes keyTable[12] XOR (2 * keyMask) XOR
				// values, cut to 16 bits by the char cast.
				chars[CensoredFlag.sharedCounter] = (char) (int) (keyTable[CensoredFlag.sharedCounter + number] ^ CensoredFlag.sharedCounter * keyMask ^ values);
				CensoredFlag.sharedCounter++;
			}
			result = new String(chars);
		}
		return result;
	}

	// Decodes the input with a four-slot rolling state derived from the key and state strings.
	private static String decryptWithKey(int offset, char seed, String input, String key, String state) {
		// Each argument is turned into an array only when non-null; the code below reads all three
		// arrays without checking for null.
		char[] stateChars = state != null ? state.toCharArray() : null;
		char[] keyChars = key != null ? key.toCharArray() : null;
		char[] inputChars = input != null ? input.toCharArray() : null;
		String result;
		// CipherState.index and CipherState.marker are static, so the lock keeps concurrent
		// decodes from sharing one position.
		synchronized (CipherState.clasz) {
			// Clones let the rolling arrays change without touching the arrays built from the
			// arguments.
			char[] rollingKey = keyChars.clone();
			char[] rollingState = stateChars.clone();
			// The seed changes only the first key slot; offset is added only to state slot 2.
			rollingKey[0] = (char) (seed ^ rollingKey[0]);
			rollingState[2] += (char) offset;
			// The output has the same length as the input; with no input chars the loop never
			// runs.
			int length = inputChars.length;
			char[] data = new char[length];
			CipherState.index = 0;
			while (CipherState.index < length) {
				// Example: position 0 mixes key slot 0 with state slot 2 and updates slot 3;
				// position 1 uses key slot 1 and state slot 3 and updates slot 0.
				int mixIndex = (CipherState.index + 2) % 4;
				int slot = (CipherState.index + 3) % 4;
				// Modulo 65535 keeps the mixed value within one char; it is also kept in
				// CipherState.marker.
				char mixed = CipherState.marker = (char) ((rollingKey[CipherState.index % 4] * 32718 + rollingState[mixIndex]) % 65535);
				// The division carries the high part of the product into the state slot for later
				// positions.
				rollingState[slot] = (char) ((rollingKey[slot] * 32718 + rollingState[mixIndex]) / 65535);
				rollingKey[slot] = mixed;
				int position = CipherState.index;
				char current = inputChars[CipherState.index];
				// Uses the key slot just updated, so each output char depends on every earlier
				// position.
				data[position] = (char) (int) (rollingKey[slot] ^ current ^ saltKey ^ saltSeed ^ xorKey);
				CipherState.index++;
			}
			result = new String(data);
		}
		return result;
	}

	/**
	 * Calls the superclass hashCode directly, skipping any override on this class.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
