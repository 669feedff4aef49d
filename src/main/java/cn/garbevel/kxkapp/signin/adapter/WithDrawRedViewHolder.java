/*
 * Renders one withdrawal card in a MultiType list. The card holds a three-column grid of tiles
 * backed by a single WithDrawRedAdapter, the wallet balance, and a bottom panel explaining what
 * the chosen tile still needs before it can be withdrawn. Selection comes in through
 * setSelectedPosition, which forwards it to the adapter and decides whether the panel shows. Tile
 * taps go out to the OnItemClickListener and also refresh the panel. The panel reads its figures
 * from KvHelper each time it refreshes.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.garbevel.kxkapp.discover.bean.WithDrawHomeBean;
import cn.garbevel.kxkapp.discover.bean.WithDrawRedBean;
import cn.garbevel.kxkapp.widget.GridSpacingItemDecoration;

import lib.base.data.kv.KvHelper;

import me.drakeet.multitype.ItemViewBinder;

public class WithDrawRedViewHolder extends ItemViewBinder<WithDrawRedBean, WithDrawRedViewHolder.CommonViewHolder> {
    private Context context;
    /**
     * Created on the first bind only and reused afterwards; it stays attached to the RecyclerView
     * of the holder seen on that first bind.
     */
    private WithDrawRedAdapter adapter;
    private OnItemClickListener listener;
    /**
     * Mirrors the adapter's selection; a negative value means nothing is selected.
     */
    private int selectedPosition = 0;
    /**
     * Amount of the depended-on ingot item, set by findDependAmount and kept between calls.
     */
    private int dependAmount = 0;
    private boolean bottomVisible = true;

    public WithDrawRedViewHolder(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected CommonViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(2131427404, viewGroup, false);
        return new CommonViewHolder(view);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        if (adapter != null) {
            adapter.setSelectedPosition(selectedPosition);
        }
        // A negative position hides the bottom panel, but the panel's visibility only changes on
        // the next onBindViewHolder.
        if (selectedPosition < 0) {
            bottomVisible = false;
        } else {
            bottomVisible = true;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonViewHolder holder, @NonNull final WithDrawRedBean item) {
        // The first bind sets up the layout manager, spacing decoration and adapter. Later binds
        // only swap the items, so the decoration is never added twice.
        if (adapter == null) {
            adapter = new WithDrawRedAdapter(context, item.getPacket_withdraw_items());
            adapter.setSelectedPosition(selectedPosition);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            holder.mRecyclerView.setLayoutManager(gridLayoutManager);
            holder.mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(0, 0, (int) context.getResources().getDimension(2131099888), (int) context.getResources().getDimension(2131099888)));
            holder.mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(item.getPacket_withdraw_items());
            adapter.notifyDataSetChanged();
        }
        // Fills the panel for the preselected tile. This is skipped when nothing is selected or
        // the list is too short for the index.
        if (selectedPosition >= 0 && item.getPacket_withdraw_items().size() > selectedPosition) {
            bindItemState(holder, item, item.getPacket_withdraw_items().get(selectedPosition));
        }
        // Replaced on every bind, so the callback uses the current holder and item.
        adapter.setOnItemClickListener(new WithDrawRedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WithDrawHomeBean.PacketWithdrawItemsBean t, int position) {
                if (listener != null) {
                    listener.onItemClick(t, position);
                }
                bindItemState(holder, item, t);
            }
        });
        if (item.getAccount_wallet() != null) {
            // Shown with two decimals, so a packet coin of 12300 reads 1.23.
            holder.mTvMoney.setText(String.format("%.2f", ((float) item.getAccount_wallet().getPacket_coin() / 10000)));
        }
        if (bottomVisible) {
            holder.mRelBottom.setVisibility(View.VISIBLE);
        } else {
            holder.mRelBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Scans every ingot item, and the last one whose id matches wins. With no match, dependAmount
     * keeps its previous value.
     */
    private void findDependAmount(WithDrawRedBean item, int id) {
        if (item != null && item.getIngot_withdraw_items() != null) {
            for (int j = 0; j < item.getIngot_withdraw_items().size(); j++) {
                if (item.getIngot_withdraw_items().get(j).getWithdraw_item_id() == id) {
                    dependAmount = item.getIngot_withdraw_items().get(j).getAmount();
                }
            }
        }
    }


    /**
     * Shows the first unmet condition in this order: balance too low, sign-in days short, level
     * too low, prior ingot withdrawal missing. If all are met, it shows the ready state.
     */
    private void bindItemState(CommonViewHolder holder, WithDrawRedBean ingot, WithDrawHomeBean.PacketWithdrawItemsBean t) {
        if (t == null) {
            return;
        }
        // Both progress views are made visible up front, because the depend-withdrawal branch
        // hides them and a recycled holder may still be hidden.
        holder.mTvProgress.setVisibility(View.VISIBLE);
        holder.mProgress.setVisibility(View.VISIBLE);
        if (KvHelper.getInt("account_red_num") >= t.getAmount()) {
            // A sign_times of 0 or less skips this check, which also keeps the division from being
            // by zero. For example, 3 of 7 days gives 42.86% as text but a bar of 42, because the
            // bar uses integer division.
            if (t.getSign_times() > 0 && KvHelper.getInt("account_already_login_num") < t.getSign_times()) {
                holder.mTvDes.setText("累计登录" + t.getSign_times() + "天即可提现，当前累计登录" + KvHelper.getInt("account_already_login_num") + "天");
                holder.mTvProgress.setText(String.format("%.2f", KvHelper.getInt("account_already_login_num") * 100.0F / t.getSign_times()) + "%");
                holder.mProgress.setProgress((KvHelper.getInt("account_already_login_num") * 100) / t.getSign_times());
            } else {
                if (t.getLevel() <= KvHelper.getInt("account_level")) {
                    if (t.getDepend_withdraw_id() > 0 && t.getDepend_withdraw_finish_times() < 1) {
                        findDependAmount(ingot, t.getDepend_withdraw_id());
                        // One decimal, so a dependAmount of 15000 reads "1.5".
                        holder.mTvDes.setText("至少1次" + String.format("%.1f", dependAmount / 10000f) + "元的元宝提现，当前提现" + t.getDepend_withdraw_finish_times() + "次");
                        holder.mTvProgress.setVisibility(View.GONE);
                        holder.mProgress.setVisibility(View.GONE);
                    } else {
                        holder.mTvDes.setText("当前可提现，点击提现");
                        holder.mTvProgress.setText("100%");
                        holder.mProgress.setProgress(100);
                    }
                } else {
                    int level = t.getLevel();
                    int myLevel = KvHelper.getInt("account_level");
                    String videoAd = "\n再观看" + (KvHelper.getInt("next_look_level") - KvHelper.getInt("already_look_ideo")) + "个视频广告即可升级到" + (KvHelper.getInt("account_level") + 1) + "级";
                    holder.mTvDes.setText("用户等级达到" + level + "级即可提现，当前" + myLevel + "级。" + videoAd);
                    // When next_look_level is not positive, the progress is left as it was, which
                    // avoids a division by zero; the description is still set above.
                    if (KvHelper.getInt("next_look_level") > 0) {
                        holder.mTvProgress.setText(String.format("%.2f", KvHelper.getInt("already_look_ideo") * 100.0F / KvHelper.getInt("next_look_level")) + "%");
                        holder.mProgress.setProgress((KvHelper.getInt("already_look_ideo") * 100) / KvHelper.getInt("next_look_level"));
                    }
                }
            }
        } else {
            // For example, an amount of 20000 with a balance of 5000 reads 2.0 and 0.5 yuan, with
            // 25.00% as text and a bar of 25.
            holder.mTvDes.setText("用户余额达到" + String.format("%.1f", (float) t.getAmount() / 10000) + "元即可提现，当前余额" + String.format("%.1f", (float) KvHelper.getInt("account_red_num") / 10000) + "元");
            holder.mTvProgress.setText(String.format("%.2f", KvHelper.getInt("account_red_num") * 100.0F / t.getAmount()) + "%");
            holder.mProgress.setProgress((KvHelper.getInt("account_red_num") * 100) / t.getAmount());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(WithDrawHomeBean.PacketWithdrawItemsBean t, int position);
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        RelativeLayout mRelBottom;
        TextView mTvProgress;
        TextView mTvMoney;
        TextView mTvDes;
        ProgressBar mProgress;

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
