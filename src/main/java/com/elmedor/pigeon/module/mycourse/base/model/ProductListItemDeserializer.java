/*
 * A Gson hook that turns every product list JSON element into a LessonProductListItem, whatever
 * type was declared. A parse failure is logged and yields null instead of propagating, so the
 * caller receives null for that element.
 */
package com.elmedor.pigeon.module.mycourse.base.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.common.log.Logger2;

import java.lang.reflect.Type;

public class ProductListItemDeserializer implements JsonDeserializer<BaseProductListItem> {

  @Override
  public BaseProductListItem deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    BaseProductListItem item = null;
    try {
      item = JsonHelper.fromJson(json, LessonProductListItem.class);
    } catch (Exception e) {
      Logger2.Delegate logger = Logger2.DELEGATE;
      logger.tag("ProductListItemDeserializer");
      logger.error(e, "");
    }
    return item;
  }
}
