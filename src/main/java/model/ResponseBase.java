/*
 * Non-final response base with no members of its own, so subclasses such as JsonResponseType
 * inherit ParcelableApiResponse unchanged.
 */
package model;

public class ResponseBase extends ParcelableApiResponse {
}
