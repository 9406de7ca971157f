package sdk.callback;

import sdk.base.BaseModel;

/**
 * A BaseModel subtype with no members of its own; everything comes from BaseModel.
 */
public final class PaymentFailureListener extends BaseModel {
}
