package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * The backend's wooden-fish ranking answer (Gson bean): code 0 is success, msg the server's text.
 */
public class MuYuRankingResp {
    /**
     * Boxed, so an absent key reads as null rather than 0. Check for null before unboxing.
     */
    private Integer code;
    private String msg;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    /** The ranking period (ms), its top entries and the signed-in user's own standing. */
    public static class DataDTO {
        /**
         * Null when the answer has no ranking key.
         */
        private List<RankingDTO> ranking;
        private Integer topNum;
        private Long startTime;
        private Long endTime;
        private SelfDTO self;

        public List<RankingDTO> getRanking() {
            return ranking;
        }

        public Integer getTopNum() {
            return topNum;
        }

        public Long getStartTime() {
            return startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public SelfDTO getSelf() {
            return self;
        }

        public static class RankingDTO {
            private String userId;
            private String nick;
            private String headUrl;
            /**
             * Boxed like the other counts, so it may be null.
             */
            private Integer gongdeCount;

            public String getUserId() {
                return userId;
            }

            public String getNick() {
                return nick;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public Integer getGongdeCount() {
                return gongdeCount;
            }
        }

        /** The user's donated total and place in the ranking (0: not ranked). */
        public static class SelfDTO {
            /**
             * May be null when the key is absent. Unboxing it then throws.
             */
            private Integer gongdeDonate;
            private Integer dimNum;

            public Integer getGongdeDonate() {
                return gongdeDonate;
            }

            public Integer getDimNum() {
                return dimNum;
            }
        }
    }
}
