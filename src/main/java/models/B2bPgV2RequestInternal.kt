package models

import java.io.Serializable

/**
 * A B2B PG pay request as the screen receives it (bundle key "request"): the merchant's order
 * token, the payment mode (its type name and its JSON) and extra headers for non-production calls.
 */
data class B2bPgV2RequestInternal(
    val token: String,
    val paymentModeType: String,
    val paymentModeJsonString: String,
    val headers: Map<String, String?> = emptyMap()
) : Serializable
