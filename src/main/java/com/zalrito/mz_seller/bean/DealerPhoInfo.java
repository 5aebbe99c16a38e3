/*
 * Holds one file entry (an id, a URL, a sort number, a description, a creation time and a status)
 * as a plain mutable bean.
 */
package com.zalrito.mz_seller.bean;

public class DealerPhoInfo {

    private int fileId;
    private String fileUrl;
    /**
     * fileSort is only stored; nothing here compares or orders entries by it.
     */
    private int fileSort;
    private String fileDesc;
    /**
     * createTime is a long, unlike the string times in the sibling beans, so it holds values past
     * the int range; its unit is not set here.
     */
    private long createTime;
    private int fileStatus;

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getFileSort() {
        return fileSort;
    }

    public void setFileSort(int fileSort) {
        this.fileSort = fileSort;
    }

    public String getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }
}
