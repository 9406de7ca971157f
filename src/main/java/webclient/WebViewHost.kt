package webclient

/**
 * The screen that holds a pay page WebView; WebViewClientImpl opens non-web links from it.
 */
interface WebViewHost
