package com.vallenix.tutor.live.engine.lark;

/**
 * An empty marker type that LarkServiceHolder resolves through ServiceLocator.
 */
public interface LarkService {
}
