/*
 * Latest-version record from the remote config that can also travel in an Intent or Bundle as a
 * Parcelable. Its four fields are written and read in the same fixed order.
 */
package com.bralera.gov.feature.main.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最新版本信息 (remote config). versionSerial is compared with the app's version code;
 * versionCode names the downloaded apk.
 */
public class VersionInfo implements Parcelable {
    private Integer versionSerial;
    private String versionCode;
    private String versionName;
    private String downloadUrl;

    public VersionInfo() {
    }

    protected VersionInfo(Parcel in) {
        // readValue keeps a null versionSerial null instead of turning it into 0, matching
        // writeValue in writeToParcel.
        versionSerial = (Integer) in.readValue(Integer.class.getClassLoader());
        versionCode = in.readString();
        versionName = in.readString();
        downloadUrl = in.readString();
    }

    public Integer getVersionSerial() {
        return versionSerial;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * The order must match the Parcel constructor: serial, code, name, url. Changing one side
     * alone shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(versionSerial);
        dest.writeString(versionCode);
        dest.writeString(versionName);
        dest.writeString(downloadUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
