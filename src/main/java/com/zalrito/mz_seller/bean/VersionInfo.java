/*
 * Holds version update details that can pass through an Android Parcel. writeToParcel writes the
 * four Strings in a fixed order, and the constructor used by CREATOR reads them back in that same
 * order. It extends BaseRespose typed on itself, but only its own four fields go into the parcel.
 */
package com.zalrito.mz_seller.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrito.mz_seller.base.basebean.BaseRespose;

/*
 * 版本更新
 * */


public class VersionInfo extends BaseRespose<VersionInfo> implements Parcelable {

    /**
     * ClientVersions : 1.02
     * VersionsInfo : details1.02
     * IOSShow : 1
     * AndroidDownloadLink : download link of the apk
     */

    private String ClientVersions;
    private String VersionsInfo;
    private String IOSShow;
    private String AndroidDownloadLink;

    /**
     * Reads must follow the exact order of writeToParcel. Swapping two lines here would put each
     * value into the wrong field with no error raised.
     */
    protected VersionInfo(Parcel in) {
        ClientVersions = in.readString();
        VersionsInfo = in.readString();
        IOSShow = in.readString();
        AndroidDownloadLink = in.readString();
    }

    /**
     * The Android framework finds this field by its name CREATOR and its public static final form
     * when rebuilding a VersionInfo from a Parcel.
     */
    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            // newArray only allocates the array; its slots stay null until filled.
            return new VersionInfo[size];
        }
    };

    public String getClientVersions() {
        return ClientVersions;
    }

    public void setClientVersions(String ClientVersions) {
        this.ClientVersions = ClientVersions;
    }

    public String getVersionsInfo() {
        return VersionsInfo;
    }

    public void setVersionsInfo(String VersionsInfo) {
        this.VersionsInfo = VersionsInfo;
    }

    public String getIOSShow() {
        return IOSShow;
    }

    public void setIOSShow(String IOSShow) {
        this.IOSShow = IOSShow;
    }

    public String getAndroidDownloadLink() {
        return AndroidDownloadLink;
    }

    public void setAndroidDownloadLink(String AndroidDownloadLink) {
        this.AndroidDownloadLink = AndroidDownloadLink;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only Strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a write here and a read at the same position in the Parcel
        // constructor.
        dest.writeString(ClientVersions);
        dest.writeString(VersionsInfo);
        dest.writeString(IOSShow);
        dest.writeString(AndroidDownloadLink);
    }
}
