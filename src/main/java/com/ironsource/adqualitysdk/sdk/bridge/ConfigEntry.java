package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigEntry {
    private String name;
    private String title;
    private boolean enabled;
    private List<String> tags;
    private List<AdUnitData> items;
    private Map<String, SdkFlagsConfig> sections;
    private Map<String, BridgeInvoker> stats;

    public ConfigEntry(String placementName, String resolvedName, JSONObject data) {
        this.name = StringPool.intern(resolvedName);
        this.title = StringPool.intern(data.optString(decodeString(View.resolveSizeAndState(0, 0, 0) - 243730393, (char) (20684 - Color.blue(0)), "", "", "\u0000\u0000\u0000\u0000").intern()));
        float complexToFloat = TypedValue.complexToFloat(0);
        this.enabled = data.optBoolean(decodeString(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), "", "", "\u0000\u0000\u0000\u0000").intern());
        this.tags = orEmptyList(JsonHelper.mapToList(data.optJSONArray(decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) - 710646258, (char) (-16777216 - Color.rgb(0, 0, 0)), "", "", "\u0000\u0000\u0000\u0000").intern()), new JsonHelper.ItemExtractor<String>() {
            @Override
            public String extract(JSONArray array, int index) {
                return StringPool.intern(array.optString(index));
            }
        }));
        this.items = orEmptyList(JsonHelper.mapToList(data.optJSONArray(decodeString(-528495533 - Color.argb(0, 0, 0, 0), (char) (ExpandableListView.getPackedPositionChild(0L) + 17975), "", "", "\u0000\u0000\u0000\u0000").intern()), new JsonHelper.ItemExtractor<AdUnitData>() {
            @Override
            public AdUnitData extract(JSONArray array, int index) {
                return new AdUnitData(array.optJSONObject(index));
            }
        }));
        float maxVolume = AudioTrack.getMaxVolume();
        this.sections = orEmptyMap(JsonHelper.toMap(data.optJSONObject(decodeString(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) (-16770912 - Color.rgb(0, 0, 0)), "", "", "\u0000\u0000\u0000\u0000").intern()), new JsonHelper.ValueExtractor<SdkFlagsConfig>() {
            @Override
            public SdkFlagsConfig extract(JSONObject object, String key) {
                return new SdkFlagsConfig(object.optJSONObject(key));
            }
        }));
        this.stats = orEmptyMap(JsonHelper.toMap(data.optJSONObject(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 1475651954, (char) (ViewConfiguration.getFadingEdgeLength() >> 16), "", "", "\u0000\u0000\u0000\u0000").intern()), new JsonHelper.ValueExtractor<BridgeInvoker>() {
            @Override
            public BridgeInvoker extract(JSONObject object, String key) {
                return new BridgeInvoker(placementName, key, object.optJSONObject(key));
            }
        }));
    }

    private static <T> List<T> orEmptyList(List<T> list) {
        return list != null ? list : new ArrayList();
    }

    private static <K, V> Map<K, V> orEmptyMap(Map<K, V> map) {
        return map != null ? map : new HashMap();
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public Map<String, BridgeInvoker> getStats() {
        return this.stats;
    }

    public List<AdUnitData> getItems() {
        return this.items;
    }

    public Map<String, SdkFlagsConfig> getSections() {
        return this.sections;
    }

    // Decodes an obfuscated string by XOR-ing it with a keyed char stream.
    private static String decodeString(int seedInput, char extra, String data, String staticKey, String ivKey) {
        String result;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] staticChars = staticKey != null ? staticKey.toCharArray() : null;
        char[] ivChars = ivKey != null ? ivKey.toCharArray() : null;
        synchronized(SharedState2.lock) {
            char[] buffer = staticChars.clone();
            char[] volumeBuffer = ivChars.clone();
            buffer[0] = (char)(buffer[0] ^ extra);
            volumeBuffer[2] = (char)(volumeBuffer[2] + seedInput);
            int length = dataChars.length;
            char[] decoded = new char[length];
            for (SharedState2.index = 0; SharedState2.index < length; ++SharedState2.index) {
                int i = (SharedState2.index + 2) % 4;
                int j = (SharedState2.index + 3) % 4;
                SharedState2.marker = (char)((volumeBuffer[i] + buffer[SharedState2.index % 4] * 32718) % 65535);
                volumeBuffer[j] = (char)((volumeBuffer[i] + buffer[j] * 32718) / 65535);
                buffer[j] = SharedState2.marker;
                decoded[SharedState2.index] = (char)(dataChars[SharedState2.index] ^ buffer[j] ^ seedLong ^ maskInt ^ maskChar);
            }
            result = new String(decoded);
        }
        return result;
    }

    private static long seedLong = 0L;
    private static int maskInt = 0;
    private static char maskChar = '\ue84b';
}
