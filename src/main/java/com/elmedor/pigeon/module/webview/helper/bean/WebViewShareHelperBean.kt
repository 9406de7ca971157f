package com.elmedor.pigeon.module.webview.helper.bean

import android.os.AsyncTask
import android.util.Base64
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.webview.bean.Base64ToLocalPathBean
import com.elmedor.android.common.webview.bean.LocalPathToBase64Bean
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.webview.base.browser.BrowserView
import java.io.File

/**
 * Converts images between the page's Base64 text and local files, off the main thread.
 */
internal class WebViewShareHelperBean(fragment: BaseFragment, view: BrowserView) : BrowserViewProvider(fragment, view) {

    /** Writes the page's Base64 image into a file; the page gets the file's path. */
    @Suppress("DEPRECATION")
    inner class Base64ToFileTask(private val bean: Base64ToLocalPathBean) : AsyncTask<Void, Void, String?>() {
        override fun doInBackground(vararg params: Void?): String? = try {
            // A data URL ("data:image/png;base64,...") carries its Base64 after the comma.
            val data = bean.data.substringAfter(",")
            val file = File(AppContext.getApplicationContext().cacheDir, "${System.currentTimeMillis()}.webview.base64.temp.jpg")
            file.writeBytes(Base64.decode(data, Base64.DEFAULT))
            file.absolutePath
        } catch (e: Exception) {
            null
        }

        override fun onPostExecute(result: String?) {
            val view = browserView() ?: return
            if (result == null) {
                bean.trigger(view, Base64ToLocalPathBean.ERROR_OTHER)
            } else {
                bean.trigger(view, null, result)
            }
        }
    }

    /** Reads a local image file as Base64 text for the page. */
    @Suppress("DEPRECATION")
    inner class LocalPathToBase64Task(private val bean: LocalPathToBase64Bean) : AsyncTask<Void, Void, String?>() {
        override fun doInBackground(vararg params: Void?): String? = try {
            val file = File(bean.localPath).canonicalFile
            if (isReadableByPage(file)) Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) else null
        } catch (e: Exception) {
            null
        }

        override fun onPostExecute(result: String?) {
            val view = browserView() ?: return
            if (result == null) {
                bean.trigger(view, LocalPathToBase64Bean.ERROR_OTHER)
            } else {
                bean.trigger(view, null, result)
            }
        }

        /** Files in the app's private data directory are kept from the page, except the cache. */
        private fun isReadableByPage(file: File): Boolean {
            val context = AppContext.getApplicationContext()
            val path = file.canonicalPath
            val dataDir = File(context.applicationInfo.dataDir).canonicalPath
            val cacheDir = context.cacheDir.canonicalPath
            if (path.startsWith(cacheDir + File.separator)) return true
            return path != dataDir && !path.startsWith(dataDir + File.separator)
        }
    }
}
