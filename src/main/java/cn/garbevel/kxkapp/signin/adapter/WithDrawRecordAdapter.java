/*
 * Lists reward records in a RecyclerView, one row per WithRewardBean.DataBean. The list given to
 * the constructor is stored by reference, not copied, so later changes by the caller show once the
 * adapter is notified. Each row shows amount, time and remark, then a status badge and an optional
 * note picked from the record's status code.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.garbevel.kxkapp.discover.bean.WithRewardBean;
import cn.garbevel.kxkapp.utils.DateUtils;

import java.util.ArrayList;

public class WithDrawRecordAdapter extends RecyclerView.Adapter<WithDrawRecordAdapter.ViewHolder> {

    private ArrayList<WithRewardBean.DataBean> dataList;
    private Context context;

    public WithDrawRecordAdapter(Context context, ArrayList<WithRewardBean.DataBean> dataBeans) {
        this.dataList = dataBeans;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        WithRewardBean.DataBean dataBean = dataList.get(position);
        // The amount is divided by 10000 and printed with one decimal: 123456 becomes 12.3456,
        // shown as "12.3元".
        viewHolder.tvMoney.setText(String.format("%.1f", dataBean.getAmount() / (float) 10000) + "元");
        viewHolder.tvTime.setText(DateUtils.formatDateTime(dataBean.getCreate_time()));
        viewHolder.tvTitle.setText(dataBean.getRemark());

        //2：成功 1：处理中 其他：失败
        if (dataBean.getStatus() == 2) {
            // Every branch sets the visibility of both viewLine and tvDes, because recycled
            // holders keep whatever state the last row bound to them left behind.
            viewHolder.viewLine.setVisibility(View.GONE);
            viewHolder.tvDes.setVisibility(View.GONE);
            viewHolder.tvStatusDes.setText("提现到账");
            viewHolder.tvStatusDes.setBackgroundResource(2131165848);
        } else if (dataBean.getStatus() == 1) {
            // A pending record shows the divider and a fixed note about the review period in its
            // own text color.
            viewHolder.viewLine.setVisibility(View.VISIBLE);
            viewHolder.tvDes.setVisibility(View.VISIBLE);
            viewHolder.tvDes.setTextColor(context.getResources().getColor(2131034225));
            viewHolder.tvDes.setText("会在1到3个工作日审核结束");
            viewHolder.tvStatusDes.setText("审核中");
            viewHolder.tvStatusDes.setBackgroundResource(2131165849);
        } else {
            // Any status other than 1 or 2, including codes not listed above, lands here and shows
            // the failure badge and note.
            viewHolder.viewLine.setVisibility(View.VISIBLE);
            viewHolder.tvDes.setVisibility(View.VISIBLE);
            viewHolder.tvDes.setTextColor(context.getResources().getColor(2131034209));
            viewHolder.tvStatusDes.setText("提现失败");
            viewHolder.tvDes.setText("您的账号存在异常，余额已退回，如有疑问请联系客服");
            viewHolder.tvStatusDes.setBackgroundResource(2131165847);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null shows no rows instead of
        // crashing.
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false: RecyclerView attaches the row itself and would throw if the view
        // already had a parent.
        View view = LayoutInflater.from(context).inflate(2131427414, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        TextView tvTime;

        TextView tvDes;

        TextView tvMoney;

        TextView tvStatusDes;

        View viewLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
