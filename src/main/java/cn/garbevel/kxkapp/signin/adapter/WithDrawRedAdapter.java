/*
 * Feeds a grid of withdrawal amount tiles from its own copy of the item list. Each tile shows its
 * amount, an optional remaining-times badge, and one of two looks depending on whether it is the
 * selected position. setSelectedPosition restyles every tile. A tap on a tile is passed to the
 * listener set through setOnItemClickListener, together with its item and position.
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

import cn.garbevel.kxkapp.discover.bean.WithDrawHomeBean;

import cn.garbevel.kxkapp.R;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRedAdapter extends RecyclerView.Adapter<WithDrawRedAdapter.ViewHolder> {

    /**
     * Holds its own list: the constructor and setItems copy the caller's items into it, so later
     * edits to the caller's list don't show here.
     */
    private List<WithDrawHomeBean.PacketWithdrawItemsBean> items = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Index of the highlighted tile; any negative value means no tile is highlighted. It starts at
     * 0, so the first tile is selected until told otherwise.
     */
    private int selectedPosition = 0;
    private Context context;

    public WithDrawRedAdapter(Context context, List<WithDrawHomeBean.PacketWithdrawItemsBean> itemsBeanList) {
        // A null list leaves the current items as they are rather than emptying them.
        if (itemsBeanList != null) {
            items.clear();
            items.addAll(itemsBeanList);
        }
        this.context = context;
    }

    public void setItems(List<WithDrawHomeBean.PacketWithdrawItemsBean> itemsBeanList) {
        // Like the constructor, null is ignored, and nothing is notified here; the caller must
        // call notifyDataSetChanged, as WithDrawRedViewHolder does.
        if (itemsBeanList != null) {
            items.clear();
            items.addAll(itemsBeanList);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Redraws every tile, because both the old and the new selected tile change look.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131427415, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WithDrawHomeBean.PacketWithdrawItemsBean item = items.get(position);
        // amounts are in units of 1/10000 yuan
        if (item.getAmount() % 10000 != 0) {
            // A fraction of a yuan is shown with one decimal, so 3000 shows "0.3" and 15000 "1.5".
            // Whole-yuan tiles keep their whole figure, so 20000 shows "2".
            holder.tvMoney.setText(String.format("%.1f", ((float) item.getAmount() / 10000)));
        } else {
            holder.tvMoney.setText(String.valueOf(item.getAmount() / 10000));
        }
        // Zero or a negative count hides the badge; otherwise 3 reads 剩余3次.
        if (item.getLeft_withdraw_times() <= 0) {
            holder.tvTopDes.setVisibility(View.GONE);
        } else {
            holder.tvTopDes.setVisibility(View.VISIBLE);
            holder.tvTopDes.setText("剩余" + item.getLeft_withdraw_times() + "次");
        }
        // A negative selection styles every tile the same way as an unselected tile below.
        if (selectedPosition < 0) {
            holder.itemRel.setBackgroundResource(2131165800);
            holder.tvMoney.setTextColor(context.getResources().getColor(2131034188));
            holder.tvMoneyDes.setTextColor(context.getResources().getColor(2131034188));
        } else {
            if (selectedPosition == position) {
                holder.itemRel.setBackgroundResource(2131165801);
                holder.tvMoney.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvMoneyDes.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.itemRel.setBackgroundResource(2131165800);
                holder.tvMoney.setTextColor(context.getResources().getColor(2131034188));
                holder.tvMoneyDes.setTextColor(context.getResources().getColor(2131034188));

            }
        }
        // Each bind installs a fresh listener that captures this item and position; a tap does
        // nothing while no listener is set.
        holder.itemRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });

    }


    public interface OnItemClickListener<T> {
        void onItemClick(WithDrawHomeBean.PacketWithdrawItemsBean t, int position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class, so they stay
     * package-private and non-final.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTopDes;
        TextView tvMoney;
        TextView tvMoneyDes;
        RelativeLayout itemRel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
