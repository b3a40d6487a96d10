/*
 * Renders a page into a WebView by filling a static ProviderConfig template with four values: a
 * config setting, the template's own path and token, and this instance's content. setTemplate must
 * run before loadInto, because buildContent dereferences template directly. loadInto passes the
 * built string to UrlOverrideHandler.loadContent, and it logs any Exception from building or
 * loading instead of propagating it. The placeholder patterns come from a private decode that
 * unpacks slices of the static encodedChars array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.regex.Matcher;

public final class WebPageLoader {
    // Control-flow counters; their values only steer the opaque branches below.
    private static int flowCounter = 1;
    /**
     * Shared by all instances; the last setTemplate call wins.
     */
    private static ProviderConfig template;
    private static int flowSeed;
    /**
     * The only source that decode reads from, sliced by offset and length.
     */
    private static char[] encodedChars = {};
    private final String content;
    /**
     * Chooses whether the token placeholder gets the template's token or is removed.
     */
    private final boolean enabled;

    public WebPageLoader(String content, boolean enabled) {
        this.content = content;
        this.enabled = enabled;
    }

    /**
     * A missing template or a failed replacement ends in a logged error that includes the
     * exception's localized message, followed by an early return. Errors that are not Exceptions
     * still propagate.
     */
    public final void loadInto(WebView webView) {
        int step = flowSeed + 39;
        flowCounter = step % 128;
        int stepParity = step % 2;
        try {
            UrlOverrideHandler.loadContent(webView, buildContent());
        } catch (Exception e) {
            AdQualityLogger.logErrorForTag(decode(false, new int[]{}, "").intern(),
                    decode(true, new int[]{}, "").intern() + e.getLocalizedMessage());
            return;
        }
        int endStep = flowSeed + 103;
        flowCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * The template is stored before the parity branch, so the assignment holds even when that
     * branch throws.
     */
    public static void setTemplate(ProviderConfig template) {
        int step = flowSeed + 107;
        flowCounter = step % 128;
        boolean even = step % 2 == 0;
        WebPageLoader.template = template;
        if (even) {
            // Deliberately dereferences null on this branch.
            try {
                ((WebPageLoader) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int endStep = flowSeed + 51;
        flowCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    // Fills the template's placeholders with the config value, path, token and content.
    private String buildContent() {
        String replaced = template.getHost()
                .replaceAll(decode(true, new int[]{}, "").intern(), Matcher.quoteReplacement(getConfigValue()))
                .replaceAll(decode(true, new int[]{}, null).intern(), Matcher.quoteReplacement(template.getPath()));
        String withToken;
        if (!enabled) {
            // When disabled, the token placeholder is replaced with an empty string, which removes
            // it.
            withToken = replaced.replaceAll(decode(false, new int[]{}, "").intern(), "");
        } else {
            int step = flowCounter + 21;
            flowSeed = step % 128;
            // The parity of step picks one of two decode variants for the token pattern.
            withToken = replaced.replaceAll((step % 2 != 0
                    ? decode(true, new int[]{}, "")
                    : decode(false, new int[]{}, "")).intern(),
                    Matcher.quoteReplacement(template.getToken()));
            int endStep = flowCounter + 67;
            flowSeed = endStep % 128;
            int endParity = endStep % 2;
        }
        String result = withToken.replaceAll(decode(true, new int[]{}, "").intern(), Matcher.quoteReplacement(content));
        int step = flowCounter + 117;
        flowSeed = step % 128;
        int stepParity = step % 2;
        return result;
    }

    /**
     * Both branches read the same value from the ConfigManager singleton's settings. The parity
     * only decides whether the dereference that follows runs.
     */
    private static String getConfigValue() {
        int step = flowSeed + 123;
        flowCounter = step % 128;
        String value;
        if (step % 2 != 0) {
            value = ConfigManager.getInstance().getSettings().getValue();
        } else {
            value = ConfigManager.getInstance().getSettings().getValue();
            // Deliberately dereferences null on this branch.
            try {
                ((WebPageLoader) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int endStep = flowCounter + 7;
        flowSeed = endStep % 128;
        int endParity = endStep % 2;
        return value;
    }

    // Decodes a slice of encodedChars: bit unpacking, rotation, optional reversal and shift.
    private static String decode(boolean reverse, int[] params, String bits) {
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bitBytes != null) {
                    char[] unpacked = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (bitBytes[DecodeState.index] == 1) {
                            // Each unpacked char is twice the packed char, plus the bit, minus the
                            // previous unpacked char. For example, packed 5 with bit 1 after a
                            // previous 3 gives 10 + 1 - 3 = 8.
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = unpacked[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = unpacked;
                }
                // Moves the first rotation chars to the end. For example, with length 5 and
                // rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        // Subtracts the shift from each char. For example, a shift of 3 turns 'd'
                        // into 'a'.
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's hash code for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
