package sdk.model;

import sdk.base.BaseModel;

/**
 * A BaseModel subtype with no members of its own; everything comes from BaseModel.
 */
public final class ErrorResponse2 extends BaseModel {
}
