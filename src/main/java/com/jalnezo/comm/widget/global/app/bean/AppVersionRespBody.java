/*
 * Gson-filled reply holding the latest version name under data; data or versionName stays null
 * when the JSON omits it.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * The backend's latest-version answer (Gson bean).
 */
public class AppVersionRespBody {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String versionName;

        public String getVersionName() {
            return versionName;
        }
    }
}
