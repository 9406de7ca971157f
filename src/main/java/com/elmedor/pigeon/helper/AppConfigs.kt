package com.elmedor.pigeon.helper

/** The server's app configs: key-value pairs (AppDownloadCount, grades, ...). */
class AppConfigs(val configs: List<AppConfig?>? = null)

class AppConfig(val key: String = "", val value: String = "")
