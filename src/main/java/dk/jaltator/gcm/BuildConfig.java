package dk.jaltator.gcm;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
