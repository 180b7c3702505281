/*
 * Mirrors a product page as data.items[], each item with its variants under sub_items; the nested
 * static classes have getters only, so reflection fills every field from the matching JSON key.
 */
package com.calnelor.store.data.model.response;

import java.util.List;

/**
 * One page of products. Field names are the JSON keys; the availability flags are JSON booleans.
 */
public class GetProductsResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the key is absent; check it before iterating.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            /**
             * An absent product_id reads as 0.
             */
            private int product_id;
            private String product_name;
            private String product_description;
            private String product_cover_image;
            private String currency;
            /**
             * Item-level availability; each variant has its own flag, and an absent key reads as
             * false.
             */
            private boolean product_availability;
            /**
             * May be null if the item sends no sub_items.
             */
            private List<SubItemsBean> sub_items;

            public int getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_description() {
                return product_description;
            }

            public String getProduct_cover_image() {
                return product_cover_image;
            }

            public String getCurrency() {
                return currency;
            }

            /**
             * Named isProduct_availability in JavaBean style for a boolean.
             */
            public boolean isProduct_availability() {
                return product_availability;
            }

            public List<SubItemsBean> getSub_items() {
                return sub_items;
            }

            /**
             * One variant of the product, with its own price, stock and availability.
             */
            public static class SubItemsBean {

                private int product_variant_id;
                private String name;
                /**
                 * Only the item carries currency; a variant's product_price is plain text with no
                 * unit of its own.
                 */
                private String product_price;
                /**
                 * An absent key reads as 0, indistinguishable from zero stock.
                 */
                private int stock_quantity;
                private boolean product_availability;

                public int getProduct_variant_id() {
                    return product_variant_id;
                }

                public String getName() {
                    return name;
                }

                public String getProduct_price() {
                    return product_price;
                }

                public int getStock_quantity() {
                    return stock_quantity;
                }

                public boolean isProduct_availability() {
                    return product_availability;
                }
            }
        }
    }
}
