/*
 * Gson-filled reply with a month and a forever goods entry under data, each null when absent. Both
 * entries share the fields of GoodsDTO and differ only by the JSON key they come from.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * The backend's goods list answer (Gson bean): a month and a forever entry, either may be absent.
 */
public class GoodsListRespBody {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private MonthDTO month;
        private ForeverDTO forever;

        public MonthDTO getMonth() {
            return month;
        }

        public ForeverDTO getForever() {
            return forever;
        }

        /** One goods entry; prices are numeric strings. */
        public static class GoodsDTO {
            /**
             * Stays 0 when the JSON omits it, being a primitive, while the string fields stay
             * null.
             */
            private int type;
            private String typeName;
            private String name;
            /**
             * Prices arrive as strings and must be parsed before any numeric use.
             */
            private String amount;
            private String originalPrice;

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }
        }

        public static class MonthDTO extends GoodsDTO {
        }

        public static class ForeverDTO extends GoodsDTO {
        }
    }
}
