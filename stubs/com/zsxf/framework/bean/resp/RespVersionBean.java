/** Stand-in for the com.zsxf framework version reply (the maker's library is not available): plain data bean. */
package com.zsxf.framework.bean.resp;

public class RespVersionBean {
    private String code;
    private String msg;
    private VersionInfo data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public VersionInfo getData() { return data; }
    public void setData(VersionInfo data) { this.data = data; }

    public static class VersionInfo {
        private String versionName;
        private String versionCode;
        private String downloadUrl;
        private String content;

        public String getVersionName() { return versionName; }
        public void setVersionName(String versionName) { this.versionName = versionName; }
        public String getVersionCode() { return versionCode; }
        public void setVersionCode(String versionCode) { this.versionCode = versionCode; }
        public String getDownloadUrl() { return downloadUrl; }
        public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
