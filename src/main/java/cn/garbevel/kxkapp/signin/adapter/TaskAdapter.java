/*
 * Shows the task-center list with two kinds of rows: the item whose task_id is "receive_ingot"
 * uses TopViewHolder with a receive button, remaining count and countdown, and every other item
 * uses GameViewHolder with progress toward need_times and a reward amount. The top row's state
 * lives in the adapter: updateCountdown sets receivable and countdownSeconds, remainingTimes is
 * seeded on the first top-row bind and lowered by decrementRemainingTimes, and each of these
 * refreshes position 0. Show and click events go to CollectManager, with reportedTasks limiting
 * the completed-task show event to once per task id until clearReportedTasks. The shared pulsing
 * animation is started or cleared when rows attach to the window, not when they are bound.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.garbevel.kxkapp.discover.bean.TaskListBean;
import cn.garbevel.kxkapp.utils.AppUtils;
import cn.talmevo.common.utils.Util;
import cn.lanvabex.lib.collect.CollectManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<TaskListBean.TaskListDetailBean> taskList;

    private Activity activity;

    private TaskItemClickListener itemClickListener;

    private ScaleAnimation scaleAnimation;

    /**
     * Starts true, so before any updateCountdown call the top row shows the receive button and no
     * countdown.
     */
    private boolean receivable = true;

    /**
     * Seconds left until receiving is possible again; read only when receivable is false.
     */
    private long countdownSeconds;

    /**
     * -1 means not yet taken from the data; the first top-row bind replaces it.
     */
    private int remainingTimes = -1;

    /**
     * Keys are task ids of completed tasks whose show event has already been sent.
     */
    private Map<String, Boolean> reportedTasks = new HashMap<>();

    /**
     * 清除已上报的任务记录
     */
    public void clearReportedTasks() {
        // Rebinding every row after clearing lets each completed task send its show event again.
        reportedTasks.clear();
        notifyDataSetChanged();
    }

    /**
     * 本地减少剩余次数（仅修改显示，不发请求）
     */
    public void decrementRemainingTimes() {
        // The count never drops below zero, yet row 0 is refreshed either way.
        if (remainingTimes > 0) {
            remainingTimes--;
        }
        // Only position 0 is refreshed, so the change reaches the top row only when that row is
        // first in the list.
        notifyItemChanged(0);
    }

    public TaskAdapter(Activity activity, List<TaskListBean.TaskListDetailBean> mData) {

        this.taskList = mData;

        this.activity = activity;

        initAnimation();
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        scaleAnimation = new ScaleAnimation(0.8f, 1.1f, 0.8f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置重复执行次数
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        //设置执行模式
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        //设置动画的时常
        scaleAnimation.setDuration(500);
    }

    @Override
    public int getItemCount() {

        return (taskList == null) ? 0 : taskList.size();

    }

    public void setOnItemClickListener(TaskItemClickListener listener) {
        itemClickListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType 0 comes from getItemViewType for the "receive_ingot" task; every other value
        // builds a task row.
        if (viewType == 0) {

            View view = LayoutInflater.from(activity).inflate(2131427412, parent, false);

            return new TopViewHolder(view);

        } else {

            View view = LayoutInflater.from(activity).inflate(2131427411, parent, false);

            return new GameViewHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {

        // The comparison is called on the item's task id, so that id must be set for every item.
        if(taskList.get(position).getTask_id().equals("receive_ingot")){
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final TaskListBean.TaskListDetailBean taskBean = taskList.get(position);

        if (holder instanceof TopViewHolder) {

            // Seeded once: with 10 repeats and 3 done, remainingTimes becomes 7 and later binds
            // keep the locally lowered value instead of recomputing it.
            if (remainingTimes == -1) {

                remainingTimes = taskBean.getRepeat_times() - taskBean.getCurr_task_finish_times();
            }

            TopViewHolder topViewHolder = (TopViewHolder) holder;

            topViewHolder.tvTitle.setText(taskBean.getTask_name());
            topViewHolder.tvFreeTimes.setText("今日剩余次数" + remainingTimes + "次");
            // The bar uses the task's own counts, not remainingTimes: 10 repeats with 3 done gives
            // (7 * 100) / 10 = 70.
            topViewHolder.mProgress.setProgress(((taskBean.getRepeat_times() - taskBean.getCurr_task_finish_times()) * 100) / (taskBean.getRepeat_times()));

            topViewHolder.tvGo.setOnClickListener(v -> {

                // A tap that follows the previous one too closely is ignored.
                if (Util.isFastDoubleClick()) {
                    return;
                }

                // The lambda reads receivable when tapped, so a later updateCountdown changes what
                // an already bound button does.
                if (receivable) {

                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "button");
                    params.put("name", "getGold");
                    params.put("page", "taskCenter");
                    CollectManager.logEvent("click", params);

                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(taskBean, position);
                    }

                } else {

                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "button");
                    params.put("name", "waitGetGold");
                    params.put("page", "taskCenter");
                    CollectManager.logEvent("click", params);
                }

            });

            // A show event is sent on every bind of the top row, including each countdown refresh.
            if (receivable) {

                HashMap<String, String> params = new HashMap<>();
                params.put("type", "button");
                params.put("name", "getGold");
                params.put("page", "taskCenter");
                CollectManager.logEvent("show", params);

                topViewHolder.tvCountTimes.setVisibility(View.GONE);

                topViewHolder.tvGo.setBackgroundResource(2131165856);

            } else {

                HashMap<String, String> params = new HashMap<>();
                params.put("type", "button");
                params.put("name", "waitGetGold");
                params.put("page", "taskCenter");
                CollectManager.logEvent("show", params);

                topViewHolder.tvCountTimes.setVisibility(View.VISIBLE);

                topViewHolder.tvGo.setBackgroundResource(2131165858);


                // Pads one-digit values: 5 seconds reads "00:05后恢复" and 45 reads "00:45后恢复".
                if (countdownSeconds < 10) {
                    topViewHolder.tvCountTimes.setText("00:0" + countdownSeconds + "后恢复");
                } else {
                    topViewHolder.tvCountTimes.setText("00:" + countdownSeconds + "后恢复");
                }


            }


        } else {


            GameViewHolder gameViewHolder = (GameViewHolder) holder;


            gameViewHolder.tvTitle.setText(taskBean.getTask_name());

            // Shows finished over needed, such as "2/5".
            gameViewHolder.tvProgress.setText(taskBean.getFinish_times() + "/" + taskBean.getNeed_times());

            // Same conversion as the sign-in list: 12000 coins shows as "1.2元".
            gameViewHolder.tvMoney.setText(String.format("%.1f", taskBean.getPacket_coin() / 10000f) + "元");
            if (taskBean.getFinish_times() >= taskBean.getNeed_times()) {

                gameViewHolder.mProgress.setProgress(100);
                gameViewHolder.tvGo.setBackgroundResource(2131165861);
                // The map check sends the completed-task show event once per task id, even though
                // the row is bound again on scroll and refresh.
                if (!reportedTasks.containsKey(taskBean.getTask_id())) {
                    reportedTasks.put(taskBean.getTask_id(), true);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "button");
                    params.put("name", "getReward");
                    params.put("page", "taskCenter");
                    params.put("task", AppUtils.getTaskKeyName(taskBean.getTask_id(), true));
                    CollectManager.logEvent("show", params);
                }


            } else {
                // Integer math: 2 of 5 gives 200 / 5 = 40.
                gameViewHolder.mProgress.setProgress((taskBean.getFinish_times() * 100) / taskBean.getNeed_times());
                gameViewHolder.tvGo.setBackgroundResource(2131165860);

            }

            gameViewHolder.tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (itemClickListener != null) {

                        // Task rows pass their task and bound position to the same listener as the
                        // top row, with no double-click check.
                        itemClickListener.onItemClick(taskBean, position);
                    }
                }
            });

        }

    }

    /**
     * Animations are set here so that they start on rows actually shown on screen.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Guards against a holder whose layout position lies past the end of the current list,
        // which would otherwise make the get below fail.
        if (holder.getLayoutPosition() >= taskList.size()) {

            return;

        }

        final TaskListBean.TaskListDetailBean taskBean = taskList.get(holder.getLayoutPosition());

        if (holder instanceof TopViewHolder) {

            // The top button pulses only while receiving is possible.
            if (receivable) {

                ((TopViewHolder) holder).tvGo.startAnimation(scaleAnimation);

            } else {

                ((TopViewHolder) holder).tvGo.clearAnimation();

            }


        } else {


            // A task row's button pulses once its finished count reaches the needed count.
            if (taskBean.getFinish_times() >= taskBean.getNeed_times()) {

                ((GameViewHolder) holder).tvGo.startAnimation(scaleAnimation);

            } else {

                ((GameViewHolder) holder).tvGo.clearAnimation();

            }

        }
    }

    /**
     * Adds nothing beyond the superclass; running animations are left as they are when a row
     * leaves the window.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }


    class TopViewHolder extends RecyclerView.ViewHolder {


        Button tvGo;
        TextView tvTitle;
        ProgressBar mProgress;
        TextView tvFreeTimes;
        TextView tvCountTimes;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


        }
    }

    class GameViewHolder extends RecyclerView.ViewHolder {


        Button tvGo;
        TextView tvMoney;
        TextView tvTitle;
        ProgressBar mProgress;
        TextView tvProgress;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


        }
    }


    public interface TaskItemClickListener<T> {

        void onItemClick(TaskListBean.TaskListDetailBean bean, int position);

    }

    /**
     * Each call stores the new state and rebinds row 0, so the caller drives the countdown display
     * by calling this again for every tick.
     */
    public void updateCountdown(long time, boolean receive) {

        countdownSeconds = time;

        receivable = receive;

        notifyItemChanged(0);
    }
}
