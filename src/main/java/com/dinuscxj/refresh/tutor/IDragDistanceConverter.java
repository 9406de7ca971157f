/*
 * Declares one mapping from a drag distance and refresh height to a float.
 */
package com.dinuscxj.refresh.tutor;

public interface IDragDistanceConverter {
    float convert(float dragDistance, float refreshHeight);
}
