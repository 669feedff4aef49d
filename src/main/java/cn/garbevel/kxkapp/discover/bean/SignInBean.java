/*
 * Holds a sign-in response. Besides what NetResultBase provides, it has its own msg string and a
 * DataBean with a SignProgressBean, a sign_times count and a list of tasks. SignProgressBean pairs
 * need_ad_video_times with ad_video_times. The task list uses the nested SignInBean.TaskListBean,
 * which shares its simple name with the top-level TaskListBean class in the same package. Inside
 * this file the name resolves to the nested class.
 */
package cn.garbevel.kxkapp.discover.bean;

import cn.talmevo.common.base.NetResultBase;

import java.util.List;

public class SignInBean extends NetResultBase {

    private DataBean data;
    /**
     * Package-private rather than private, so other classes in this package can read or assign it
     * directly as well as through getMsg and setMsg.
     */
    String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private SignProgressBean sign_progress;
        private int sign_times;
        /**
         * TaskListBean here is SignInBean.TaskListBean, because the nested class shadows the
         * top-level class of the same name in this package; the getter returns this reference
         * itself.
         */
        private List<TaskListBean> task_list;

        public SignProgressBean getSign_progress() {
            return sign_progress;
        }

        public void setSign_progress(SignProgressBean sign_progress) {
            this.sign_progress = sign_progress;
        }

        public int getSign_times() {
            return sign_times;
        }

        public void setSign_times(int sign_times) {
            this.sign_times = sign_times;
        }

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public void setTask_list(List<TaskListBean> task_list) {
            this.task_list = task_list;
        }

        /**
         * Two independent int counts, both 0 until set; nothing here relates ad_video_times to
         * need_ad_video_times.
         */
        public static class SignProgressBean {

            private int need_ad_video_times;
            private int ad_video_times;

            public int getNeed_ad_video_times() {
                return need_ad_video_times;
            }

            public void setNeed_ad_video_times(int need_ad_video_times) {
                this.need_ad_video_times = need_ad_video_times;
            }

            public int getAd_video_times() {
                return ad_video_times;
            }

            public void setAd_video_times(int ad_video_times) {
                this.ad_video_times = ad_video_times;
            }
        }
    }

    /**
     * Seven fields of task data; status is an int and task_id a string.
     */
    public static class TaskListBean {
        private int need_sign_times;
        private int num;
        private int status;
        private String task_desc;
        private String task_id;
        private String task_name;
        private String task_type;

        /**
         * Exposes the num field under the name coin. There is no getNum or setNum, so code that
         * matches accessors to field names will not pair these with num.
         */
        public int getCoin() {
            return num;
        }

        public void setCoin(int num) {
            this.num = num;
        }

        public int getNeed_sign_times() {
            return need_sign_times;
        }

        public void setNeed_sign_times(int need_sign_times) {
            this.need_sign_times = need_sign_times;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTask_desc() {
            return task_desc;
        }

        public void setTask_desc(String task_desc) {
            this.task_desc = task_desc;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }
    }
}
