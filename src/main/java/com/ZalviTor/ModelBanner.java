/*
 * Holds a banner's id, image and link URL as strings. Each starts empty, and the setters store
 * values unchecked.
 */
package com.ZalviTor;

public class ModelBanner {
    private String id = "";
    private String banner_image = "";
    private String bannerUrl = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
