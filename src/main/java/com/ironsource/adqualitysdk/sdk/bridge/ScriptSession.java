/*
 * Holds a script session's handler configuration and its event filter, assembled through Builder.
 * Builder is a CommandHandler: each named command sets one handler option or adds one filter
 * condition and returns the builder for chaining. A final build command produces the EventFilter
 * and returns the session. create then passes a target, together with the names and flags fixed at
 * construction, to the configured handlers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Sesion de script con sus handlers y su filtro de eventos; se arma a traves de comandos usando el Builder.
 */
public class ScriptSession {

    /**
     * Configured option by option through the Builder commands before create is called.
     */
    private Handlers.Handler2 handlers;
    private EventFilter helper;
    private List<String> names;
    private int flags;

    /**
     * Uses the names and flags given to the Builder constructor, so every call passes the same
     * list and flags.
     */
    public final Handlers create(ScriptTarget target) {
        return handlers.create(target, names, flags);
    }

    /**
     * Returns null until the build command has run, because build is the only code that assigns
     * helper.
     */
    public final EventFilter getBridge() {
        return helper;
    }

    /**
     * Dispatches string commands from the bridge, accumulating handler settings in result and
     * filter conditions in factory.
     */
    public static final class Builder extends BaseCommand implements CommandHandler {
        /**
         * Allocated up front and returned by build as this same instance, so a command run after
         * build still changes the session already handed out.
         */
        private ScriptSession result = new ScriptSession();
        private EventFilter.Builder factory;

        public Builder(List<String> names, int flags) {
            this.result.handlers = new Handlers.Handler2();
            this.result.names = names;
            this.result.flags = flags;
            this.factory = new EventFilter.Builder();
        }

        /**
         * Resolves the command name in two stages: the hash code selects a case, and equals on the
         * decoded name confirms it, so a different string with the same hash maps to -1. The index
         * then selects the action, and unknown names return null.
         */
        @Override
        public final Object invoke(String namespace, List<Object> subarguments,
                                   CommandCallback c) {
            // Primero se resuelve el nombre del comando a un indice, luego se ejecuta
            int command;
            switch (namespace.hashCode()) {
                case -1930334554: {
                    // For each case, the decoder's length or mask argument combines a constant
                    // with a value read from a platform call.
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (namespace.equals(teaDecode("",
                            16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        command = 7;
                        break;
                    }
                    command = -1;
                    break;
                }
                case -1826216039:
                    if (namespace.equals(teaDecode("",
                            KeyEvent.normalizeMetaState(0) + 10).intern())) {
                        command = 12;
                        break;
                    }
                    command = -1;
                    break;
                case -994397843: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (namespace.equals(teaDecode("",
                            18 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                        command = 6;
                        break;
                    }
                    command = -1;
                    break;
                }
                case -941967812:
                    if (namespace.equals(teaDecode("",
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 18).intern())) {
                        command = 3;
                        break;
                    }
                    command = -1;
                    break;
                case -770599694:
                    if (namespace.equals(xorDecode("",
                            MotionEvent.axisFromString("") + 58680).intern())) {
                        command = 0;
                        break;
                    }
                    command = -1;
                    break;
                case -235079533: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (namespace.equals(teaDecode("",
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17).intern())) {
                        command = 10;
                        break;
                    }
                    command = -1;
                    break;
                }
                case -213689933:
                    if (namespace.equals(xorDecode("",
                            TextUtils.getTrimmedLength("") + 34871).intern())) {
                        command = 5;
                        break;
                    }
                    command = -1;
                    break;
                case 94094958:
                    if (namespace.equals(teaDecode("",
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5).intern())) {
                        command = 15;
                        break;
                    }
                    command = -1;
                    break;
                case 841006591:
                    if (namespace.equals(xorDecode("",
                            1259 - Color.alpha(0)).intern())) {
                        command = 8;
                        break;
                    }
                    command = -1;
                    break;
                case 902024524:
                    if (namespace.equals(xorDecode("",
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8629).intern())) {
                        command = 13;
                        break;
                    }
                    command = -1;
                    break;
                case 923334616:
                    if (namespace.equals(xorDecode("",
                            35507 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        command = 14;
                        break;
                    }
                    command = -1;
                    break;
                case 1080975014:
                    if (namespace.equals(teaDecode("",
                            22 - KeyEvent.keyCodeFromString("")).intern())) {
                        command = 9;
                        break;
                    }
                    command = -1;
                    break;
                case 1083215325:
                    if (namespace.equals(teaDecode("",
                            ImageFormat.getBitsPerPixel(0) + 17).intern())) {
                        command = 11;
                        break;
                    }
                    command = -1;
                    break;
                case 1202614773: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (namespace.equals(teaDecode("",
                            22 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                            .intern())) {
                        command = 2;
                        break;
                    }
                    command = -1;
                    break;
                }
                case 1689765750:
                    if (namespace.equals(teaDecode("",
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 28).intern())) {
                        command = 4;
                        break;
                    }
                    command = -1;
                    break;
                case 1766229249:
                    if (namespace.equals(xorDecode("",
                            TextUtils.indexOf("", '0', 0, 0) + 27060).intern())) {
                        command = 1;
                        break;
                    }
                    command = -1;
                    break;
                default:
                    command = -1;
                    break;
            }

            // Indices 0 to 10 set handler options, 11 to 13 add type conditions to the filter, 14
            // sets the invoker on both, and 15 finishes the build. Every branch except build and
            // unknown returns the builder so calls can chain.
            switch (command) {
                case 0:
                    // The Integer or Boolean read by getArg is unboxed into the setter, so the
                    // value at index 0 must be of that type.
                    result.handlers.setWidth(getArg(subarguments, 0, Integer.class));
                    return this;

                case 1:
                    result.handlers.setDepth(getArg(subarguments, 0, Integer.class));
                    return this;

                case 2:
                    result.handlers.setVerbose(getArg(subarguments, 0, Boolean.class));
                    return this;

                case 3:
                    result.handlers.setOffset(getArg(subarguments, 0, Integer.class));
                    return this;

                case 4:
                    result.handlers.setLimit(getArg(subarguments, 0, Integer.class));
                    return this;

                case 5:
                    result.handlers.setEnabled(getArg(subarguments, 0, Boolean.class));
                    return this;

                case 6:
                    result.handlers.setMinimum(getArg(subarguments, 0, Integer.class));
                    return this;

                case 7:
                    result.handlers.setRequired(getArg(subarguments, 0, Boolean.class));
                    return this;

                case 8:
                    result.handlers.setMaximum(getArg(subarguments, 0, Integer.class));
                    return this;

                case 9:
                    result.handlers.setStrict(getArg(subarguments, 0, Boolean.class));
                    return this;

                case 10:
                    result.handlers.setCached(getArg(subarguments, 0, Boolean.class));
                    return this;

                case 11:
                    // Cases 11 to 13 each add a Class condition to the EventFilter builder, and
                    // the kind of condition depends on the command.
                    factory.assignable(getArg(subarguments, 0, Class.class));
                    return this;

                case 12:
                    factory.instanceOf(getArg(subarguments, 0, Class.class));
                    return this;

                case 13:
                    factory.exactType(getArg(subarguments, 0, Class.class));
                    return this;

                case 14: {
                    // The same invoker goes to the filter and to the handlers, so both call into
                    // one object.
                    BridgeInvoker invoker = getArg(subarguments, 0, BridgeInvoker.class);
                    factory.filter(invoker);
                    result.handlers.setInvoker(invoker);
                    return this;
                }

                case 15:
                    // Returns the ScriptSession instead of the builder, which ends the chain for
                    // callers that expect the builder back.
                    return build();

                default:
                    // An unrecognized name, or a hash match whose string did not match, returns
                    // null.
                    return null;
            }
        }

        /**
         * Reassigns helper from factory.build() on every call, so calling build again picks up
         * conditions added since the last build.
         */
        private ScriptSession build() {
            this.result.helper = this.factory.build();
            return this.result;
        }

        /**
         * XORs each char with its index times mask and with seed; the casts keep only the low 16
         * bits. The loop index and key are static fields in SharedState3, so the lock keeps
         * concurrent calls from using each other's values.
         */
        private static String xorDecode(String strVal, int mask) {
            char[] chars = null == strVal ? null : strVal.toCharArray();

            String value;
            synchronized (SharedState3.lock) {
                SharedState3.key = mask;
                char[] decoded = new char[chars.length];
                SharedState3.index = 0;
                while (SharedState3.index < chars.length) {
                    decoded[SharedState3.index] = (char) (int) (chars[SharedState3.index]
                            ^ SharedState3.index * SharedState3.key ^ seed);
                    SharedState3.index++;
                }
                value = new String(decoded);
            }
            return value;
        }

        /**
         * The value is folded into a char, so only its low 16 bits affect the output of xorDecode.
         */
        private static long seed = -4165107724192373005L;

        /**
         * Four 16-bit key words for the rounds in teaDecode: C and B mix into the second char of
         * each pair, and D and E into the first.
         */
        private static char keyCharB = '\u8126';
        private static char keyCharC = '\u77a6';
        private static char keyCharD = '\u4169';
        private static char keyCharE = '\ucd2e';

        /**
         * Decrypts the input two chars at a time with 16 TEA-style rounds, each undoing one round
         * of the matching encryption. The input must have an even length, because every step also
         * reads the char at index + 1. The lock guards the shared static StringCipher.index.
         */
        private static String teaDecode(String encryptedString, int length) {
            char[] data = null == encryptedString ? null : encryptedString.toCharArray();
            synchronized (StringCipher.lock) {
                char[] decoded = new char[data.length];
                StringCipher.index = 0;
                char[] block = new char[2];
                while (StringCipher.index < data.length) {
                    block[0] = data[StringCipher.index];
                    block[1] = data[StringCipher.index + 1];
                    // 58224 equals 16 × 40503 taken modulo 65536 (648048 − 9 × 65536), so sum
                    // starts where encryption finished and steps back one delta per round.
                    int sum = 58224;
                    for (int i = 0; i < 16; i++) {
                        block[1] -= (block[0] + sum) ^ ((block[0] << 4) + keyCharC) ^ ((block[0] >>> 5) + keyCharB);
                        block[0] -= (block[1] + sum) ^ ((block[1] << 4) + keyCharD) ^ ((block[1] >>> 5) + keyCharE);
                        sum -= 40503;
                    }
                    decoded[StringCipher.index] = block[0];
                    decoded[StringCipher.index + 1] = block[1];
                    StringCipher.index += 2;
                }
                // Only the first length chars are returned, so the result can be shorter than the
                // decrypted buffer.
                return new String(decoded, 0, length);
            }
        }
    }
}
