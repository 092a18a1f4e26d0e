package app.comments;

/**
 * This is a compile-time constant, so callers inline the value rather than reading it at runtime.
 */
public final class ResourceIds {

    // Raw resource id
    public static final int CONTENT_ID = 2131623943;
}
