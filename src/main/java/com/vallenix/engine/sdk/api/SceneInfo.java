/*
 * Replay scene and request id, both defaulting to the text null, not a null reference.
 */
package com.vallenix.engine.sdk.api;

public class SceneInfo {

    /*当前的回放对应的场景，例如：录音、复教、写作等*/
    public String scene = "null";

    /*回放对应的request_Id*/
    public String requestId = "null";
}
