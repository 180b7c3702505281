/*
 * Mirrors the statistics reply as nested static classes with getters only; the fields have no
 * setters, so they are set by reflective JSON parsing.
 */
package com.calnelor.store.data.model.orderDetails;

/**
 * Business summary of the store under data.response_data.business_summary. Counts are whole
 * numbers and amounts are text.
 */
public class ModelOrderStatistics {

    private String message;
    /**
     * Null when the reply lacks data; reaching business_summary means checking data, response_data
     * and business_summary in turn.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResponseDataBean response_data;

        public ResponseDataBean getResponse_data() {
            return response_data;
        }

        public static class ResponseDataBean {

            private BusinessSummaryBean business_summary;

            public BusinessSummaryBean getBusiness_summary() {
                return business_summary;
            }

            public static class BusinessSummaryBean {

                /**
                 * An absent count stays 0, so 0 can't tell a missing value from a real zero.
                 */
                private int products;
                private int orders;
                /**
                 * Amounts stay as the server's strings; parse them before comparing or adding, and
                 * expect null if a key is missing.
                 */
                private String order_amount;
                private String merchant_earning;
                private String store_earning;

                public int getProducts() {
                    return products;
                }

                public int getOrders() {
                    return orders;
                }

                public String getOrder_amount() {
                    return order_amount;
                }

                public String getMerchant_earning() {
                    return merchant_earning;
                }

                public String getStore_earning() {
                    return store_earning;
                }
            }
        }
    }
}
