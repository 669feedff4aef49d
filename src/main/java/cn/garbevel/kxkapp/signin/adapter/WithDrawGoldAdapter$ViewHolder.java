/*
 * Holds the text and container views that WithDrawGoldAdapter$ViewHolder_ViewBinding assigns from
 * a row and resets to null in unbind.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class WithDrawGoldAdapter$ViewHolder extends RecyclerView.ViewHolder {

    TextView tvTopDes;
    TextView tvMoney;
    TextView tvMoneyDes;
    RelativeLayout itemRel;

    protected WithDrawGoldAdapter$ViewHolder() {
        super(null);
    }
}
