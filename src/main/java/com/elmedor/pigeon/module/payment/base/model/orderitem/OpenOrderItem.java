/*
 * Defines the base order item shared by all item kinds, together with the Gson deserializer that
 * picks the concrete item class and a nested course record used by lesson items. Because the class
 * carries a JSON adapter annotation, Gson routes item parsing through Deserializer. Deserializer
 * reads productType, resolves it through OpenOrderItemType to a subclass, and parses the same JSON
 * again as that subclass.
 */
package com.elmedor.pigeon.module.payment.base.model.orderitem;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.pigeon.common.model.BaseData;
import com.elmedor.pigeon.common.model.IdName;
import com.elmedor.pigeon.module.payment.base.model.TeacherInOrder;

import java.lang.reflect.Type;

@JsonAdapter(OpenOrderItem.Deserializer.class)
public class OpenOrderItem extends BaseData {
    private int orderId;
    private int productId;
    private int variantId;
    private String productType;
    private String price;
    private int quantity;
    /**
     * Key-from copied onto each item by OpenOrder.setKeyFrom.
     */
    private String ikeyfrom;

    public OpenOrderItem() {
    }

    /**
     * Builds a bare item with only product id and quantity; all other fields keep their defaults
     * of zero or null.
     */
    public OpenOrderItem(int productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    public String getPrice() {
        return this.price;
    }

    public String getProductType() {
        return this.productType;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setIkeyfrom(String ikeyfrom) {
        this.ikeyfrom = ikeyfrom;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setVariantId(int variantId) {
        this.variantId = variantId;
    }

    @Override
    public String toString() {
        // Labels the item as OrderItemVO and leaves variantId and ikeyfrom out of the output.
        return "OrderItemVO{orderId='" + this.orderId + '\'' + ", productId='" + this.productId + '\'' + ", productType='" + this.productType + '\'' + ", price='" + this.price + '\'' + ", quantity='" + this.quantity + '\'' + '}';
    }

    /**
     * Base items have no teacher; subclasses such as the lesson item override this.
     */
    public TeacherInOrder getTeacher() {
        return null;
    }

    public static class Deserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                JsonElement productType = json.getAsJsonObject().get("productType");
                // A missing or JSON-null productType resolves to the unknown item class. name()
                // gives "UNKNOWN", which matches none of the lowercase type names, so from falls
                // back to UNKNOWN anyway.
                return productType != null && !productType.isJsonNull() ? JsonHelper.fromJson(json, OpenOrderItemType.from(productType.getAsString()).getItemClass()) : JsonHelper.fromJson(json, OpenOrderItemType.from(OpenOrderItemType.UNKNOWN.name()).getItemClass());
            } catch (Throwable e) {
                return new UnkownOpenOrderItem();
            }
        }
    }

    public static class BaseOrderCourse extends IdName {
        private long startTime;
        private long endTime;
        private TeacherInOrder teacher;

        public BaseOrderCourse() {
        }

        public long getEndTime() {
            return this.endTime;
        }

        public long getStartTime() {
            return this.startTime;
        }

        public TeacherInOrder getTeacher() {
            return this.teacher;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTeacher(TeacherInOrder teacher) {
            this.teacher = teacher;
        }
    }
}
