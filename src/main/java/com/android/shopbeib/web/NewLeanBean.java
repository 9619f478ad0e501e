/*
 * Read-only holder: a nested ServerData pairs an int isshow flag with a URL. Nothing here assigns
 * these fields, so they keep their defaults until filled from outside.
 */
package com.android.shopbeib.web;

public class NewLeanBean {
    private ServerData serverData;

    public ServerData getServerData() {
        return serverData;
    }

    public static class ServerData {
        private int isshow;
        private String url;

        public int getIsshow() {
            return isshow;
        }

        public String getUrl() {
            return url;
        }
    }
}
