package api;

/**
 * The SDK's public calls, as named in its SDK_API_CALLED events.
 */
public enum SdkApi {
    INIT
}
