/** Stand-in for the com.zsxf framework feedback request (the maker's library is not available): plain data bean. */
package com.zsxf.framework.bean.req;

public class ReqFeedback {
    private String appId;
    private String token;
    private String content;
    private String contact;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
}
