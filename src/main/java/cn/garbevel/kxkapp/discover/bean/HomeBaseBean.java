/*
 * Holds a nested tree of plain value objects for one result. A top-level wrapper holds a data node
 * and a msg string. The data node owns wallet, new-user, notification, treasure-box and watch-task
 * sections, and each task section owns a task whose award map holds two award entries. No method
 * computes anything: every getter returns its field as stored and every setter overwrites it.
 * Whoever fills the tree decides its content, and every reader must cope with parts left null,
 * false or zero.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

import java.util.List;

/**
 * Extends NetResultBase, so whatever that base declares travels with every instance. This class
 * adds only data and msg, and setting either replaces the previous reference outright.
 */
public class HomeBaseBean extends NetResultBase {

    /**
     * Null until setData is called with a value. getData then returns that same instance, not a
     * copy, so a change made through it is seen by every holder of this object.
     */
    private DataBean data;
    /**
     * Declared without private, unlike data, so classes in the same package can read or assign it
     * directly and bypass getMsg and setMsg.
     */
    String msg;


    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Accepts null, which detaches the whole data tree from this wrapper; later getData calls then
     * return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups five sections and one int value, and nothing links them, so setting one section
     * leaves the others as they were. A newly built instance has all five references null and
     * barrage_switch at 0.
     */
    public static class DataBean {

        private AccountWalletBean account_wallet;
        /**
         * Kept as an int rather than a boolean, so any int is accepted and stored. A reader that
         * treats it as on or off must decide for itself how values other than 0 and 1 are read.
         */
        private int barrage_switch;
        private NewUserBean new_user;
        private NotifyBean notification;
        private TreasureBoxBean treasure_box;
        private WatchTaskBean watch_task;

        /**
         * Returns null when the section was never set. Chained reads such as
         * getData().getAccount_wallet().getIngot_coin() need a null check at each step, and the
         * same holds for the other five section getters.
         */
        public AccountWalletBean getAccount_wallet() {
            return account_wallet;
        }

        public int getBarrage_switch() {
            return barrage_switch;
        }

        public NewUserBean getNew_user() {
            return new_user;
        }

        public NotifyBean getNotification() {
            return notification;
        }

        public TreasureBoxBean getTreasure_box() {
            return treasure_box;
        }

        public WatchTaskBean getWatch_task() {
            return watch_task;
        }

        public void setAccount_wallet(AccountWalletBean account_wallet) {
            this.account_wallet = account_wallet;
        }

        public void setBarrage_switch(int barrage_switch) {
            this.barrage_switch = barrage_switch;
        }

        public void setNew_user(NewUserBean new_user) {
            this.new_user = new_user;
        }

        public void setNotification(NotifyBean notification) {
            this.notification = notification;
        }

        public void setTreasure_box(TreasureBoxBean treasure_box) {
            this.treasure_box = treasure_box;
        }

        public void setWatch_task(WatchTaskBean watch_task) {
            this.watch_task = watch_task;
        }


        /**
         * Nine independent int fields, all 0 until set. The class pairs no field with another, so
         * card_punch_task_finish_times may exceed card_punch_task_need_times, for example 4
         * against 3, without any complaint here.
         */
        public static class NotifyBean {
            private int card_punch_task_finish_times;
            private int card_punch_task_need_times;
            private int day_task_finish_times;
            /**
             * Held as an int, while task ids elsewhere in this tree are Strings, so the two kinds
             * of id cannot be compared directly.
             */
            private int ingot_withdraw_id;
            /**
             * A stored 0 cannot be told apart from a field that was never set, since 0 is also the
             * int default.
             */
            private int ingot_withdraw_max;
            private int packet_withdraw_id;
            private int packet_withdraw_max;
            private int withdraw_certificate_ingot;
            private int withdraw_certificate_packet;

            public int getCard_punch_task_finish_times() {
                return card_punch_task_finish_times;
            }

            public int getCard_punch_task_need_times() {
                return card_punch_task_need_times;
            }

            public int getDay_task_finish_times() {
                return day_task_finish_times;
            }

            public int getIngot_withdraw_id() {
                return ingot_withdraw_id;
            }

            public int getIngot_withdraw_max() {
                return ingot_withdraw_max;
            }

            public int getPacket_withdraw_id() {
                return packet_withdraw_id;
            }

            public int getPacket_withdraw_max() {
                return packet_withdraw_max;
            }

            public int getWithdraw_certificate_ingot() {
                return withdraw_certificate_ingot;
            }

            public int getWithdraw_certificate_packet() {
                return withdraw_certificate_packet;
            }

            public void setCard_punch_task_finish_times(int card_punch_task_finish_times) {
                this.card_punch_task_finish_times = card_punch_task_finish_times;
            }

            public void setCard_punch_task_need_times(int card_punch_task_need_times) {
                this.card_punch_task_need_times = card_punch_task_need_times;
            }

            public void setDay_task_finish_times(int day_task_finish_times) {
                this.day_task_finish_times = day_task_finish_times;
            }

            public void setIngot_withdraw_id(int ingot_withdraw_id) {
                this.ingot_withdraw_id = ingot_withdraw_id;
            }

            public void setIngot_withdraw_max(int ingot_withdraw_max) {
                this.ingot_withdraw_max = ingot_withdraw_max;
            }

            public void setPacket_withdraw_id(int packet_withdraw_id) {
                this.packet_withdraw_id = packet_withdraw_id;
            }

            public void setPacket_withdraw_max(int packet_withdraw_max) {
                this.packet_withdraw_max = packet_withdraw_max;
            }

            public void setWithdraw_certificate_ingot(int withdraw_certificate_ingot) {
                this.withdraw_certificate_ingot = withdraw_certificate_ingot;
            }

            public void setWithdraw_certificate_packet(int withdraw_certificate_packet) {
                this.withdraw_certificate_packet = withdraw_certificate_packet;
            }
        }


        /**
         * Carries two counts and one task. The class never compares the counts, so a reader
         * working out what is left, e.g. total_times 5 minus curr_times 2 giving 3, must itself
         * handle curr_times being larger than total_times.
         */
        public static class WatchTaskBean {

            private int curr_times;
            /**
             * Null until setTask is called. The award amounts for this task sit two levels deeper,
             * under award_map and then ingot or packet.
             */
            private TaskBeanX task;
            private int total_times;

            public int getCurr_times() {
                return curr_times;
            }

            public TaskBeanX getTask() {
                return task;
            }

            public int getTotal_times() {
                return total_times;
            }

            public void setCurr_times(int curr_times) {
                this.curr_times = curr_times;
            }

            public void setTask(TaskBeanX task) {
                this.task = task;
            }

            public void setTotal_times(int total_times) {
                this.total_times = total_times;
            }

            /**
             * Has the same twelve fields as TreasureBoxBean.TaskBean but is a separate type, so an
             * instance of one cannot be passed where the other is expected. Code that handles both
             * tasks needs two paths or a conversion, and a field added to one is not added to the
             * other.
             */
            public static class TaskBeanX {

                private AwardMapBeanX award_map;
                /**
                 * Declared with a wildcard element type, so readers get elements only as Object
                 * and cannot add to the list without an unchecked cast. The setter stores the
                 * given list itself, so later changes made by the caller show through the getter.
                 */
                private List<?> condition_task_list;
                /**
                 * A long rather than an int, so values above 2147483647 fit. create_time and
                 * update_time are stored independently, with no check that one comes before the
                 * other.
                 */
                private long create_time;
                private int index;
                /**
                 * Both interval and repeat_num default to 0 and take any int. A reader that
                 * divides by interval or loops repeat_num times must handle 0 and negative values
                 * itself.
                 */
                private int interval;
                private int repeat_num;
                private String task_desc;
                private String task_id;
                private String task_name;
                private int task_period;
                /**
                 * Free text: any string, including null, is accepted, and no set of allowed types
                 * is checked here.
                 */
                private String task_type;
                private long update_time;

                public AwardMapBeanX getAward_map() {
                    return award_map;
                }

                public List<?> getCondition_task_list() {
                    return condition_task_list;
                }

                public long getCreate_time() {
                    return create_time;
                }

                public int getIndex() {
                    return index;
                }

                public int getInterval() {
                    return interval;
                }

                public int getRepeat_num() {
                    return repeat_num;
                }

                public String getTask_desc() {
                    return task_desc;
                }

                public String getTask_id() {
                    return task_id;
                }

                public String getTask_name() {
                    return task_name;
                }

                public int getTask_period() {
                    return task_period;
                }

                public String getTask_type() {
                    return task_type;
                }

                public long getUpdate_time() {
                    return update_time;
                }

                public void setAward_map(AwardMapBeanX award_map) {
                    this.award_map = award_map;
                }

                public void setCondition_task_list(List<?> condition_task_list) {
                    this.condition_task_list = condition_task_list;
                }

                public void setCreate_time(long create_time) {
                    this.create_time = create_time;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public void setInterval(int interval) {
                    this.interval = interval;
                }

                public void setRepeat_num(int repeat_num) {
                    this.repeat_num = repeat_num;
                }

                public void setTask_desc(String task_desc) {
                    this.task_desc = task_desc;
                }

                public void setTask_id(String task_id) {
                    this.task_id = task_id;
                }

                public void setTask_name(String task_name) {
                    this.task_name = task_name;
                }

                public void setTask_period(int task_period) {
                    this.task_period = task_period;
                }

                public void setTask_type(String task_type) {
                    this.task_type = task_type;
                }

                public void setUpdate_time(long update_time) {
                    this.update_time = update_time;
                }

                /**
                 * Holds at most one ingot entry and one packet entry, and either may be null on
                 * its own. A reader that totals num across both, e.g. ingot num 10 and packet num
                 * 5 giving 15, must treat a missing entry as adding nothing.
                 */
                public static class AwardMapBeanX {

                    private IngotBeanX ingot;
                    private PacketBeanX packet;

                    public IngotBeanX getIngot() {
                        return ingot;
                    }

                    public PacketBeanX getPacket() {
                        return packet;
                    }

                    public void setIngot(IngotBeanX ingot) {
                        this.ingot = ingot;
                    }

                    public void setPacket(PacketBeanX packet) {
                        this.packet = packet;
                    }

                    /**
                     * Has the same five fields as IngotBeanX yet is a different type, so the two
                     * are not interchangeable even though each read is the same. award_type is an
                     * int while currency_type is a String.
                     */
                    public static class PacketBeanX {

                        private String award_id;
                        private String award_name;
                        private int award_type;
                        private String currency_type;
                        /**
                         * An int, so adding several num values together in int arithmetic wraps
                         * past 2147483647 unless the caller widens to long first.
                         */
                        private int num;

                        public String getAward_id() {
                            return award_id;
                        }

                        public String getAward_name() {
                            return award_name;
                        }

                        public int getAward_type() {
                            return award_type;
                        }

                        public String getCurrency_type() {
                            return currency_type;
                        }

                        public int getNum() {
                            return num;
                        }

                        public void setAward_id(String award_id) {
                            this.award_id = award_id;
                        }

                        public void setAward_name(String award_name) {
                            this.award_name = award_name;
                        }

                        public void setAward_type(int award_type) {
                            this.award_type = award_type;
                        }

                        public void setCurrency_type(String currency_type) {
                            this.currency_type = currency_type;
                        }

                        public void setNum(int num) {
                            this.num = num;
                        }
                    }

                    /**
                     * Counterpart of PacketBeanX for the ingot side of the same award map; its
                     * fields start as null or 0.
                     */
                    public static class IngotBeanX {

                        private String award_id;
                        private String award_name;
                        private int award_type;
                        private String currency_type;
                        private int num;

                        public String getAward_id() {
                            return award_id;
                        }

                        public String getAward_name() {
                            return award_name;
                        }

                        public int getAward_type() {
                            return award_type;
                        }

                        public String getCurrency_type() {
                            return currency_type;
                        }

                        public int getNum() {
                            return num;
                        }

                        public void setAward_id(String award_id) {
                            this.award_id = award_id;
                        }

                        public void setAward_name(String award_name) {
                            this.award_name = award_name;
                        }

                        public void setAward_type(int award_type) {
                            this.award_type = award_type;
                        }

                        public void setCurrency_type(String currency_type) {
                            this.currency_type = currency_type;
                        }

                        public void setNum(int num) {
                            this.num = num;
                        }
                    }
                }
            }
        }


        /**
         * Pairs a finish count with one task. Unlike WatchTaskBean it keeps no total count, and
         * its task is of type TaskBean rather than TaskBeanX.
         */
        public static class TreasureBoxBean {

            private int finish_times;
            /**
             * Null until setTask is called, so finish_times can be read while no task is attached.
             */
            private TaskBean task;

            public int getFinish_times() {
                return finish_times;
            }

            public TaskBean getTask() {
                return task;
            }

            public void setFinish_times(int finish_times) {
                this.finish_times = finish_times;
            }

            public void setTask(TaskBean task) {
                this.task = task;
            }

            /**
             * Mirrors WatchTaskBean.TaskBeanX field for field. Any change to how one is read or
             * filled has to be repeated on the other to keep the two sections consistent.
             */
            public static class TaskBean {

                private AwardMapBean award_map;
                /**
                 * As in TaskBeanX, the list is held by reference and has a wildcard type, so its
                 * elements come back as Object.
                 */
                private List<?> condition_task_list;
                private long create_time;
                private int index;
                private int interval;
                private int repeat_num;
                private String task_desc;
                private String task_id;
                private String task_name;
                private int task_period;
                private String task_type;
                private long update_time;

                public AwardMapBean getAward_map() {
                    return award_map;
                }

                public List<?> getCondition_task_list() {
                    return condition_task_list;
                }

                public long getCreate_time() {
                    return create_time;
                }

                public int getIndex() {
                    return index;
                }

                public int getInterval() {
                    return interval;
                }

                public int getRepeat_num() {
                    return repeat_num;
                }

                public String getTask_desc() {
                    return task_desc;
                }

                public String getTask_id() {
                    return task_id;
                }

                public String getTask_name() {
                    return task_name;
                }

                public int getTask_period() {
                    return task_period;
                }

                public String getTask_type() {
                    return task_type;
                }

                public long getUpdate_time() {
                    return update_time;
                }

                public void setAward_map(AwardMapBean award_map) {
                    this.award_map = award_map;
                }

                public void setCondition_task_list(List<?> condition_task_list) {
                    this.condition_task_list = condition_task_list;
                }

                public void setCreate_time(long create_time) {
                    this.create_time = create_time;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public void setInterval(int interval) {
                    this.interval = interval;
                }

                public void setRepeat_num(int repeat_num) {
                    this.repeat_num = repeat_num;
                }

                public void setTask_desc(String task_desc) {
                    this.task_desc = task_desc;
                }

                public void setTask_id(String task_id) {
                    this.task_id = task_id;
                }

                public void setTask_name(String task_name) {
                    this.task_name = task_name;
                }

                public void setTask_period(int task_period) {
                    this.task_period = task_period;
                }

                public void setTask_type(String task_type) {
                    this.task_type = task_type;
                }

                public void setUpdate_time(long update_time) {
                    this.update_time = update_time;
                }

                /**
                 * Counterpart of AwardMapBeanX for this task type. Both entries start null, and
                 * setting one leaves the other untouched.
                 */
                public static class AwardMapBean {

                    private IngotBean ingot;
                    private PacketBean packet;

                    public IngotBean getIngot() {
                        return ingot;
                    }

                    public PacketBean getPacket() {
                        return packet;
                    }

                    public void setIngot(IngotBean ingot) {
                        this.ingot = ingot;
                    }

                    public void setPacket(PacketBean packet) {
                        this.packet = packet;
                    }

                    /**
                     * Same shape as PacketBeanX but a distinct type, tied to AwardMapBean only.
                     */
                    public static class PacketBean {

                        private String award_id;
                        private String award_name;
                        private int award_type;
                        private String currency_type;
                        private int num;

                        public String getAward_id() {
                            return award_id;
                        }

                        public String getAward_name() {
                            return award_name;
                        }

                        public int getAward_type() {
                            return award_type;
                        }

                        public String getCurrency_type() {
                            return currency_type;
                        }

                        public int getNum() {
                            return num;
                        }

                        public void setAward_id(String award_id) {
                            this.award_id = award_id;
                        }

                        public void setAward_name(String award_name) {
                            this.award_name = award_name;
                        }

                        public void setAward_type(int award_type) {
                            this.award_type = award_type;
                        }

                        public void setCurrency_type(String currency_type) {
                            this.currency_type = currency_type;
                        }

                        public void setNum(int num) {
                            this.num = num;
                        }
                    }

                    /**
                     * Same shape as IngotBeanX but a distinct type, tied to AwardMapBean only.
                     */
                    public static class IngotBean {

                        private String award_id;
                        private String award_name;
                        private int award_type;
                        private String currency_type;
                        private int num;

                        public String getAward_id() {
                            return award_id;
                        }

                        public String getAward_name() {
                            return award_name;
                        }

                        public int getAward_type() {
                            return award_type;
                        }

                        public String getCurrency_type() {
                            return currency_type;
                        }

                        public int getNum() {
                            return num;
                        }

                        public void setAward_id(String award_id) {
                            this.award_id = award_id;
                        }

                        public void setAward_name(String award_name) {
                            this.award_name = award_name;
                        }

                        public void setAward_type(int award_type) {
                            this.award_type = award_type;
                        }

                        public void setCurrency_type(String currency_type) {
                            this.currency_type = currency_type;
                        }

                        public void setNum(int num) {
                            this.num = num;
                        }
                    }
                }
            }
        }


        /**
         * Two booleans and two int amounts, false or 0 until set. The booleans use is-prefixed
         * getters, so under JavaBeans naming their properties read as advideo and show, while the
         * ints are read through get-prefixed accessors.
         */
        public static class NewUserBean {

            private boolean advideo;
            /**
             * Same field names as in AccountWalletBean, but the classes are separate, so a value
             * set here is not reflected in the wallet section, nor the reverse.
             */
            private int ingot_coin;
            private int packet_coin;
            private boolean show;

            public int getIngot_coin() {
                return ingot_coin;
            }

            public int getPacket_coin() {
                return packet_coin;
            }

            public boolean isAdvideo() {
                return advideo;
            }

            public boolean isShow() {
                return show;
            }

            public void setAdvideo(boolean advideo) {
                this.advideo = advideo;
            }

            public void setIngot_coin(int ingot_coin) {
                this.ingot_coin = ingot_coin;
            }

            public void setPacket_coin(int packet_coin) {
                this.packet_coin = packet_coin;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }

        /**
         * Only the two amounts, each an int defaulting to 0, so an unset wallet and a wallet
         * holding zero look the same to a reader.
         */
        public static class AccountWalletBean {

            private int ingot_coin;
            private int packet_coin;

            public int getIngot_coin() {
                return ingot_coin;
            }

            public int getPacket_coin() {
                return packet_coin;
            }

            public void setIngot_coin(int ingot_coin) {
                this.ingot_coin = ingot_coin;
            }

            public void setPacket_coin(int packet_coin) {
                this.packet_coin = packet_coin;
            }
        }

    }


}
