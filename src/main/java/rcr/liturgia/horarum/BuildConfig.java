package rcr.liturgia.horarum;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
