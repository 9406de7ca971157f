/*
 * Empty BaseBean subclass declaring no fields or methods of its own.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean;

import com.elmedor.android.common.webview.base.BaseBean;

public final class CoinRankBean extends BaseBean {
}
