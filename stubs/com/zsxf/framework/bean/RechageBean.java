/** Stand-in for the com.zsxf framework recharge product (the maker's library is not available): plain data bean. */
package com.zsxf.framework.bean;

public class RechageBean {
    private String id;
    private String name;
    private String price;
    private String salePrice;
    private String tags;
    private String description;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getSalePrice() { return salePrice; }
    public void setSalePrice(String salePrice) { this.salePrice = salePrice; }
    public String getTags() { return tags; }
    public void setTags(String tags) { this.tags = tags; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
