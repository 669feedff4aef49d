/*
 * Holds a user's profile as a response object: this NetResultBase subclass carries one DataBean,
 * which keeps flat profile fields and nests four small holders for education, job, location and
 * hometown. Location and hometown each split into a city holder and a province holder, and the
 * city holders keep a p_code next to their own code. Every member is a private field with a plain
 * getter and setter, so nothing is validated, defaulted or derived, and no call order matters.
 * Unset object fields stay null, unset numbers stay 0 and unset booleans stay false.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

public class UserDataBean extends NetResultBase {

    /**
     * Null until setData is called, and getData never creates it, so callers must check for null
     * before reading any profile field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Profile payload. Its numeric fields default to 0 and its booleans to false, so a missing
     * value cannot be told apart from a real zero or false.
     */
    public static class DataBean {

        private String aid;
        private String avatar_url;
        /**
         * Kept as a bare int rather than a date type, so any conversion to a calendar date is left
         * to the caller.
         */
        private int birthday;
        private int country_code;
        private int ct;
        private EduBean edu;
        private HometownBean hometown;
        /**
         * Typed as Object, so whatever value is set is kept as is; callers must check its runtime
         * type before casting it.
         */
        private Object interest_list;
        private JobBean job;
        private int level;
        private LocationBean location;
        /**
         * mid and phone_number are the only long fields in DataBean, so they are the only ones
         * that can hold values past the int range, such as 3000000000.
         */
        private long mid;
        private String nick;
        /**
         * Stored as a number, so a leading zero in the source value cannot survive, and any phone
         * formatting is left to the display code.
         */
        private long phone_number;
        private int pj;
        private int sex;
        /**
         * show_birthday and show_sex only record flags; getBirthday and getSex return their values
         * whatever these flags say, so any hiding must happen in the caller.
         */
        private boolean show_birthday;
        private boolean show_sex;
        private String signature;

        public String getAid() {
            return aid;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public int getBirthday() {
            return birthday;
        }

        public int getCountry_code() {
            return country_code;
        }

        public int getCt() {
            return ct;
        }

        public EduBean getEdu() {
            return edu;
        }

        public HometownBean getHometown() {
            return hometown;
        }

        public Object getInterest_list() {
            return interest_list;
        }

        public JobBean getJob() {
            return job;
        }

        public int getLevel() {
            return level;
        }

        public LocationBean getLocation() {
            return location;
        }

        public long getMid() {
            return mid;
        }

        public String getNick() {
            return nick;
        }

        public long getPhone_number() {
            return phone_number;
        }

        public int getPj() {
            return pj;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public boolean isShow_birthday() {
            return show_birthday;
        }

        public boolean isShow_sex() {
            return show_sex;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public void setCountry_code(int country_code) {
            this.country_code = country_code;
        }

        public void setCt(int ct) {
            this.ct = ct;
        }

        public void setEdu(EduBean edu) {
            this.edu = edu;
        }

        public void setHometown(HometownBean hometown) {
            this.hometown = hometown;
        }

        public void setInterest_list(Object interest_list) {
            this.interest_list = interest_list;
        }

        public void setJob(JobBean job) {
            this.job = job;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public void setMid(long mid) {
            this.mid = mid;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPhone_number(long phone_number) {
            this.phone_number = phone_number;
        }

        public void setPj(int pj) {
            this.pj = pj;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setShow_birthday(boolean show_birthday) {
            this.show_birthday = show_birthday;
        }

        public void setShow_sex(boolean show_sex) {
            this.show_sex = show_sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * Education entry holding just an id and a name.
         */
        public static class EduBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Job entry; desc is a free-text field kept beside name and id, with no link between them
         * checked here.
         */
        public static class JobBean {

            private String desc;
            private int id;
            private String name;

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Location built from its own CityBeanX and ProvinceBeanX types. These match
         * HometownBean's CityBean and ProvinceBean field for field but are separate classes, so a
         * value cannot be assigned across the two without copying each field.
         */
        public static class LocationBean {

            private CityBeanX city;
            private ProvinceBeanX province;

            public CityBeanX getCity() {
                return city;
            }

            public ProvinceBeanX getProvince() {
                return province;
            }

            public void setCity(CityBeanX city) {
                this.city = city;
            }

            public void setProvince(ProvinceBeanX province) {
                this.province = province;
            }

            /**
             * p_code is a separate int next to code; nothing here compares it with the sibling
             * province's code, so a mismatch is kept exactly as set.
             */
            public static class CityBeanX {

                private int code;
                private String name;
                private int p_code;

                public int getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public int getP_code() {
                    return p_code;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setP_code(int p_code) {
                    this.p_code = p_code;
                }
            }

            /**
             * Province holder with only code and name, no p_code.
             */
            public static class ProvinceBeanX {

                private int code;
                private String name;

                public int getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * Hometown, with the same city and province shape as LocationBean but its own nested
         * types.
         */
        public static class HometownBean {

            private CityBean city;
            private ProvinceBean province;

            public CityBean getCity() {
                return city;
            }

            public ProvinceBean getProvince() {
                return province;
            }

            public void setCity(CityBean city) {
                this.city = city;
            }

            public void setProvince(ProvinceBean province) {
                this.province = province;
            }

            /**
             * Same three fields as LocationBean.CityBeanX, but a separate class, so a change made
             * to one is not seen in the other.
             */
            public static class CityBean {

                private int code;
                private String name;
                private int p_code;

                public int getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public int getP_code() {
                    return p_code;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setP_code(int p_code) {
                    this.p_code = p_code;
                }
            }

            /**
             * Holds only code and name, matching LocationBean.ProvinceBeanX.
             */
            public static class ProvinceBean {

                private int code;
                private String name;

                public int getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
