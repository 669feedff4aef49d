/*
 * Looks up SignInFragment's views in the inflated layout and routes taps on the retry text and the
 * rules link to onViewClick through debouncing listeners. unbind clears the fields and listeners
 * and may run only once.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.garbevel.kxkapp.R;

public class SignInFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call finds it null and throws.
     */
    private SignInFragment target;
    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View viewRetry;
    private View viewSignInRule;

    @UiThread
    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout, and the message names the
        // field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_active_recycler, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvErrMsg, "field 'tvRetry' and method 'onViewClick'");
        target.tvRetry = Utils.castView(view, R.id.tvErrMsg, "field 'tvRetry'", TextView.class);
        viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.viewStatus=Utils.findRequiredView(source,R.id.view_status,"field 'viewStatus'");
        target.tvCenterDay=Utils.findRequiredViewAsType(source,R.id.tvCenterDay,"field 'tvCenterDay'",TextView.class);
        target.tvTopDes=Utils.findRequiredViewAsType(source,R.id.tv_top_des,"field 'tvTopDes'",TextView.class);

        // The rules link is bound only for clicks, so no fragment field is set for it.
        view=Utils.findRequiredView(source,R.id.tvSignInRule,"method 'onViewClick'");
        viewSignInRule=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target marks the bindings as cleared before the fields are reset.
        SignInFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mRecyclerView = null;
            target.tvRetry = null;

            target.viewStatus = null;
            target.tvCenterDay=null;
            target.tvTopDes = null;
            viewRetry.setOnClickListener(null);
            viewRetry = null;
            viewSignInRule.setOnClickListener(null);
            viewSignInRule=null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
