/*
 * Renders one fixed footer-style row for a MultiType list. onCreateViewHolder inflates the row and
 * the holder's constructor binds its three text views; onBindViewHolder then puts a string
 * resource into the second line and hides the third.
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

import me.drakeet.multitype.ItemViewBinder;

public class WithDrawBottomViewHolder extends ItemViewBinder<String, WithDrawBottomViewHolder.CommonViewHolder> {

    private Context context;

    public WithDrawBottomViewHolder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected CommonViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflates with the stored context rather than the supplied inflater; attachToRoot is
        // false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(context).inflate(2131427367, viewGroup, false);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, @NonNull String item) {
        holder.tv_des2.setText(context.getString(2131689657));
        // tv_des1 keeps whatever text the layout defines; only the other two views are touched on
        // bind.
        holder.tv_des3.setVisibility(View.GONE);
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
        TextView tv_des1;
        TextView tv_des2;
        TextView tv_des3;

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
