/** Stand-in for the com.zsxf framework ad parameter bean (the maker's library is not available): plain data bean. */
package com.zsxf.framework.ad;

public class ReqAdParamBean {
    private String adType;
    private String adPlatform;
    private String adAppId;
    private String adKey;
    private String remark;
    private String adCodeId;
    private String adPosition;
    private String adSetting;
    private boolean downloadPopup;
    private boolean reqPermission;

    public String getAdType() { return adType; }
    public void setAdType(String adType) { this.adType = adType; }
    public String getAdPlatform() { return adPlatform; }
    public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
    public String getAdAppId() { return adAppId; }
    public void setAdAppId(String adAppId) { this.adAppId = adAppId; }
    public String getAdKey() { return adKey; }
    public void setAdKey(String adKey) { this.adKey = adKey; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getAdCodeId() { return adCodeId; }
    public void setAdCodeId(String adCodeId) { this.adCodeId = adCodeId; }
    public String getAdPosition() { return adPosition; }
    public void setAdPosition(String adPosition) { this.adPosition = adPosition; }
    public String getAdSetting() { return adSetting; }
    public void setAdSetting(String adSetting) { this.adSetting = adSetting; }
    public boolean isDownloadPopup() { return downloadPopup; }
    public void setDownloadPopup(boolean downloadPopup) { this.downloadPopup = downloadPopup; }
    public boolean isReqPermission() { return reqPermission; }
    public void setReqPermission(boolean reqPermission) { this.reqPermission = reqPermission; }
}
