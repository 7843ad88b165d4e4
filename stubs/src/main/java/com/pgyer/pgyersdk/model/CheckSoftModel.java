// Stand-in for the Pgyer SDK 3.x (com.pgyer.pgyersdk): the latest build the update service knows of.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
    private final int buildBuildVersion;
    private final String buildUpdateDescription;
    private final String downloadURL;

    public CheckSoftModel(int buildBuildVersion, String buildUpdateDescription, String downloadURL) {
        this.buildBuildVersion = buildBuildVersion;
        this.buildUpdateDescription = buildUpdateDescription;
        this.downloadURL = downloadURL;
    }

    public int getBuildBuildVersion() {
        return buildBuildVersion;
    }

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
