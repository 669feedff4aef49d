/*
 * Carries the views of one card, a nested RecyclerView, a bottom container, progress text and
 * ProgressBar, and gold, money and description text, which
 * WithDrawGoldViewHolder$CommonViewHolder_ViewBinding sets and clears.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class WithDrawGoldViewHolder$CommonViewHolder extends RecyclerView.ViewHolder {

    RecyclerView mRecyclerView;
    RelativeLayout mRelBottom;
    TextView mTvProgress;
    TextView mTvGold;
    TextView mTvMoney;
    TextView mTvDes;
    ProgressBar mProgress;

    protected WithDrawGoldViewHolder$CommonViewHolder() {
        super(null);
    }
}
