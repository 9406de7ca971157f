/*
 * Client-side close codes for the WebSocket link, each pairing a number from 4000 upward with a
 * reason text; the comments mark a failed connect, an active close, an IO error while sending, and
 * five minutes without interaction.
 */
package com.vallenix.tutor.live.engine.lark;

enum LarkClient$StatusCode {
    /**
     * 打开连接失败
     */
    FAILURE(4000, "web socket connect onFailure"),

    /**
     * 连接主动关闭
     */
    ON_CLOSE(4001, "web socket connect onClose"),

    /**
     * 发送消息抛出了IO异常
     */
    SEND_MSG_EXCEPTION(4002, "send message throws IO exception"),

    /**
     * 超过五分钟未交互
     */
    INACTIVE_TIME_OUT(4003, "inactive more than 5 minutes");

    public int code;
    public String reason;

    LarkClient$StatusCode(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
