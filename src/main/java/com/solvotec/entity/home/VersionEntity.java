/*
 * Wraps a version-check response made of resultCode, resultMsg and resultData, where resultData
 * holds one VersionBean with the release fields. The two nested classes implement Android's
 * Parcelable so they can be passed between components. Each writes its fields to a Parcel and
 * rebuilds itself by reading them back in the same order, through a CREATOR that the framework
 * calls. The outer VersionEntity is not Parcelable, so only resultData or a VersionBean can go
 * into a Parcel.
 */
package com.solvotec.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionEntity {

    /**
     * resultCode : 1
     * resultMsg : null
     */

    private ResultDataBean resultData;
    private String resultCode;
    /**
     * Typed Object, so it holds whatever value arrives; it is null in the sample.
     */
    private Object resultMsg;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public Object getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(Object resultMsg) {
        this.resultMsg = resultMsg;
    }

    public static class ResultDataBean implements Parcelable {

        private VersionBean version;

        public VersionBean getVersion() {
            return version;
        }

        public void setVersion(VersionBean version) {
            this.version = version;
        }

        public static class VersionBean implements Parcelable {
            /**
             * updateModel : 1
             * validStatus : 1
             * platfrom : 2
             * releaseDate : 2021-01-29
             * createDate : 1611906072000
             * title : 测试更新功能
             * version : 1.3.0.14
             * message : 测试更新
             * id : 8e785d6183d342e785b704eb291dd857
             */

            private String downloadUrl;
            private String updateModel;
            private String validStatus;
            /**
             * The field keeps the spelling platfrom, so its accessors are getPlatfrom and
             * setPlatfrom, and any key matched by name must use that spelling.
             */
            private String platfrom;
            private String releaseDate;
            /**
             * A long, because a millisecond count such as the sample 1627087418000 is beyond int
             * range.
             */
            private long createDate;
            private String title;
            private String version;
            private String message;
            private String id;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getUpdateModel() {
                return updateModel;
            }

            public void setUpdateModel(String updateModel) {
                this.updateModel = updateModel;
            }

            public String getValidStatus() {
                return validStatus;
            }

            public void setValidStatus(String validStatus) {
                this.validStatus = validStatus;
            }

            public String getPlatfrom() {
                return platfrom;
            }

            public void setPlatfrom(String platfrom) {
                this.platfrom = platfrom;
            }

            public String getReleaseDate() {
                return releaseDate;
            }

            public void setReleaseDate(String releaseDate) {
                this.releaseDate = releaseDate;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.downloadUrl);
                dest.writeString(this.updateModel);
                dest.writeString(this.validStatus);
                dest.writeString(this.platfrom);
                dest.writeString(this.releaseDate);
                // Written with writeLong and read with readLong. Pairing either with an int call
                // would misalign every read after it.
                dest.writeLong(this.createDate);
                dest.writeString(this.title);
                dest.writeString(this.version);
                dest.writeString(this.message);
                dest.writeString(this.id);
            }

            /**
             * Fills an existing instance in place, mirroring the protected constructor. Parcelable
             * does not declare this method, so the framework rebuilds instances through CREATOR
             * and the constructor instead.
             */
            public void readFromParcel(Parcel source) {
                this.downloadUrl = source.readString();
                this.updateModel = source.readString();
                this.validStatus = source.readString();
                this.platfrom = source.readString();
                this.releaseDate = source.readString();
                this.createDate = source.readLong();
                this.title = source.readString();
                this.version = source.readString();
                this.message = source.readString();
                this.id = source.readString();
            }

            /**
             * The framework finds this public static field by name to rebuild instances.
             * createFromParcel delegates to the protected constructor, and newArray only allocates
             * an array of nulls.
             */
            public static final Parcelable.Creator<VersionBean> CREATOR = new Parcelable.Creator<VersionBean>() {
                @Override
                public VersionBean createFromParcel(Parcel source) {
                    return new VersionBean(source);
                }

                @Override
                public VersionBean[] newArray(int size) {
                    return new VersionBean[size];
                }
            };

            public VersionBean() {
            }

            protected VersionBean(Parcel in) {
                this.downloadUrl = in.readString();
                this.updateModel = in.readString();
                this.validStatus = in.readString();
                this.platfrom = in.readString();
                this.releaseDate = in.readString();
                this.createDate = in.readLong();
                this.title = in.readString();
                this.version = in.readString();
                this.message = in.readString();
                this.id = in.readString();
            }

            @Override
            public int describeContents() {
                // Returning 0 declares that the flattened form contains no file descriptors.
                return 0;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the nested VersionBean together with its class name. A null version is
            // written as a null marker and is read back as null.
            dest.writeParcelable(this.version, flags);
        }

        public void readFromParcel(Parcel source) {
            // The VersionBean class loader lets the Parcel resolve the class name written by
            // writeToParcel. This method and the protected constructor must each read exactly this
            // one value.
            this.version = source.readParcelable(VersionBean.class.getClassLoader());
        }

        public ResultDataBean() {
        }

        protected ResultDataBean(Parcel in) {
            this.version = in.readParcelable(VersionBean.class.getClassLoader());
        }

        /**
         * Needed so that a ResultDataBean can be unparceled, including when it is nested inside
         * another Parcelable. It follows the same pattern as VersionBean.CREATOR.
         */
        public static final Parcelable.Creator<ResultDataBean> CREATOR = new Parcelable.Creator<ResultDataBean>() {
            @Override
            public ResultDataBean createFromParcel(Parcel source) {
                return new ResultDataBean(source);
            }

            @Override
            public ResultDataBean[] newArray(int size) {
                return new ResultDataBean[size];
            }
        };
    }
}
