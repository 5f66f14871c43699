/*
 * Getter-only holder filled by JSON parsing. Which fields are set depends on the response shape,
 * and the rest keep Java defaults (null, false, 0).
 */
package com.ji.box.bean;

/**
 * LeanCloud 对象（字段在 "serverData" 下）或活动开关的返回 {"openFlag":..,"url":..}
 */
public class NewLeanBean {
    private ServerData serverData;
    private boolean openFlag;
    private String url;

    public ServerData getServerData() {
        return serverData;
    }

    public boolean getOpenFlag() {
        return openFlag;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Nested object read from the serverData key; time is kept as the string received.
     */
    public static class ServerData {
        private int isshow;
        private String url;
        private String time;

        public int getIsshow() {
            return isshow;
        }

        public String getUrl() {
            return url;
        }

        public String getTime() {
            return time;
        }
    }
}
