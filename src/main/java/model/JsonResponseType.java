package model;

/**
 * Adds nothing; behaviour comes from ResponseBase and ParcelableApiResponse.
 */
public final class JsonResponseType extends ResponseBase {
}
