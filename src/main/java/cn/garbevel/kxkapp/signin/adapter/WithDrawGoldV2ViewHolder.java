/*
 * Shows the account's gold balance as one selectable card in a MultiType list. Each bind reads the
 * balance from KvHelper, shows it both as a raw count and converted to money, and styles the card
 * from the binder's selected flag. Tapping the card switches it to the selected look and notifies
 * the registered ItemClickListener. The selected flag lives on the binder and is read only while
 * binding, so a change shows on rows only after they are bound again.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.garbevel.kxkapp.R;

import lib.base.data.kv.KvHelper;

import me.drakeet.multitype.ItemViewBinder;

public class WithDrawGoldV2ViewHolder extends ItemViewBinder<Integer, WithDrawGoldV2ViewHolder.CommonViewHolder> {

    private Context context;
    private ItemClickListener clickListener;

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick();
    }

    private boolean selected = false;

    public WithDrawGoldV2ViewHolder(Context context) {
        this.context = context;
    }

    /**
     * Affects rows only at their next bind; nothing here asks the list to refresh.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @NonNull
    @Override
    protected CommonViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(context).inflate(2131427403, viewGroup, false);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, @NonNull Integer item) {
        int goldNum = KvHelper.getInt("account_gold_num");
        holder.mTvGold.setText(String.valueOf(goldNum));

        // Dividing by a float keeps the fraction: 25000 gold gives 2.5, shown as "=2.50元" here and
        // as "2.50" on the next line.
        holder.mTvMoney.setText("=" + String.format("%.2f", goldNum / (float) 10000) + "元");
        holder.mTvGoldMoney.setText(String.format("%.2f", goldNum / (float) 10000));

        if (selected) {
            holder.rootRel.setBackgroundResource(2131165801);

            holder.mTvGoldMoney.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvMoneyDes.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.rootRel.setBackgroundResource(2131165800);
            holder.mTvGoldMoney.setTextColor(context.getResources().getColor(2131034188));
            holder.tvMoneyDes.setTextColor(context.getResources().getColor(2131034188));
        }

        // The listener is replaced on each bind. A click only restyles this holder and does not
        // set selected, so a later rebind restyles the card from the flag again.
        holder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.rootRel.setBackgroundResource(2131165801);
                holder.mTvGoldMoney.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvMoneyDes.setTextColor(context.getResources().getColor(R.color.white));
                // Null-checked because setItemClickListener may never have been called before the
                // first tap.
                if (clickListener != null) {
                    clickListener.onItemClick();
                }
            }
        });
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {

        TextView mTvGold;
        TextView mTvMoney;
        TextView mTvGoldMoney;
        TextView tvMoneyDes;
        RelativeLayout rootRel;

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
