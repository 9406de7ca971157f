package naming

/**
 * One HTTP exchange's outcome: success for a 2xx status, the status (-1 when no answer came) and
 * the body text (the error body on failure, null when there is none).
 */
class HttpResult(val success: Boolean, val statusCode: Int, val body: String?)
