package com.elmedor.pigeon.common.model

import java.io.Serializable

/**
 * Marker for the app's data objects: plain fields that Gson reads from and writes to JSON.
 */
interface IData : Serializable
