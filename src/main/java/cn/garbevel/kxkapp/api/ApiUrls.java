/*
 * Builds the absolute request URLs the app calls by appending fixed paths to two hosts: BASE_URL,
 * read through getBaseUrl(), for the kxk endpoints, and ACCOUNT_BASE for account login, logout,
 * token refresh and the business config. Both hosts come from ServerConfig, which ApiUrls extends,
 * so the nested Endpoints interface can use them directly. Request code reads each URL by constant
 * name from Endpoints. Most constants are concatenated inline. A few come from private static
 * helper methods, which return the one path the constant should hold.
 */
package cn.garbevel.kxkapp.api;

import cn.talmevo.common.config.ServerConfig;

public class ApiUrls extends ServerConfig {

    /**
     * 基础域名
     */
    static String getBaseUrl() {
        // Every kxk path in Endpoints is built on this value, so all of those URLs share the host
        // that BASE_URL holds when Endpoints is initialized.
        return BASE_URL;
    }

    /**
     * Interface fields are implicitly public static final. Each one is evaluated once, in
     * declaration order, when Endpoints is first initialized, and later reads return that stored
     * string. If BASE_URL can change after that point, these URLs keep the host they captured at
     * initialization.
     */
    public interface Endpoints {
        /**
         * 登录
         */
        String userLogin = getBaseUrl() + "/kxk/user/login";

        /**
         * 账号登录
         */
        String accountLogin = ACCOUNT_BASE + "/v1/account/login";

        /**
         * 账号登出
         */
        String accountLogout = ACCOUNT_BASE + "/v1/account/logout";

        /**
         * 账号刷新令牌
         */
        String refreshToken = ACCOUNT_BASE + "/v1/account/refresh_token";

        /**
         * 业务配置
         */
        String configAll = ACCOUNT_BASE + "/v1/config/all";

        /**
         * 升级
         */
        String upgrade = getBaseUrl() + "/kxk/sys/upgrade";

        /**
         * 配置
         */
        String sysConfig = getBaseUrl() + "/kxk/sys/all/config";

        /**
         * 提现首页
         */
        String withdrawHome = withdrawHomeUrl();
        //新版数据
        private static String withdrawHomeUrl(){
            String withdrawHomeV1 = getBaseUrl() + "/kxk/withdraw/home";
            // Private static methods inside an interface need Java 9 or later. The value returned
            // here is stored in withdrawHome, so that constant always ends in
            // /kxk/withdraw/home/v2.
            return getBaseUrl() + "/kxk/withdraw/home/v2";
        }

        /**
         * 每日任务
         */
        String dayTask = dayTaskUrl();

        private static String dayTaskUrl(){
             String dayTaskExceptionUrl = getBaseUrl() + "/kxk/ad/exception/record";
            // dayTask therefore always holds the /kxk/get/day/task path under the base host.
            return getBaseUrl() + "/kxk/get/day/task";

        }

        /**
         * 签到
         */
        String signTask = getBaseUrl() + "/kxk/get/sign/task";

        /**
         * 提现
         */
        String withdraw = getBaseUrl() + "/kxk/withdraw";

        /**
         * This is a separate constant next to withdraw. Unlike withdrawHome, which resolves to its
         * v2 path, withdraw keeps the original path, and the v2 form lives here instead.
         */
        String withdrawV2 = getBaseUrl() + "/kxk/withdraw/v2";

        /**
         * 获取userMid
         */
        String userMid = getBaseUrl() + "/kxk/user/mid";

        /**
         *  签到红包
         */
        String finishSignPacket = getBaseUrl() + "/kxk/v2/finish/sign/task/packet";

        /**
         * 领取宝箱金币
         */
        String finishBoxIngot = getBaseUrl() + "/kxk/v2/finish/box/task/ingot";

        /**
         * 领取任务奖励
         */
        String finishIngotIngot = getBaseUrl() + "/kxk/v2/finish/ingot/task/ingot";

        /**
         * 提现记录列表
         */
        String withdrawDetail = getBaseUrl() + "/kxk/withdraw/detail";

        /**
         * 结束看视频单个视频
         */
        String finishWatchCircle = getBaseUrl() + "/kxk/v2/finish/watch/task/circle";

        /**
         * 任务流结束看视频领取
         */
        String finishWatchPacket = getBaseUrl() + "/kxk/v2/finish/watch/task/packet";

        /**
         * 完成全部看视频任务
         */
        String finishWatchAll = getBaseUrl() + "/kxk/v2/finish/watch/task/all";

        /**
         * 首页部分数据
         */
        String homeInfo = homeInfoUrl();
        //新版数据
        private static String homeInfoUrl(){
            String homeInfoV1 = getBaseUrl() + "/kxk/home/info";
            // homeInfo therefore always resolves to the /kxk/home/info/v2 path.
            return getBaseUrl() + "/kxk/home/info/v2";
        }

        /**
         * 完成预览
         */
        String finishPreview = getBaseUrl() + "/kxk/finish/preview";

        /**
         * 完成全部每日任务
         */
        String finishDayAll = getBaseUrl() + "/kxk/v2/finish/day/task/all";

        /**
         * 每日任务红包
         */
        String finishDayPacket = getBaseUrl() + "/kxk/v2/finish/day/task/packet";

        /**
         * 完成广告视频任务
         */
        String finishAdVideo = getBaseUrl() + "/kxk/finish/advideo/task";

        /**
         * 完成开屏广告
         */
        String finishOpenAd = getBaseUrl() + "/kxk/finish/open/ad";

        /**
         * 完成看视频广告
         */
        String finishWatchAd = getBaseUrl() + "/kxk/finish/watch/ad";

        /**
         * 记录ecpm
         */
        String taskRecordEcpm = getBaseUrl() + "/kxk/task/record/ecpm";

        /**
         * 新用户广告视频
         */
        String finishNewUserAdVideo = getBaseUrl() + "/kxk/finish/new/user/advideo";

        /**
         * 审核接口
         */
        String storeReview =storeReviewUrl();

        private static String storeReviewUrl(){
            String pushBindUrl = getBaseUrl() + "/kxk/user/push/bind";
            String riskIsShowUrl = getBaseUrl() + "/kxk/risk/is/show";
            String riskReportUrl = getBaseUrl() + "/kxk/risk/report/result";

            // storeReview therefore always holds /kxk/sys/store/review under the base host.
            return getBaseUrl() + "/kxk/sys/store/review";
        }

        /**
         * 弹窗统计
         */
        String taskPopupStatistics = getBaseUrl() + "/kxk/task/popup/statistics";

        /**
         * 插屏统计
         */
        String taskInsertStatistics = getBaseUrl() + "/kxk/task/insert/statistics";

        /**
         * 完成弹窗广告
         */
        String finishPopupAd = getBaseUrl() + "/kxk/finish/popup/ad";

        /**
         * 完成插屏广告
         */
        String finishInsertAd = getBaseUrl() + "/kxk/finish/insert/ad";

        /**
         * 任务切换gromore
         */
        String taskChangeGromore = getBaseUrl() + "/kxk/task/change/gromore";
    }
}
