package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter extends DeviceInfoBuilder {

    private static char charStep = '\u0005';
    private static char[] charTable = {};
    private static int[] keyWords = {};

    private int sessionId;
    private String sessionToken;

    int requestCount;
    int eventCount;
    private Handler handler;

    static int requestCountOf(EventReporter reporter) {
        return reporter.requestCount;
    }

    static int nextEventCount(EventReporter reporter) {
        return reporter.eventCount++;
    }

    static int nextRequestCount(EventReporter reporter) {
        return reporter.requestCount++;
    }

    EventReporter(Context context, DeviceSettings deviceSettings, int sessionId, String sessionToken) {

        super(context, deviceSettings);

        this.sessionId = sessionId;
        this.eventCount = 0;
        this.requestCount = 1;

        this.sessionToken = sessionToken;

        HandlerThread thread = new HandlerThread(
                decodeCharSwap((byte) (View.resolveSizeAndState(0, 0, 0) + 91), "", 23 - Color.alpha(0)).intern());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private int getEventCount() {

        if (eventCount != 0) {
            return eventCount;
        } else {
            return 1;
        }
    }

    public interface EventListener {
        void onEventGenerated(JSONObject data);
    }

    public final synchronized void sendEvent(String eventType, JSONObject eventParams,
                                             JSONObject superProps, boolean includeSessionInfo,
                                             EventListener listener) {

        handler.post(new EventBuildTask(this, eventType, eventParams, superProps, includeSessionInfo, listener));
    }

    public final void sendEvents(final JSONArray eventArray, final boolean includeSessionInfo, final EventListener listener) {
        handler.post(new TaskBase() {
            private static int charBase = 686804637;
            private static short[] shortTable;
            private static int lengthOffset = 57;
            private static int indexOffset = -1108901775;
            private static byte[] byteTable = {};

            @Override
            public final void execute() throws Exception {

                boolean enrichPersonalData = false;
                boolean enrichHashedData = false;
                JSONObject data = enrichJson(null, includeSessionInfo, enrichPersonalData,
                        enrichHashedData);
                try {
                    data.put(decodeString(
                            (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 96),
                            (short) (Color.argb(0, 0, 0, 0) + 41),
                            1108901775 - TextUtils.getOffsetBefore("", 0),
                            -58 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            -686804537 - TextUtils.indexOf("", '0', 0)).intern(), eventArray);
                } catch (JSONException e) {
                    byte tagKey = (byte) (59 - Color.red(0));
                    short tagShift = (short) (50 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    float length = PointF.length(0.0F, 0.0F);
                    float maxVolume = AudioTrack.getMaxVolume();
                    String tag = decodeString(tagKey, tagShift,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1108901781,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 58,
                            -686804571 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
                    byte messageKey = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    short messageShift = (short) (113 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    int messageIndex = 1108901804 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    AdQualityLogger.logErrorWithException(tag,
                            decodeString(messageKey, messageShift, messageIndex,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 59,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) - 686804568).intern(), e);
                }
                TaskExecutor.submit(new TaskBase() {
                    @Override
                    public final void execute() {
                        listener.onEventGenerated(data);
                    }
                });
            }

            // Rebuilds a string from a delta-encoded byte (or short) table, read backwards.
            private static String decodeString(byte key, short shift, int index, int lengthSeed, int firstChar) {
                String result;
                synchronized (KeyStreamState.LOCK) {
                    StringBuilder builder = new StringBuilder();
                    int length = lengthSeed + lengthOffset;
                    int lengthFromTable;
                    if (length == -1) {
                        lengthFromTable = 1;
                    } else {
                        lengthFromTable = 0;
                    }
                    if (lengthFromTable != 0) {
                        if (byteTable != null) {
                            length = (byte) (byteTable[indexOffset + index] + lengthOffset);
                        } else {
                            length = (short) (shortTable[indexOffset + index] + lengthOffset);
                        }
                    }
                    if (length > 0) {
                        KeyStreamState.position = index + length - 2 + indexOffset + (lengthFromTable != 0 ? 1 : 0);
                        KeyStreamState.key = key;
                        builder.append(KeyStreamState.current = (char) (firstChar + charBase));
                        KeyStreamState.previous = KeyStreamState.current;
                        KeyStreamState.count = 1;
                        while (KeyStreamState.count < length) {
                            if (byteTable != null) {
                                byte delta = byteTable[KeyStreamState.position--];
                                KeyStreamState.current = (char) (KeyStreamState.previous + ((byte) (delta + shift) ^ KeyStreamState.key));
                            } else {
                                short delta = shortTable[KeyStreamState.position--];
                                KeyStreamState.current = (char) (KeyStreamState.previous + ((short) (delta + shift) ^ KeyStreamState.key));
                            }
                            builder.append(KeyStreamState.current);
                            KeyStreamState.previous = KeyStreamState.current;
                            KeyStreamState.count++;
                        }
                    }
                    result = builder.toString();
                }
                return result;
            }
        });
    }

    @Override
    public final JSONObject enrichJson(JSONObject overrideData, boolean sessionInfo,
                                       boolean enrichPersonalData, boolean enrichHashedData) throws JSONException {
        long timeCreated;
        long timeSent;
        synchronized (this) {
            timeCreated = JsonUtils.currentTime();
            timeSent = JsonUtils.sessionTime();
        }

        JSONObject data = super.enrichJson(overrideData, sessionInfo, enrichPersonalData,
                enrichHashedData);
        try {
            long savedTimeCreated = data.optLong(StringDecryptor.stringConstant06);
            data.remove(StringDecryptor.stringConstant06);
            if (savedTimeCreated != 0) {
                long adjustedTimeSent = timeSent - (timeCreated - savedTimeCreated);
                data.put(decodeXtea(new int[]{},
                        3 - Color.alpha(0)).intern(), timeCreated);

                data.put(decodeXtea(new int[]{},
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3).intern(), timeSent);
                timeCreated = savedTimeCreated;
                timeSent = adjustedTimeSent;
            }

            data.put(decodeXtea(new int[]{},
                    2 - TextUtils.lastIndexOf("", '0', 0)).intern(), timeCreated);

            long zero = ExpandableListView.getPackedPositionForChild(0, 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            data.put(decodeCharSwap((byte) ((zero < 0L ? -1 : zero == 0L ? 0 : 1) + 42),
                    "", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1)
                    .intern(), timeSent);

            data.put(decodeXtea(new int[]{},
                    4 - KeyEvent.keyCodeFromString("")).intern(), sessionToken);

            data.put(decodeCharSwap((byte) (46 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    "", (KeyEvent.normalizeMetaState(0)) + 3).intern(), sessionId);
            data.put(decodeXtea(new int[]{},
                    TextUtils.indexOf("", "", 0, 0) + 3).intern(), getEventCount());


            if (enrichPersonalData) {
                addDeviceInfo(data);
            }
        } catch (JSONException e) {
            byte tagKey = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 91);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            AdQualityLogger.logErrorWithException(
                    decodeCharSwap(tagKey,
                            "", 24 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                    decodeXtea(new int[]{}, 24 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), e);
        }
        return data;
    }

    private synchronized void addDeviceInfo(JSONObject data) {
        SessionStats sessionStats = SessionManager.getInstance().getStats();
        JSONObject jsonMetrics = JsonHelper.buildMetrics(
                sessionStats.getAttempts(),
                sessionStats.getErrors(),
                sessionStats.getStartTime(),
                sessionStats.getEndTime());
        try {
            data.put(decodeXtea(new int[]{},
                    57 - AndroidCharacter.getMirror('0')).intern(), jsonMetrics);
        } catch (JSONException e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            AdQualityLogger.logErrorWithException(
                    decodeCharSwap((byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 90),
                            "", 23 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                    decodeXtea(new int[]{}, 78 - AndroidCharacter.getMirror('0')).intern(), e);
        }
    }

    // Undoes a digraph substitution over charTable, laid out as a grid charStep wide.
    private static String decodeCharSwap(byte shift, String encoded, int length) {
        char[] source = encoded == null ? null : encoded.toCharArray();
        synchronized (DecoderState.LOCK) {
            char[] table = charTable;
            char step = charStep;
            char[] decoded = new char[length];
            int pairedLength = length;
            if (pairedLength % 2 != 0) {
                pairedLength--;
                decoded[pairedLength] = (char) (source[pairedLength] - shift);
            }
            if (pairedLength > 1) {
                DecoderState.index = 0;
                while (DecoderState.index < pairedLength) {
                    DecoderState.charA = source[DecoderState.index];
                    DecoderState.charB = source[DecoderState.index + 1];
                    if (DecoderState.charA == DecoderState.charB) {
                        decoded[DecoderState.index] = (char) (DecoderState.charA - shift);
                        decoded[DecoderState.index + 1] = (char) (DecoderState.charB - shift);
                    } else {
                        DecoderState.rowA = DecoderState.charA / step;
                        DecoderState.colA = DecoderState.charA % step;
                        DecoderState.rowB = DecoderState.charB / step;
                        DecoderState.colB = DecoderState.charB % step;
                        if (DecoderState.colA == DecoderState.colB) {
                            DecoderState.rowA = (DecoderState.rowA + step - 1) % step;
                            DecoderState.rowB = (DecoderState.rowB + step - 1) % step;
                            int first = DecoderState.rowA * step + DecoderState.colA;
                            int second = DecoderState.rowB * step + DecoderState.colB;
                            decoded[DecoderState.index] = table[first];
                            decoded[DecoderState.index + 1] = table[second];
                        } else if (DecoderState.rowA == DecoderState.rowB) {
                            DecoderState.colA = (DecoderState.colA + step - 1) % step;
                            DecoderState.colB = (DecoderState.colB + step - 1) % step;
                            int first = DecoderState.rowA * step + DecoderState.colA;
                            int second = DecoderState.rowB * step + DecoderState.colB;
                            decoded[DecoderState.index] = table[first];
                            decoded[DecoderState.index + 1] = table[second];
                        } else {
                            int first = DecoderState.rowA * step + DecoderState.colB;
                            int second = DecoderState.rowB * step + DecoderState.colA;
                            decoded[DecoderState.index] = table[first];
                            decoded[DecoderState.index + 1] = table[second];
                        }
                    }
                    DecoderState.index += 2;
                }
            }
            return new String(decoded);
        }
    }

    // Decrypts int pairs with a 16-round Feistel cipher keyed by keyWords.
    private static String decodeXtea(int[] encoded, int length) {
        String result;
        synchronized (WordUtil.lock) {
            char[] block = new char[4];
            char[] decoded = new char[encoded.length << 1];
            int[] roundKeys = (int[]) keyWords.clone();
            WordUtil.keyWords = 0;
            while (WordUtil.keyWords < encoded.length) {
                block[0] = (char) (encoded[WordUtil.keyWords] >> 16);
                block[1] = (char) encoded[WordUtil.keyWords];
                block[2] = (char) (encoded[WordUtil.keyWords + 1] >> 16);
                block[3] = (char) encoded[WordUtil.keyWords + 1];
                WordUtil.rounds = (block[0] << 16) + block[1];
                WordUtil.blockSize = (block[2] << 16) + block[3];
                WordUtil.reverse(roundKeys);
                int round = 0;
                while (round < 16) {
                    WordUtil.rounds ^= roundKeys[round];
                    WordUtil.blockSize ^= WordUtil.transformWord(WordUtil.rounds);
                    int swap = WordUtil.rounds;
                    WordUtil.rounds = WordUtil.blockSize;
                    WordUtil.blockSize = swap;
                    round++;
                }
                int swap = WordUtil.rounds;
                WordUtil.rounds = WordUtil.blockSize;
                WordUtil.blockSize = swap;
                WordUtil.blockSize ^= roundKeys[16];
                WordUtil.rounds ^= roundKeys[17];
                block[0] = (char) (WordUtil.rounds >>> 16);
                block[1] = (char) WordUtil.rounds;
                block[2] = (char) (WordUtil.blockSize >>> 16);
                block[3] = (char) WordUtil.blockSize;
                WordUtil.reverse(roundKeys);
                decoded[WordUtil.keyWords << 1] = block[0];
                decoded[(WordUtil.keyWords << 1) + 1] = block[1];
                decoded[(WordUtil.keyWords << 1) + 2] = block[2];
                decoded[(WordUtil.keyWords << 1) + 3] = block[3];
                WordUtil.keyWords += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
