/*
 * Carries the data for an app update check: an Android download link, a version number and the
 * update text. Each is a plain String that its getter and setter pass through unchanged.
 */
package com.galritor.driver.view.entity;

public class AppVersionEntity {
    /**
     * androidDownloadLink has no field note, and nothing here checks or parses it; the getter
     * returns whatever link was last set.
     */
    private String androidDownloadLink;

    /**
     * 更新版本号
     */
    private String versionNumber;

    /**
     * 更新内容
     */
    private String androidUpdateContent;

    public String getAndroidDownloadLink() {
        return androidDownloadLink;
    }

    public void setAndroidDownloadLink(String androidDownloadLink) {
        this.androidDownloadLink = androidDownloadLink;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getAndroidUpdateContent() {
        return androidUpdateContent;
    }

    public void setAndroidUpdateContent(String androidUpdateContent) {
        this.androidUpdateContent = androidUpdateContent;
    }
}
