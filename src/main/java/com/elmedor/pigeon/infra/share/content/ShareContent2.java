package com.elmedor.pigeon.infra.share.content;

/** A piece of shared text (for example the link of a share). */
public interface ShareContent2 {
    String getText();
}
