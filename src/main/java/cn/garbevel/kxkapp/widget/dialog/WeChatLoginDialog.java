/*
 * Shows a WeChat sign-in prompt. The constructor registers an IWXAPI client, builds the views and
 * subscribes to the "refreshUserStates" LiveEventBus channel, tied to the given LifecycleOwner. A
 * login click needs the agreement box checked and WeChat installed. It then hands the source and
 * openId to WXEntryActivity, sends a SendAuth request, shows a progress toast and logs the click.
 * The dialog closes itself when a "refreshUserStates" event arrives, which also hides that
 * progress toast.
 */
package cn.garbevel.kxkapp.widget.dialog;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.garbevel.kxkapp.utils.LoginStatisticsUtil;
import cn.garbevel.kxkapp.signin.CommonWebViewActivity;
import cn.garbevel.kxkapp.wxapi.WXEntryActivity;
import cn.talmevo.library.net.utils.Util;
import cn.lanvabex.widget.dialog.CommonDialogBase;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;
import cn.garbevel.kxkapp.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.base.data.kv.KvHelper;

public class WeChatLoginDialog extends CommonDialogBase {
    private Button loginButton;
    private boolean cancelable;
    private CheckBox agreeCheckBox;
    private IWXAPI wxApi;
    private Context context;
    private TextView userAgreementView;
    private TextView privacyView;
    private String openId;
    private TextView adTipView;
    private TextView idText;
    // closes the dialog once the login is saved; the screens redraw when the user's data arrives
    private Observer<String> refreshObserver = s -> {
        // Hides the progress shown by the login click, then closes.
        ToastProgressDialog.dismiss();
        dismiss();
    };
    /**
     * The source records where the login was started from, and it is sent with the auth extras and
     * with the click log.
     */
    private String source;


    public WeChatLoginDialog(Context context, LifecycleOwner lifecycleOwner, String source, boolean cancelable) {
        super(context, 2131427714);
        setWrapWidth(true);
        this.context = context;
        this.cancelable = cancelable;
        this.wxApi = WXAPIFactory.createWXAPI(this.context, "YOUR_WECHAT_APP_ID", false);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        this.source = source;
        initViews();
        // Because the observer is registered with the LifecycleOwner, the subscription follows
        // that owner's lifecycle rather than the dialog's.
        LiveEventBus.get("refreshUserStates", String.class).observe(lifecycleOwner, this.refreshObserver);
    }

    private void initViews() {
        this.agreeCheckBox = contentView.findViewById(2131232252);
        this.loginButton = contentView.findViewById(2131230881);
        this.userAgreementView = contentView.findViewById(2131232256);
        this.privacyView = contentView.findViewById(2131232254);
        this.adTipView = contentView.findViewById(2131232172);
        this.idText = contentView.findViewById(2131230865);
        this.idText.setText("ID:" + Util.getDevicesId());
        // When cancelable is false, back and outside touches cannot
        // close the dialog.
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(this.cancelable);
        if (KvHelper.getBoolean("base_is_open_ad")) {
            this.adTipView.setVisibility(View.VISIBLE);
        } else {
            this.adTipView.setVisibility(View.GONE);
        }
        this.userAgreementView.setOnClickListener(view -> CommonWebViewActivity.start(this.context, "用户协议", "https://legal.example/protocol/app/user.html"));
        this.privacyView.setOnClickListener(view -> CommonWebViewActivity.start(this.context, "隐私保护", "https://legal.example/protocol/app/privacy.html"));
        this.loginButton.setOnClickListener(view -> {
            // If the agreement box is unchecked, the click stops here with a toast, before any
            // WeChat call or progress display.
            if (!this.agreeCheckBox.isChecked()) {
                Toast.makeText(this.context, 2131689500, Toast.LENGTH_SHORT).show();
                return;
            }
            if (this.wxApi != null) {
                if (!this.wxApi.isWXAppInstalled()) {
                    Toast.makeText(this.context, "没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                // The request asks for the snsapi_userinfo scope, and its state is set to the app
                // name, which WeChat returns with the response.
                req.scope = "snsapi_userinfo";
                req.state = context.getResources().getString(R.string.app_name);
                // The extras are stored before sendReq so they are already set when the response
                // reaches WXEntryActivity.
                WXEntryActivity.setPendingAuthExtras(new Pair<String, String>(this.source, this.openId));
                this.wxApi.sendReq(req);
            }
            // The progress toast stays up until refreshObserver dismisses it on a
            // "refreshUserStates" event.
            ToastProgressDialog.show(this.context);
            LoginStatisticsUtil.collectLoginEvent("click", "loginPage", this.source, "button", "weChatLogin", null);
        });
    }

}
