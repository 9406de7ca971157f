/*
 * Wrapper for the widget's agenda list; the list may be null despite its empty default.
 */
package com.elmedor.pigeon.module.appwidget.model

import com.elmedor.pigeon.common.model.IData

data class ComingAgendas(val comingAgendas: List<ComingAgenda>? = arrayListOf()) : IData
