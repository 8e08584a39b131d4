/** Stand-in for the com.zsxf framework ad material item (the maker's library is not available): plain data bean. */
package com.zsxf.framework.bean;

public class AdMaterialBean {
    private String coverImage;
    private String title;
    private String views;

    public String getCoverImage() { return coverImage; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getViews() { return views; }
    public void setViews(String views) { this.views = views; }
}
