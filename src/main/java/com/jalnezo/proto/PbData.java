package com.jalnezo.proto;

/** The app's account messages. */
public class PbData {

    /** The signed-in account. */
    public static class AccountInfo {
        private final String strUserId;

        public AccountInfo(String strUserId) {
            this.strUserId = strUserId;
        }

        /**
         * The user's id, which ApiClient sends as the User-Id request header.
         */
        public String getStrUserId() {
            return strUserId;
        }
    }
}
