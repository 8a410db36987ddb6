/*
 * Holds one frame or sticker record as plain text fields, with no logic beyond storing and
 * returning values. StickerSelectActivity builds these from Firebase snapshots with
 * getValue(FrameItems.class), which creates the object through the no-arg constructor and fills it
 * by property name. The grid shows thumbnailUrl, and a click returns imageUrl to the caller.
 * Because the mapping matches database keys to the getter and setter names as spelled, renaming an
 * accessor changes which stored key it reads.
 */
package com.dorvavia.frameit.Datamodel;

public class FrameItems {

    private String imageUrl;
    private String thumbnailUrl;
    private String catageory;
    private String subCatageory;
    private String verticalPosition;
    /**
     * Dates and the creating user are kept as plain strings, and nothing in this class parses,
     * validates or orders them.
     */
    private String addedDate;
    private String createdUser;
    private String createdUserID;
    private String userEmail;

    /**
     * Stored as text like addedDate rather than as a number, so any ordering by it would be string
     * ordering.
     */
    private String serverTimestamp;

    /**
     * Required by Firebase's getValue(FrameItems.class), which instantiates the class this way
     * before filling its properties; removing it breaks loading in the sticker screen.
     */
    public FrameItems() {

    }

    /**
     * All ten parameters are Strings, so passing two of them in swapped order still compiles and
     * silently stores the values in the wrong fields.
     */
    public FrameItems(String imageUrl, String thumbnailUrl, String catageory, String subCatageory, String verticalPosition, String addedDate, String createdUser, String createdUserID, String userEmail, String serverTimestamp) {
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.catageory = catageory;
        this.subCatageory = subCatageory;
        this.verticalPosition = verticalPosition;
        this.addedDate = addedDate;
        this.createdUser = createdUser;
        this.createdUserID = createdUserID;
        this.userEmail = userEmail;
        this.serverTimestamp = serverTimestamp;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The sticker grid loads this URL for its 512x512 cells, while the click handler passes
     * imageUrl back as the result.
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getCatageory() {
        return catageory;
    }

    public void setCatageory(String catageory) {
        this.catageory = catageory;
    }

    public String getSubCatageory() {
        return subCatageory;
    }

    public void setSubCatageory(String subCatageory) {
        this.subCatageory = subCatageory;
    }

    public String getVerticalPosition() {
        return verticalPosition;
    }

    public void setVerticalPosition(String verticalPosition) {
        this.verticalPosition = verticalPosition;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public String getCreatedUserID() {
        return createdUserID;
    }

    public void setCreatedUserID(String createdUserID) {
        this.createdUserID = createdUserID;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getServerTimestamp() {
        return serverTimestamp;
    }

    public void setServerTimestamp(String serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }
}
