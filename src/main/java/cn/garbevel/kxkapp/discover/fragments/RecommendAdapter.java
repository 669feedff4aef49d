/*
 * Binds recommended video items to RecyclerView rows, each showing a title, author nick and
 * avatar, a favor icon with count, and a looping full-screen video player with a poster image.
 * Favor state lives in favorMap: onBindViewHolder refreshes it from each item's server flag, and
 * the icon's click handler toggles it locally, calling FavorListener only when favoring. Player
 * state events from every row go to one VideoPlayerListener set on the adapter. Both listeners are
 * optional and are looked up when an event occurs, so they can be set before or after rows are
 * bound.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.XngApplication;
import cn.garbevel.kxkapp.discover.bean.RecommendBean;
import cn.garbevel.kxkapp.listener.VideoPlayerListener;
import cn.talmevo.common.utils.GlideUtils;
import cn.talmevo.common.utils.Util;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.widget.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    private Context context;
    private FavorListener favorListener;
    private List<RecommendBean.DataBean.ListBean> items;
    private VideoPlayerListener videoListener;
    // Video id -> favor count for items the user has favored
    private HashMap<Integer, Integer> favorMap = new HashMap<>();

    /**
     * Notified with the bound adapter position when the icon of an item that is not yet favored is
     * clicked; un-favoring does not call it.
     */
    public interface FavorListener {
        void onFavorClick(int position);
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show once the caller
     * notifies the adapter; a null list yields zero items.
     */
    public RecommendAdapter(Context context, List<RecommendBean.DataBean.ListBean> list) {
        this.items = list;
        this.context = context;
    }

    public void setVideoListener(VideoPlayerListener listener) {
        this.videoListener = listener;
    }

    public void setFavorListener(FavorListener listener) {
        this.favorListener = listener;
    }

    /**
     * Drops the entry for videoId by walking the entry set and removing through the iterator,
     * which keeps the walk valid while deleting; an absent id leaves the map unchanged.
     */
    private void removeFavor(int videoId) {
        if (this.favorMap == null) {
            return;
        }
        Iterator<Map.Entry<Integer, Integer>> it = this.favorMap.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getKey().intValue() == videoId) {
                it.remove();
            }
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row with parent for layout params but without attaching, since RecyclerView
        // attaches rows itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(2131427413, parent, false));
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final RecommendBean.DataBean.ListBean item = this.items.get(position);
        holder.titleView.setText(item.getTitle());
        if (item.getUser() != null) {
            GlideUtils.loadImage(holder.avatarView, item.getUser().getHurl());
        }
        holder.titleView.setText(item.getTitle());
        if (item.getUser() != null) {
            holder.nameView.setText("@" + item.getUser().getNick());
            GlideUtils.loadImage(holder.avatarView, item.getUser().getHurl());
        }
        // Each bind resets this id's map entry from the item's has_favor flag: 0 removes it and
        // shows the unfavored icon, anything else stores the server total, so any earlier click
        // toggle for the same id is overwritten here.
        if (item.getFavor() != null) {
            holder.favorCountView.setText("" + item.getFavor().getTotal());
            if (item.getFavor().getHas_favor() == 0) {
                removeFavor(item.getId());
                holder.favorIcon.setImageResource(2131165376);
            } else {
                this.favorMap.put(Integer.valueOf(item.getId()), Integer.valueOf(item.getFavor().getTotal()));
                holder.favorIcon.setImageResource(2131165375);
            }
        } else {
            // Missing favor data counts as zero and unfavored, but leaves any existing map entry
            // for the id in place.
            holder.favorCountView.setText("0");
            holder.favorIcon.setImageResource(2131165376);
        }
        holder.favorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastDoubleClick()) {
                    return;
                }
                // A map entry means the item counts as favored locally, so this tap un-favors: the
                // icon and count go back to the item's stored total, e.g. 12 after a favor had
                // shown 13.
                if (RecommendAdapter.this.favorMap.containsKey(Integer.valueOf(item.getId()))) {
                    holder.favorIcon.setImageResource(2131165376);
                    RecommendAdapter.this.removeFavor(item.getId());
                    if (item.getFavor() != null) {
                        holder.favorCountView.setText("" + item.getFavor().getTotal());
                        return;
                    }
                    holder.favorCountView.setText("0");
                    return;
                }
                // Favoring notifies the listener with the position captured at bind time, then
                // shows total + 1 and records it: a total of 12 displays 13 and maps the id to 13;
                // with no favor data the count becomes 1.
                if (RecommendAdapter.this.favorListener != null) {
                    RecommendAdapter.this.favorListener.onFavorClick(position);
                }
                holder.favorIcon.setImageResource(2131165375);
                if (item.getFavor() != null) {
                    holder.favorCountView.setText("" + (item.getFavor().getTotal() + 1));
                    RecommendAdapter.this.favorMap.put(Integer.valueOf(item.getId()), Integer.valueOf(item.getFavor().getTotal() + 1));
                    return;
                }
                RecommendAdapter.this.favorMap.put(Integer.valueOf(item.getId()), 1);
                holder.favorCountView.setText("1");
            }
        });
        // The video URL is routed through the application's proxy, and the resulting URL is what
        // the player loads and what is logged.
        String proxyUrl = XngApplication.getProxy(this.context).getProxyUrl(item.getV_url());
        xLog.d("kxk_dev", "  mBean.getV_url() =  " + proxyUrl);
        JZDataSource dataSource = new JZDataSource(proxyUrl, item.getTitle());
        // looping makes the player restart the clip when it ends.
        dataSource.looping = true;
        holder.videoView.setUp(dataSource, Jzvd.SCREEN_FULLSCREEN);
        // The item's url field, separate from v_url, is loaded into the player's poster image
        // view.
        Glide.with(holder.videoView.getContext()).load(item.getUrl()).into(holder.videoView.posterImageView);
        // Forward player events to the adapter's listener
        holder.videoView.setVideoPlayerListener(new VideoPlayerListener() {
            @Override
            public void onStatePreparing() {
                // The adapter's listener is read on each event, so one set after binding still
                // receives it, and a null one silences events.
                if (RecommendAdapter.this.videoListener != null) {
                    RecommendAdapter.this.videoListener.onStatePreparing();
                }
            }

            @Override
            public void onStatePlaying() {
                if (RecommendAdapter.this.videoListener != null) {
                    RecommendAdapter.this.videoListener.onStatePlaying();
                }
            }

            @Override
            public void onStatePause() {
                if (RecommendAdapter.this.videoListener != null) {
                    RecommendAdapter.this.videoListener.onStatePause();
                }
            }

            @Override
            public void onStateAutoComplete() {
                if (RecommendAdapter.this.videoListener != null) {
                    RecommendAdapter.this.videoListener.onStateAutoComplete();
                }
            }

            @Override
            public void onStateError() {
                if (RecommendAdapter.this.videoListener != null) {
                    RecommendAdapter.this.videoListener.onStateError();
                }
            }

            @Override
            public void onStateNormal() {
                if (RecommendAdapter.this.videoListener != null) {
                    RecommendAdapter.this.videoListener.onStateNormal();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty instead of failing.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Only calls through to RecyclerView's behavior; no player or listener cleanup happens
        // here.
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Holds the row's views, looked up once per inflated row so later binds reuse them; videoView
     * is the row's player, set up again on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView favorCountView;
        private ImageView favorIcon;
        private TextView nameView;
        private TextView titleView;
        private JzvdStdTikTok videoView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.videoView = itemView.findViewById(R.id.cover_player_jz);
            this.titleView = itemView.findViewById(R.id.video_title);
            this.avatarView = itemView.findViewById(R.id.iv_avatar);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.favorCountView = itemView.findViewById(R.id.favor_count);
            this.favorIcon = itemView.findViewById(R.id.favor_img);
        }
    }
}
