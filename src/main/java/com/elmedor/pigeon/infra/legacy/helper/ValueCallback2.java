/*
 * Deprecated single-method callback that hands one result of type T to onResult.
 */
package com.elmedor.pigeon.infra.legacy.helper;

/**
 * :Description: 之前代码用的,待剔除
 */
@Deprecated
public interface ValueCallback2<T> {

    void onResult(T result);
}
