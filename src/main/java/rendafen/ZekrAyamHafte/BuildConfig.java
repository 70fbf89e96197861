package rendafen.ZekrAyamHafte;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
