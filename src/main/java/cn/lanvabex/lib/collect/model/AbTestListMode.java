/*
 * Models the server's A/B test list answer and lets it travel through Android Parcels. The top
 * object carries a DataBean and a message, and the DataBean carries the experiment list and a
 * ReportAbMap of named string lists. Each Parcelable writes its fields in a fixed order, and its
 * protected Parcel constructor reads them back in the same order. The static CREATOR is what the
 * framework uses to rebuild single instances and arrays. ReportAbMap is not Parcelable, so it
 * travels by Java serialization inside the DataBean's parcel.
 */
package cn.lanvabex.lib.collect.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The services check the ret value from BaseResponseModel for 1 before they use data. Only data
 * and msg are written to the parcel here, so fields of the base class do not come across.
 */
public class AbTestListMode extends BaseResponseModel implements Parcelable {

    private DataBean data;

    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AbTestListMode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // data is written together with its class name, so the reader can find DataBean's CREATOR.
        // A null data is written as a null marker and is read back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.msg);
    }

    protected AbTestListMode(Parcel in) {
        // Reads in the same order as writeToParcel: the DataBean first, then the message.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.msg = in.readString();
    }

    public static final Creator<AbTestListMode> CREATOR = new Creator<AbTestListMode>() {
        @Override
        public AbTestListMode createFromParcel(Parcel source) {
            return new AbTestListMode(source);
        }

        @Override
        public AbTestListMode[] newArray(int size) {
            return new AbTestListMode[size];
        }
    };

    public static class DataBean implements Parcelable {
        private List<ExpsBean> exps;
        private ReportAbMap report_ab_test_name_map;

        /**
         * When no list was set, the first call creates an empty one and keeps it. Callers
         * therefore never get null, and any items they add stay in this bean.
         */
        public List<ExpsBean> getExps() {
            if (exps == null) {
                exps = new ArrayList<>();
            }
            return exps;
        }

        public ReportAbMap getReport_ab_test_name_map() {
            return report_ab_test_name_map;
        }

        public void setExps(List<ExpsBean> exps) {
            this.exps = exps;
        }

        public void setReport_ab_test_name_map(ReportAbMap report_ab_test_name_map) {
            this.report_ab_test_name_map = report_ab_test_name_map;
        }

        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null list is written as a length of -1. createTypedArrayList then returns null,
            // and getExps replaces that with an empty list.
            dest.writeTypedList(this.exps);
            // Java serialization copies the whole ReportAbMap, so every list placed in it must
            // itself be Serializable or the write throws.
            dest.writeSerializable(this.report_ab_test_name_map);
        }

        protected DataBean(Parcel in) {
            this.exps = in.createTypedArrayList(ExpsBean.CREATOR);
            this.report_ab_test_name_map = (ReportAbMap) in.readSerializable();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Holds one experiment: a version string, a name, a free-form config string and two flags.
         * RequestAbTestListService matches entries by name, version and the publish flag.
         */
        public static class ExpsBean implements Parcelable {
            private String version;
            private String expName;
            private String config;
            private boolean isPublish;

            private boolean hideSubTab;

            public String getConfig() {
                return config;
            }

            public String getExpName() {
                return expName;
            }

            public boolean getIsPublish() {
                return isPublish;
            }

            public String getVersion() {
                return version;
            }

            public boolean isHideSubTab() {
                return hideSubTab;
            }

            public void setConfig(String config) {
                this.config = config;
            }

            public void setExpName(String expName) {
                this.expName = expName;
            }

            public void setHideSubTab(boolean hideSubTab) {
                this.hideSubTab = hideSubTab;
            }

            public void setIsPublish(boolean isPublish) {
                this.isPublish = isPublish;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            /**
             * hideSubTab is left out of this text.
             */
            @Override
            public String toString() {
                return "ExpsBean{" +
                        "version='" + version + '\'' +
                        ", expName='" + expName + '\'' +
                        ", config='" + config + '\'' +
                        ", isPublish=" + isPublish +
                        '}';
            }

            public ExpsBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.version);
                dest.writeString(this.expName);
                dest.writeString(this.config);
                // Each flag is sent as one byte, 1 for true and 0 for false. Reading treats any
                // non-zero byte as true.
                dest.writeByte(this.isPublish ? (byte) 1 : (byte) 0);
                dest.writeByte(this.hideSubTab ? (byte) 1 : (byte) 0);
            }

            /**
             * Field order must match writeToParcel: version, expName, config, then the publish
             * and hide-sub-tab bytes.
             */
            protected ExpsBean(Parcel in) {
                this.version = in.readString();
                this.expName = in.readString();
                this.config = in.readString();
                this.isPublish = in.readByte() != 0;
                this.hideSubTab = in.readByte() != 0;
            }

            public static final Creator<ExpsBean> CREATOR = new Creator<ExpsBean>() {
                @Override
                public ExpsBean createFromParcel(Parcel source) {
                    return new ExpsBean(source);
                }

                @Override
                public ExpsBean[] newArray(int size) {
                    return new ExpsBean[size];
                }
            };
        }
    }

    /**
     * Holds six lists of strings, each null until it is set, and the getters return that null
     * rather than an empty list. The map travels inside DataBean's parcel by Java serialization.
     */
    public static class ReportAbMap implements Serializable {
        private List<String> kxk_abtest_level1;
        private List<String> kxk_abtest_level2;
        private List<String> kxk_abtest_level3;
        private List<String> kxk_abtest_level4;
        private List<String> kxk_abtest_level5;
        private List<String> kxk_rule_test;

        public List<String> getKxk_abtest_level1() {
            return kxk_abtest_level1;
        }

        public List<String> getKxk_abtest_level2() {
            return kxk_abtest_level2;
        }

        public List<String> getKxk_abtest_level3() {
            return kxk_abtest_level3;
        }

        public List<String> getKxk_abtest_level4() {
            return kxk_abtest_level4;
        }

        public List<String> getKxk_abtest_level5() {
            return kxk_abtest_level5;
        }

        public List<String> getKxk_rule_test() {
            return kxk_rule_test;
        }

        public void setKxk_abtest_level1(List<String> kxk_abtest_level1) {
            this.kxk_abtest_level1 = kxk_abtest_level1;
        }

        public void setKxk_abtest_level2(List<String> kxk_abtest_level2) {
            this.kxk_abtest_level2 = kxk_abtest_level2;
        }

        public void setKxk_abtest_level3(List<String> kxk_abtest_level3) {
            this.kxk_abtest_level3 = kxk_abtest_level3;
        }

        public void setKxk_abtest_level4(List<String> kxk_abtest_level4) {
            this.kxk_abtest_level4 = kxk_abtest_level4;
        }

        public void setKxk_abtest_level5(List<String> kxk_abtest_level5) {
            this.kxk_abtest_level5 = kxk_abtest_level5;
        }

        public void setKxk_rule_test(List<String> kxk_rule_test) {
            this.kxk_rule_test = kxk_rule_test;
        }
    }
}
