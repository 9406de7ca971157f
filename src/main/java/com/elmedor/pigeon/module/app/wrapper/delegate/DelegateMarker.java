/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.elmedor.pigeon.module.app.wrapper.delegate;

public interface DelegateMarker {

}
