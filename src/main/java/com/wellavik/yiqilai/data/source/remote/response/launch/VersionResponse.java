/*
 * Update-check result: the newest version name, where to download it, the release notes and
 * whether the update is mandatory.
 */
package com.wellavik.yiqilai.data.source.remote.response.launch;

import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 最新版本：lastestVersion 版本名，downloadUrl 安装包地址，memo 更新说明，force 是否强制更新。
 */
public class VersionResponse extends Status {

    private String lastestVersion;
    private String downloadUrl;
    private String memo;
    /**
     * Primitive boolean, so a reply without the flag reads as false, meaning an optional update.
     */
    private boolean force;

    public String getLastestVersion() {
        return lastestVersion;
    }

    public void setLastestVersion(String lastestVersion) {
        this.lastestVersion = lastestVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean getForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public VersionResponse() {
    }

    /**
     * Lets a caller build a result locally without a server reply. code and msg then stay null.
     */
    public VersionResponse(String lastestVersion, String downloadUrl, String memo, boolean force) {
        this.lastestVersion = lastestVersion;
        this.downloadUrl = downloadUrl;
        this.memo = memo;
        this.force = force;
    }
}
