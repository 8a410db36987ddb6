/*
 * Describes one home-screen category entry: an image, a category name with its description, and a
 * filterKey/filterValue pair, all as plain strings. It has no behaviour beyond getters and
 * setters. The empty constructor lets a reflective mapper such as Firebase's create it and then
 * set each property by name.
 */
package com.dorvavia.frameit.Datamodel;

public class HomeItem {

    private String imageUrl;
    private String catageory;
    private String catageoryDescription;
    /**
     * filterKey and filterValue are separate plain strings, and nothing here checks that they are
     * set together or that the key names a real field.
     */
    private String filterKey;
    private String filterValue;

    /**
     * Keep this no-arg constructor for reflective creation; the object starts with every field
     * null.
     */
    public HomeItem() {

    }

    public HomeItem(String imageUrl, String catageory, String catageoryDescription, String filterKey, String filterValue) {
        this.imageUrl = imageUrl;
        this.catageory = catageory;
        this.catageoryDescription = catageoryDescription;
        this.filterKey = filterKey;
        this.filterValue = filterValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCatageory() {
        return catageory;
    }

    public void setCatageory(String catageory) {
        this.catageory = catageory;
    }

    public String getCatageoryDescription() {
        return catageoryDescription;
    }

    public void setCatageoryDescription(String catageoryDescription) {
        this.catageoryDescription = catageoryDescription;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }
}
