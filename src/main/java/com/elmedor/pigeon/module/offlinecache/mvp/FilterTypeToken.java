/*
 * Gives Gson the generic List<FilterEntry> type, so the offline replay filter config can be
 * deserialized into that list.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import com.google.gson.reflect.TypeToken;
import com.elmedor.pigeon.infra.filter.model.FilterEntry;

import java.util.List;

class FilterTypeToken extends TypeToken<List<FilterEntry>> {}
