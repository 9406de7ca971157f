/*
 * Result and error codes; ErrorMessages writes a value into its encoded JSON payload by its name.
 */
package status;

public enum ErrorType2 {
    APP_INTENT_LAUNCH_SUCCESS,
    RESULT_OK,
    GENERIC_EXCEPTION,
    APP_INTENT_LAUNCH_FAILED,
    RESULT_CANCELLED,
    NULL_OBJECT_FACTORY
}
