/*
 * Response type with no members of its own, behaving exactly as ParcelableApiResponse.
 */
package model;

public final class SimpleResponse extends ParcelableApiResponse {
}
