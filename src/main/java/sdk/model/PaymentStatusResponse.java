package sdk.model;

import model.ParcelableApiResponse;

/**
 * A JSON model with no members of its own; everything comes from ParcelableApiResponse.
 */
public final class PaymentStatusResponse extends ParcelableApiResponse {
}
