/** Stand-in for the com.zsxf framework collection episodes request (the maker's library is not available): plain data bean. */
package com.zsxf.framework.bean.req;

public class ReqVideoExtBean {
    private String appId;
    private String videoId;
    private int orderBy;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public int getOrderBy() { return orderBy; }
    public void setOrderBy(int orderBy) { this.orderBy = orderBy; }
}
