/*
 * Holds per-session string data in five de-duplicated lists, two ItemData slots and a free-form
 * JSONObject, and exposes all of it only through the CommandHandler interface. invoke turns a
 * command name into an internal index by hash code plus an exact string match. It then calls one
 * private getter, adder or setter, passing the first element of the argument list. toJson gathers
 * every non-empty part into one object for output. The two static decoders rebuild the command
 * names at run time, and each guards shared static working state with its own lock, so concurrent
 * invoke calls are serialized inside them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionData extends BaseCommand implements CommandHandler {
    /**
     * Subkey words read by decryptString, which works on a clone, so decoding never reorders this
     * array.
     */
    private static int[] cipherKey = {};
    /**
     * Source characters for unscrambleString, which copies a slice out by start and count and
     * never writes back to the table.
     */
    private static char[] charTable = {};
    /**
     * The five lists are filled only through addIfAbsent, so each keeps insertion order and holds
     * no duplicates and no null or empty strings.
     */
    private final List<String> keys;
    private final List<String> values;
    private final List<String> paths;
    private final List<String> hosts;
    private final List<String> tokens;
    /**
     * Optional slots that toJson writes only when set; the setters ignore null, so once a slot is
     * assigned it stays non-null.
     */
    private ItemData primary;
    private ItemData secondary;
    /**
     * Single string properties written by setKey, setLabel and the similar setters; it starts
     * empty and is replaced as a whole by setJson.
     */
    private JSONObject json = new JSONObject();

    /**
     * The lists are final and created here, never null, which is why toJson and hasEntries call
     * size() on them without a null check.
     */
    public SessionData() {
        keys = new ArrayList<>();
        values = new ArrayList<>();
        paths = new ArrayList<>();
        hosts = new ArrayList<>();
        tokens = new ArrayList<>();
    }

    /**
     * The getters hand out the live lists, not snapshots, so a caller holding an invoke result
     * sees later additions and can change stored state directly.
     */
    private List<String> getKeys() {
        return keys;
    }

    private List<String> getValues() {
        return values;
    }

    private List<String> getPaths() {
        return paths;
    }

    private List<String> getHosts() {
        return hosts;
    }

    private List<String> getTokens() {
        return tokens;
    }

    private ItemData getPrimary() {
        return primary;
    }

    private ItemData getSecondary() {
        return secondary;
    }

    /**
     * Each single or bulk adder is tied to one list; the bulk forms just loop over addIfAbsent.
     * For example, adding ["a", "a", ""] to an empty keys list leaves ["a"].
     */
    private void addKey(final String token) {
        addIfAbsent(token, this.keys);
    }

    private void addKeys(final List<String> tokens2) {
        addAllIfAbsent(tokens2, this.keys);
    }

    private void addValue(final String value) {
        addIfAbsent(value, this.values);
    }

    private void addValues(final List<String> values2) {
        addAllIfAbsent(values2, this.values);
    }

    /**
     * Whatever the parameter names say, addPath and addPaths fill paths, and addHost and addHosts
     * fill hosts.
     */
    private void addPath(final String host) {
        addIfAbsent(host, this.paths);
    }

    private void addPaths(final List<String> hosts2) {
        addAllIfAbsent(hosts2, this.paths);
    }

    private void addHost(String str) {
        addIfAbsent(str, this.hosts);
    }

    private void addHosts(final List<String> key) {
        addAllIfAbsent(key, this.hosts);
    }

    private void addToken(String str) {
        addIfAbsent(str, this.tokens);
    }

    private void addTokens(final List<String> key) {
        addAllIfAbsent(key, this.tokens);
    }

    /**
     * A null argument keeps the previous value, so a null result from ItemData.of in invoke is
     * absorbed here rather than clearing the slot.
     */
    private void setPrimary(ItemData itemData) {
        if (itemData != null) {
            this.primary = itemData;
        }
    }

    private void setSecondary(ItemData itemData) {
        if (itemData != null) {
            this.secondary = itemData;
        }
    }

    /**
     * optString yields an empty string, not null, when the property is absent, so callers cannot
     * tell "unset" from "set to empty".
     */
    private String getKey() {
        return this.json.optString(JsonKeys.keysKey);
    }

    /**
     * A JSONException from put is swallowed, so a failed write leaves json unchanged with no
     * signal to the caller.
     */
    private void setKey(final String keys2) {
        try {
            this.json.put(JsonKeys.keysKey, keys2);
        } catch (JSONException e) {
        }
    }

    /**
     * Label, name and url reuse the key names of the tokens, hosts and paths lists, but they never
     * collide with them in toJson, because json is written nested under jsonKey.
     */
    private String getLabel() {
        return this.json.optString(JsonKeys.tokensKey);
    }

    private void setLabel(final String str) {
        try {
            this.json.put(JsonKeys.tokensKey, str);
        } catch (JSONException e) {
        }
    }

    private String getValue() {
        return this.json.optString(JsonKeys.valuesKey);
    }

    private void setValue(final String str) {
        try {
            this.json.put(JsonKeys.valuesKey, str);
        } catch (JSONException e) {
        }
    }

    private String getName() {
        return this.json.optString(JsonKeys.hostsKey);
    }

    private void setName(final String name) {
        try {
            this.json.put(JsonKeys.hostsKey, name);
        } catch (JSONException e) {
        }
    }

    private String getUrl() {
        return this.json.optString(JsonKeys.pathsKey);
    }

    private void setUrl(String string) {
        try {
            this.json.put(JsonKeys.pathsKey, string);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns the live object, so a caller's edits change what toJson later emits.
     */
    private JSONObject getJson() {
        return this.json;
    }

    /**
     * Replaces the whole object with whatever JsonHelper.copyObject returns, discarding properties
     * set earlier through setKey, setId and the other setters.
     */
    private void setJson(final JSONObject jSONObject) {
        this.json = JsonHelper.copyObject(jSONObject);
    }

    /**
     * Shares the swallow-on-failure behaviour of the other json setters; getId reads the value
     * back as an empty string when it is absent.
     */
    private void setId(String str) {
        try {
            this.json.put(JsonKeys.idKey, str);
        } catch (JSONException e) {
        }
    }

    private String getId() {
        return this.json.optString(JsonKeys.idKey);
    }

    /**
     * A null list, a null or empty string, or a string already present is skipped. contains scans
     * linearly, so each add costs time proportional to the list size.
     */
    private static void addIfAbsent(final String paths, final List<String> primary) {
        if (primary != null && !TextUtils.isEmpty(paths) && !primary.contains(paths)) {
            primary.add(paths);
        }
    }

    private static void addAllIfAbsent(final List<String> secondary, final List<String> list2) {
        // A null source list is ignored; duplicates inside it collapse through addIfAbsent.
        if (secondary != null) {
            for (String str : secondary) {
                addIfAbsent(str, list2);
            }
        }
    }

    /**
     * True when keys, values or tokens has at least one entry; paths, hosts, both ItemData slots
     * and json are not checked. For example, tokens ["t"] alone gives true, while hosts alone
     * gives false.
     */
    private boolean hasEntries() {
        return ((this.keys.size() <= 0) && (this.values.size() <= 0) && (this.tokens.size() <= 0)) ? false : true;
    }

    private JSONObject toJson() {
        // A fresh object is built on each call, and absent parts are left out instead of written
        // as empty arrays.
        JSONObject jSONObject = new JSONObject();
        try {
            if (this.primary != null) {
                jSONObject.put(JsonKeys.primaryKey, this.primary.toJson());
            }
            if (this.secondary != null) {
                jSONObject.put(JsonKeys.secondaryKey, this.secondary.toJson());
            }
            if (this.keys.size() > 0) {
                // new JSONArray copies the list contents at this moment, so later additions do not
                // show in an object already returned.
                jSONObject.put(JsonKeys.keysKey, new JSONArray(this.keys));
            }
            if (this.values.size() > 0) {
                jSONObject.put(JsonKeys.valuesKey, new JSONArray(this.values));
            }
            if (this.paths.size() > 0) {
                jSONObject.put(JsonKeys.pathsKey, new JSONArray(this.paths));
            }
            if (this.hosts.size() > 0) {
                jSONObject.put(JsonKeys.hostsKey, new JSONArray(this.hosts));
            }
            if (this.tokens.size() > 0) {
                jSONObject.put(JsonKeys.tokensKey, new JSONArray(this.tokens));
            }
            // json is embedded as its string form rather than as a nested object, so a reader must
            // parse that field again.
            if (this.json.length() > 0) {
                jSONObject.putOpt(JsonKeys.jsonKey, this.json.toString());
            }
            return jSONObject;
        } catch (JSONException e) {
            // On a JSONException the parts written so far are returned instead of failing the
            // whole call.
            return jSONObject;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.CommandHandler
    public final Object invoke(String str, List<Object> list, CommandCallback commandCallback) {
        // -1 reaches the default branch of the second switch, so an unknown name returns null. str
        // must be non-null, because hashCode is called on it directly.
        int command = -1;
        // The hash only narrows the candidates; equals against the decoded name confirms the
        // match, so a different string with a colliding hash leaves command at -1.
        switch (str.hashCode()) {
            case -1836320845:
                if (str.equals(unscrambleString(true, new int[]{}, "").intern())) {
                    command = 7;
                }
                break;
            case -1833890347:
                if (str.equals(decryptString(new int[]{},
                        10 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    command = 9;
                }
                break;
            case -1803337567:
                if (str.equals(decryptString(new int[]{},
                        18 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    command = 27;
                }
                break;
            case -1712168770:
                if (str.equals(decryptString(new int[]{},
                        10 - android.os.Process.getGidForName("")).intern())) {
                    command = 14;
                }
                break;
            case -1409157227:
                if (str.equals(decryptString(new int[]{}, Color.alpha(0) + 13).intern())) {
                    command = 0;
                }
                break;
            case -1362450249:
                if (str.equals(unscrambleString(false, new int[]{}, "").intern())) {
                    command = 33;
                }
                break;
            case -1273813711:
                if (str.equals(unscrambleString(true, new int[]{}, "").intern())) {
                    command = 23;
                }
                break;
            case -1249364341: {
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decryptString(new int[]{},
                        6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    command = 31;
                }
                break;
            }
            case -1245993915:
                if (str.equals(unscrambleString(true, new int[]{}, "").intern())) {
                    command = 22;
                }
                break;
            case -1190960472:
                if (str.equals(decryptString(new int[]{},
                        21 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    command = 29;
                }
                break;
            case -1099149698: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decryptString(new int[]{},
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21).intern())) {
                    command = 6;
                }
                break;
            }
            case -1091371232:
                if (str.equals(unscrambleString(false, new int[]{}, "").intern())) {
                    command = 8;
                }
                break;
            case -1016025794: {
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decryptString(new int[]{},
                        12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    command = 10;
                }
                break;
            }
            case -924327250:
                if (str.equals(unscrambleString(true, new int[]{}, "").intern())) {
                    command = 12;
                }
                break;
            case -905814529:
                if (str.equals(unscrambleString(false, new int[]{}, "").intern())) {
                    command = 32;
                }
                break;
            case -890333697: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decryptString(new int[]{},
                        15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    command = 5;
                }
                break;
            }
            case -887729623:
                if (str.equals(unscrambleString(true, new int[]{}, "").intern())) {
                    command = 1;
                }
                break;
            case -869156349:
                if (str.equals(decryptString(new int[]{},
                        6 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    command = 34;
                }
                break;
            case -747967915:
                if (str.equals(unscrambleString(false, new int[]{}, "").intern())) {
                    command = 13;
                }
                break;
            case -333660891:
                if (str.equals(unscrambleString(true, new int[]{}, "").intern())) {
                    command = 24;
                }
                break;
            case -259609707:
                if (str.equals(decryptString(new int[]{}, 19 - TextUtils.indexOf("", "")).intern())) {
                    command = 28;
                }
                break;
            case -140869031:
                if (str.equals(unscrambleString(true, new int[]{}, "").intern())) {
                    command = 20;
                }
                break;
            case 20418827:
                if (str.equals(unscrambleString(false, new int[]{}, "").intern())) {
                    command = 17;
                }
                break;
            case 108267695:
                if (str.equals(decryptString(new int[]{}, 16 - KeyEvent.normalizeMetaState(0)).intern())) {
                    command = 25;
                }
                break;
            case 177098421:
                if (str.equals(unscrambleString(false, new int[]{}, "").intern())) {
                    command = 15;
                }
                break;
            case 213978610:
                if (str.equals(unscrambleString(true, new int[]{}, "").intern())) {
                    command = 18;
                }
                break;
            case 779164621: {
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decryptString(new int[]{},
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18).intern())) {
                    command = 19;
                }
                break;
            }
            case 801466981:
                if (str.equals(unscrambleString(false, new int[]{}, "").intern())) {
                    command = 11;
                }
                break;
            case 1195083870:
                if (str.equals(decryptString(new int[]{},
                        12 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    command = 16;
                }
                break;
            case 1323380041:
                if (str.equals(decryptString(new int[]{},
                        -16777204 - Color.rgb(0, 0, 0)).intern())) {
                    command = 2;
                }
                break;
            case 1340011123:
                if (str.equals(decryptString(new int[]{},
                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    command = 3;
                }
                break;
            case 1345250484:
                if (str.equals(decryptString(new int[]{},
                        21 - View.MeasureSpec.getSize(0)).intern())) {
                    command = 30;
                }
                break;
            case 1939710523:
                if (str.equals(decryptString(new int[]{},
                        16 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    command = 26;
                }
                break;
            case 2108820561:
                if (str.equals(unscrambleString(false, new int[]{}, "").intern())) {
                    command = 21;
                }
                break;
            case 2109208793:
                if (str.equals(unscrambleString(false, new int[]{}, "").intern())) {
                    command = 4;
                }
                break;
            default:
                break;
        }
        // Indices 0 to 6 read the lists and the serialized slots, 7 to 16 add strings, 17 and 18
        // set the slots, 19 to 32 get or set json properties, 33 reports hasEntries and 34 builds
        // toJson. Setters return null, which is indistinguishable from an unknown command.
        switch (command) {
            case 0:
                return getKeys();
            case 1:
                return getValues();
            case 2:
                return getTokens();
            case 3:
                return getHosts();
            case 4:
                return getPaths();
            case 5:
                // The slot is serialized afresh on each read, and the result is null while the
                // slot is unset.
                return getPrimary() != null ? getPrimary().toJson() : null;
            case 6:
                return getSecondary() != null ? getSecondary().toJson() : null;
            case 7:
                // Only the first argument is used, fetched through getArgument with the expected
                // type; any further elements of list are ignored.
                addKey(BaseCommand.getArgument(list, 0, String.class));
                return null;
            case 8:
                addKeys(BaseCommand.getArgument(list, 0, List.class));
                return null;
            case 9:
                addValue(BaseCommand.getArgument(list, 0, String.class));
                return null;
            case 10:
                addValues(BaseCommand.getArgument(list, 0, List.class));
                return null;
            case 11:
                addPath(BaseCommand.getArgument(list, 0, String.class));
                return null;
            case 12:
                addPaths(BaseCommand.getArgument(list, 0, List.class));
                return null;
            case 13:
                addHost(BaseCommand.getArgument(list, 0, String.class));
                return null;
            case 14:
                addHosts(BaseCommand.getArgument(list, 0, List.class));
                return null;
            case 15:
                addToken(BaseCommand.getArgument(list, 0, String.class));
                return null;
            case 16:
                addTokens(BaseCommand.getArgument(list, 0, List.class));
                return null;
            case 17:
                // The integer is converted through ItemData.of, and setPrimary drops a null
                // result.
                setPrimary(ItemData.of(BaseCommand.getArgument(list, 0, Integer.class).intValue()));
                return null;
            case 18:
                setSecondary(ItemData.of(BaseCommand.getArgument(list, 0, Integer.class).intValue()));
                return null;
            case 19:
                setKey(BaseCommand.getArgument(list, 0, String.class));
                return null;
            case 20:
                return getKey();
            case 21:
                setValue(BaseCommand.getArgument(list, 0, String.class));
                return null;
            case 22:
                return getValue();
            case 23:
                setLabel(BaseCommand.getArgument(list, 0, String.class));
                return null;
            case 24:
                return getLabel();
            case 25:
                setName(BaseCommand.getArgument(list, 0, String.class));
                return null;
            case 26:
                return getName();
            case 27:
                setUrl(BaseCommand.getArgument(list, 0, String.class));
                return null;
            case 28:
                return getUrl();
            case 29:
                return getJson();
            case 30:
                setJson(BaseCommand.getArgument(list, 0, JSONObject.class));
                return null;
            case 31:
                return getId();
            case 32:
                setId(BaseCommand.getArgument(list, 0, String.class));
                return null;
            case 33:
                // Boxed so the boolean can travel through the Object return type.
                return Boolean.valueOf(hasEntries());
            case 34:
                return toJson();
            default:
                return null;
        }
    }

    // Decrypts packed 16-bit character blocks with a 16-round Feistel network and keeps the first length chars.
    private static String decryptString(int[] data, int length) {
        String result;
        // index, left and right are static fields shared by every call, so the lock keeps two
        // decodes from overwriting each other's working state.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so a block of two ints yields four. data must have even
            // length, because each step reads both index and index + 1.
            char[] chars = new char[data.length << 1];
            // A clone, so the in-place reversals below never reorder the shared cipherKey array.
            int[] key = cipherKey.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                // Each int is split into its high then low 16 bits, and these are recombined into
                // the 32-bit halves left and right.
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                // Reversing makes the rounds use the subkeys from the far end first. The second
                // reverse after the block restores the order, so every block sees the same
                // sequence.
                WordUtil.reverse(key);
                for (int round = 0; round < 16; round++) {
                    // Each round xors left with its subkey, passes the result through
                    // transformWord, xors that into right and then swaps the halves.
                    BlockCipherState.right = WordUtil.transformWord(BlockCipherState.left ^= key[round])
                            ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the final round's swap, then whitens the halves with subkeys 16 and 17,
                // so the key array needs at least 18 words.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ key[16];
                BlockCipherState.left ^= key[17];
                // The unsigned shift takes the high 16 bits without sign extension, and the char
                // cast keeps only the low 16 bits.
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                WordUtil.reverse(key);
                // Block output lands at twice the int index; for example, the block read from ints
                // 2 and 3 fills chars 4 to 7.
                chars[BlockCipherState.index << 1] = block[0];
                chars[(BlockCipherState.index << 1) + 1] = block[1];
                chars[(BlockCipherState.index << 1) + 2] = block[2];
                chars[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // length trims the padding of the last block; it must not exceed twice data.length, or
            // the String constructor throws IndexOutOfBoundsException.
            result = new String(chars, 0, length);
        }
        return result;
    }

    // Rebuilds a string from the character table: decodes by the mask bits, rotates,
    // optionally reverses and finally subtracts the offset from every char.
    private static String unscrambleString(boolean reverse, int[] params, String mask) {
        try {
            byte[] bits = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (ScrambleState.lock) {
                // params holds, in order, the table start, the char count, the offset subtracted
                // at the end and the rotation amount.
                int start = params[0];
                int count = params[1];
                int offset = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[count];
                // Copies count chars from the table starting at start.
                System.arraycopy(table, start, chars, 0, count);
                if (bits != null) {
                    char[] decoded = new char[count];
                    ScrambleState.index = 0;
                    char previous = '\0';
                    // Each char is doubled, the mask bit is added, and the previous decoded char
                    // (initially 0) is subtracted. For example, chars {3, 5} with bits {1, 0} give
                    // 6 + 1 - 0 = 7, then 10 - 7 = 3.
                    while (ScrambleState.index < count) {
                        if (bits[ScrambleState.index] == 1) {
                            decoded[ScrambleState.index] = (char) ((chars[ScrambleState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ScrambleState.index] = (char) ((chars[ScrambleState.index] << 1) - previous);
                        }
                        previous = decoded[ScrambleState.index];
                        ScrambleState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation. For example, "abcde" with rotation 2 puts "ab" at
                // positions 3 and 4 and "cde" at 0, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after the rotation, so the order of these steps matters to the
                // result.
                if (reverse) {
                    char[] reversed = new char[count];
                    ScrambleState.index = 0;
                    while (ScrambleState.index < count) {
                        reversed[ScrambleState.index] = chars[count - ScrambleState.index - 1];
                        ScrambleState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] (the same value as offset) from every char; the char cast
                // wraps the result modulo 65536.
                if (offset > 0) {
                    ScrambleState.index = 0;
                    while (ScrambleState.index < count) {
                        chars[ScrambleState.index] = (char) (chars[ScrambleState.index] - params[2]);
                        ScrambleState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the erased cast does no check at
        // run time, so the original throwable propagates as it is. The return type lets callers
        // write throw, so the compiler sees that path end.
        throw (T) thrown;
    }
}
