package sdk.callback;

import model.ParcelableApiResponse;

/**
 * A JSON model with no members of its own; everything comes from ParcelableApiResponse.
 */
public final class PaymentFailureListener extends ParcelableApiResponse {
}
