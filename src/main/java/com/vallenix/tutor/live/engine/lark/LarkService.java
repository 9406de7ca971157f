package com.vallenix.tutor.live.engine.lark;

/**
 * An empty marker type that LarkServiceHolder looks up in the Mediator.
 */
public interface LarkService {
}
