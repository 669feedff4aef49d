/*
 * Shows sign-in reward tasks in a RecyclerView, one row per task, by comparing each task's
 * required sign-in count with the count stored in KvHelper under ALREADY_SIGN_IN_TIME. A row whose
 * requirement is met gets a full progress bar and a pulsing money label, and other rows show
 * progress as a percentage. Taps on the money label go to the listener set through
 * setOnItemClickListener, together with the task and its position. All rows share one
 * ScaleAnimation built in the constructor.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.garbevel.kxkapp.discover.bean.SignInBean;

import lib.base.data.kv.KvHelper;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.GameViewHolder> {


    /**
     * The list is kept as given, so the caller must notify the adapter after changing it.
     */
    private List<SignInBean.TaskListBean> taskList;

    private Activity activity;

    private SignInItemClickListener itemClickListener;

    /**
     * One animation object serves every row that has reached its sign-in target, so they pulse in
     * step.
     */
    private ScaleAnimation scaleAnimation;


    public SignInAdapter(Activity activity, List<SignInBean.TaskListBean> mData) {

        this.taskList = mData;

        this.activity = activity;

        initAnimation();
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // Scales from 0.8 to 1.1 around the view's center; with reverse mode and 500 ms, each grow
        // or shrink pass takes 500 ms.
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

        // A null list shows as zero rows instead of failing.
        return (taskList == null) ? 0 : taskList.size();

    }

    public void setOnItemClickListener(SignInItemClickListener listener) {
        itemClickListener = listener;
    }


    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false leaves attaching the row to RecyclerView while still taking layout
        // parameters from parent.
        View view = LayoutInflater.from(activity).inflate(2131427410, parent, false);

        return new GameViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {

        final SignInBean.TaskListBean taskBean = taskList.get(position);

        holder.tvTitle.setText(taskBean.getTask_name());

        // One decimal: 25000 coins shows as "2.5元".
        holder.tvMoney.setText(String.format("%.1f", taskBean.getCoin() / 10000f) + "元");

        // With 3 stored sign-ins and a task needing 7, the text reads "3/7".
        holder.tvTimes.setText(KvHelper.getInt("ALREADY_SIGN_IN_TIME") + "/" + taskBean.getNeed_sign_times());

        // The requirement counts as met once the stored count is equal to or greater than the
        // task's requirement.
        if (taskBean.getNeed_sign_times() <= KvHelper.getInt("ALREADY_SIGN_IN_TIME")) {


            holder.tvMoney.startAnimation(scaleAnimation);

            holder.mProgress.setProgress(100);

        } else {

            // Holders are reused for other rows, so a holder that pulsed for a finished task must
            // stop when bound to an unfinished one.
            holder.tvMoney.clearAnimation();

            // Multiplying before dividing keeps integer division from dropping to zero: 3 of 7
            // gives 300 / 7 = 42.
            holder.mProgress.setProgress((KvHelper.getInt("ALREADY_SIGN_IN_TIME") * 100) / taskBean.getNeed_sign_times());
        }

        holder.tvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (itemClickListener != null) {


                    // Passes the position captured when this row was bound.
                    itemClickListener.onItemClick(taskBean, position);
                }

            }
        });
    }


    class GameViewHolder extends RecyclerView.ViewHolder {


        TextView tvMoney;
        TextView tvTitle;
        TextView tvTimes;
        ProgressBar mProgress;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


    public interface SignInItemClickListener<T> {

        void onItemClick(SignInBean.TaskListBean bean, int position);

    }

}
