package request;

import model.ParcelableApiResponse;

/**
 * The JSON body of the pay call; the view model puts paymentMode and sdkContext into it.
 */
public final class PaymentRequestBody extends ParcelableApiResponse {
}
