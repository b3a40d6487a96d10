package dk.jaltator.supersonicads;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
