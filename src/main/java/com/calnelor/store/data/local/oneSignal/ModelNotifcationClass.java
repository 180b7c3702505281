package com.calnelor.store.data.local.oneSignal;

/**
 * Push payload (OneSignal additionalData), parsed with Gson. notification_type is for example
 * ORDER_PLACED, ORDER_CANCELLED or ORDER_DELIVERED.
 */
public class ModelNotifcationClass {

    /**
     * Gson leaves an int field at 0 when its key is missing, so 0 can mean absent.
     */
    private int order_id;
    private String notification_type;
    private int order_number;

    public int getOrder_id() {
        return order_id;
    }

    public String getNotification_type() {
        return notification_type;
    }

    public int getOrder_number() {
        return order_number;
    }
}
