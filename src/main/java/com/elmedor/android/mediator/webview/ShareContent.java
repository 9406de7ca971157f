package com.elmedor.android.mediator.webview;

/** What a browser page's share button shares; its value goes into the browser's arguments. */
public enum ShareContent {
    OTHER(0);

    private final int value;

    ShareContent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
