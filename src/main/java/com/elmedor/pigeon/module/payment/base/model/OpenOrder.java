/*
 * Holds an open order as read from the server: order-level fields, pricing strings, contact links
 * and a list of typed order items. Most derived getters look only at the first item to decide
 * whether this is a lesson order, while the hours, lesson-id and gift checks walk every item.
 * setKeyFrom pushes the key-from value down onto each item. getFrogOrderType combines live-sale
 * state, order-source state and item type into one code.
 */
package com.elmedor.pigeon.module.payment.base.model;

import com.elmedor.android.common.extension.ListExtensions;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.common.model.BaseData;
import com.elmedor.pigeon.common.model.IdName;
import com.elmedor.pigeon.model.common.lesson.CourseType;
import com.elmedor.pigeon.module.payment.base.model.orderitem.LessonOpenOrderItem;
import com.elmedor.pigeon.module.payment.base.model.orderitem.OpenOrderItem;
import com.elmedor.pigeon.module.payment.base.model.orderitem.OpenOrderItemType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OpenOrder extends BaseData {
    public int id;
    public int userId;
    public String status;
    public long paidTime;
    public long createdTime;
    public long updatedTime;
    public long expiredTime;
    public boolean delivered;
    /**
     * Items are polymorphic: OpenOrderItem's deserializer picks each item's concrete class from
     * its productType, and the instanceof checks below depend on that choice.
     */
    public List<OpenOrderItem> items;

    private String subTitle;
    private String title;
    private String productName;
    private String productPrice;
    @Deprecated
    private String price;
    private String realPrice; // 使用这个真实支付价格
    private String tax;
    private String taxRate;
    private String h5PayForwardUrl; // h5 pay forward url returned by back end
    private String mentorTeacherWhatsappUrl; // whatsapp URL of product mentor teacher.
    private String phone; // phone number of the order page's contact card.
    private int rewardCoins; // 奖励蛙卡数
    private LiveSaleActivityInfo liveSaleActivityInfo;
    private String keyfrom;
    /**
     * 使用此字段判断是直播售卖产品
     */
    private boolean liveSale;

    /**
     * 课程类型
     *
     * @return 如果是Lesson，使用item里的课程类型，否则 UNKNOWN
     */
    public com.elmedor.pigeon.model.common.lesson.CourseType getCourseType() {
        // Only the first item decides the course type. A null or empty list, a non-lesson first
        // item, or a lesson item without lesson data all give UNKNOWN.
        if (this.items != null && !this.items.isEmpty() && this.items.get(0) instanceof LessonOpenOrderItem) {
            LessonOpenOrderItem.Lesson lesson = ((LessonOpenOrderItem) (this.items.get(0))).getLesson();
            return lesson == null ? com.elmedor.pigeon.model.common.lesson.CourseType.UNKNOWN : lesson.getCourseType();
        } else {
            return com.elmedor.pigeon.model.common.lesson.CourseType.UNKNOWN;
        }
    }

    /**
     * @return 课程小时数，商品数量
     */
    public int getCourseHours() {
        // Sums quantity across every item regardless of type; for example, quantities 2 and 3 give
        // 5. A null list gives 0.
        if (this.items == null) {
            return 0;
        } else {
            int hours = 0;
            for (OpenOrderItem item : items) {
                hours += item.getQuantity();
            }

            return hours;
        }
    }

    public int getFrogOrderType() {
        // Checks run in priority order and the first match wins: a live sale with a live-room id
        // above zero gives 1, then any order-source id above zero gives 5, then a belly first item
        // gives 2, then a keyfrom of "OrderListPage" gives 3, else 0. Both OrderSource values are
        // read through static calls, not from this order.
        if (isLiveSale() && OrderSource.getLiveRoomId() > 0) {
            return 1;
        } else if (OrderSource.getOrderSourceId() > 0) {
            return 5;
        } else if (OpenOrderItemType.fromOrder(this) == OpenOrderItemType.BELLY) {
            return 2;
        } else {
            return "OrderListPage".equals(keyfrom) ? 3 : 0;
        }
    }

    /**
     * 获取在{@link #items} 中指定类型的OpenOrderItem列表
     *
     * @param clz itemClass
     * @param <T> itemClass
     * @return list
     */
    public <T extends OpenOrderItem> List<T> getItems(Class<T> clz) {
        // Matches by exact class, so subclasses of clz are skipped. Returns null, not an empty
        // list, when items is null or empty, and returns an empty list when no item matches.
        ArrayList<T> result = null;
        if (!ListExtensions.isNullOrEmpty(this.items)) {
            result = new ArrayList(this.items.size());

            for (int i = 0; i < items.size(); ++i) {
                if (((OpenOrderItem) items.get(i)).getClass().equals(clz)) {
                    result.add(clz.cast(items.get(i)));
                }
            }
        }

        return result;
    }

    /**
     * 如果是Lesson Order，就是Lesson; 如果是其他商品，则返回 null
     *
     * @return lesson in order, otherwise null
     */
    public LessonOpenOrderItem.Lesson getLesson() {
        return this.getOrderLesson();
    }

    private LessonOpenOrderItem.Lesson getOrderLesson() {
        if (this.items != null && !this.items.isEmpty()) {
            OpenOrderItem firstItem = this.items.get(0);
            if (!(firstItem instanceof LessonOpenOrderItem)) {
                return null;
            } else {
                LessonOpenOrderItem lessonItem = (LessonOpenOrderItem) firstItem;
                return lessonItem.getLesson();
            }
        } else {
            return null;
        }
    }

    /**
     * Get lessonIds in this order
     *
     * @return LessonIds list, null if this order has no items
     */
    public Integer[] getLessonIds() {
        // Returns null for a null or empty item list. Returns an empty array when items exist but
        // none is a lesson with lesson data. OrderPaidBroadcaster ignores both cases.
        if (this.items != null && !this.items.isEmpty()) {
            ArrayList<Integer> lessonIds = new ArrayList(this.items.size());

            OpenOrderItem item;
            for (Iterator iterator = this.items.iterator(); iterator.hasNext(); ) {
                item = (OpenOrderItem) iterator.next();
                if (item instanceof LessonOpenOrderItem) {
                    LessonOpenOrderItem lessonOrderItem = (LessonOpenOrderItem) item;
                    IdName lesson = lessonOrderItem.getLesson();
                    if (lesson != null) {
                        lessonIds.add(lesson.getId());
                    }
                }
            }

            return lessonIds.toArray(new Integer[0]);
        } else {
            return null;
        }
    }

    /**
     * Stores the value on the order and copies it onto every current item. A list assigned to
     * items afterwards does not receive it, so call this after items are set.
     */
    public void setKeyFrom(String keyfrom) {
        this.keyfrom = keyfrom;

        if (this.items != null) {
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                OpenOrderItem item = (OpenOrderItem) iterator.next();
                item.setIkeyfrom(keyfrom);
            }
        }
    }

    public String getKeyfrom() {
        return keyfrom;
    }

    public String getTax() {
        return tax;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getH5PayForwardUrl() {
        return h5PayForwardUrl;
    }

    public int getRewardCoins() {
        return rewardCoins;
    }

    public LiveSaleActivityInfo getLiveSaleActivityInfo() {
        return liveSaleActivityInfo;
    }

    public boolean isLiveSaleActivityValid() {
        // Valid only while the expiry time is strictly later than TimeUtils.now(); a missing info
        // object counts as invalid.
        return liveSaleActivityInfo != null && liveSaleActivityInfo.getExpireTime() > TimeUtils.now();
    }

    public String getMentorTeacherWhatsappUrl() {
        return mentorTeacherWhatsappUrl;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isLessonItemsWithGift() {
        // Relies on getItems' exact-class match; its null result for an empty order is absorbed by
        // the null-or-empty check. Returns true as soon as any lesson item's lesson has a gift.
        List lessonItems = this.getItems(LessonOpenOrderItem.class);
        if (!ListExtensions.isNullOrEmpty(lessonItems)) {
            Iterator iterator = lessonItems.iterator();

            while (iterator.hasNext()) {
                LessonOpenOrderItem lessonItem = (LessonOpenOrderItem) iterator.next();
                if (lessonItem != null && lessonItem.getLesson() != null && lessonItem.getLesson().isWithGift()) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isLiveSale() {
        return liveSale;
    }
}
