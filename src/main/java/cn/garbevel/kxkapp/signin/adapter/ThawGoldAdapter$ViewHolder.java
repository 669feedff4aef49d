/*
 * Holds the four view references that ThawGoldAdapter$ViewHolder_ViewBinding fills in from a row
 * and resets to null on unbind.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class ThawGoldAdapter$ViewHolder extends RecyclerView.ViewHolder {

    TextView tvTime;
    TextView tvTitle;
    TextView tvDes;
    RelativeLayout relativeLayout;

    protected ThawGoldAdapter$ViewHolder() {
        super(null);
    }
}
