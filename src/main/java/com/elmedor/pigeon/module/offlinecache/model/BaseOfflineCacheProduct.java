/*
 * Base for offline cache list products, holding an episode id and an ordinal. It comes with a Gson
 * deserializer that always builds the LessonOfflineCacheProduct subclass through JsonHelper.
 * Conversion errors are logged and produce a null result rather than an exception.
 */
package com.elmedor.pigeon.module.offlinecache.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.common.log.Logger2;
import com.elmedor.pigeon.module.mycourse.base.model.BaseProductListItem;

import java.lang.reflect.Type;

public abstract class BaseOfflineCacheProduct extends BaseProductListItem {
    private int episodeId;
    private int ordinal;

    public int getEpisodeId() {
        return episodeId;
    }

    public int getOrdinal() {
        return ordinal;
    }


    /**
     * Lets Gson produce the abstract type; the JSON is not inspected to choose a subclass, so
     * every element becomes a lesson product.
     */
    public static class OfflineCacheProductItemDeserializer implements JsonDeserializer<BaseOfflineCacheProduct> {
        @Override
        public BaseOfflineCacheProduct deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Stays null when conversion throws, so a caller receives null for an element that
            // fails to parse.
            BaseOfflineCacheProduct offlineCacheProduct = null;
            try {
                offlineCacheProduct = JsonHelper.fromJson(json, LessonOfflineCacheProduct.class);
            } catch (Exception e) {
                Logger2.Companion.tag("BaseofflineCacheProduct");
                Logger2.Companion.error(e, "");
            }
            return offlineCacheProduct;
        }
    }

}
