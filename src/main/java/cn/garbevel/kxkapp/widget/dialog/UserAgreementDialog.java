/*
 * Shows a full-width, non-cancelable agreement dialog whose text holds two tappable links, each
 * opening an in-app web page for the user agreement or the privacy policy. The agree and disagree
 * buttons both dismiss the dialog, then call their optional AgreeListener. The observer field,
 * when it receives a value, posts an event, hides the progress toast and dismisses the dialog.
 */
package cn.garbevel.kxkapp.widget.dialog;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import cn.garbevel.kxkapp.XngApplication;
import cn.garbevel.kxkapp.signin.CommonWebViewActivity;
import cn.garbevel.kxkapp.widget.LinkSpan;
import cn.lanvabex.widget.dialog.CommonDialogBase;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 用户协议弹窗
 */
public class UserAgreementDialog extends CommonDialogBase {

    private Button agreeButton;
    private Button disagreeButton;
    private AgreeListener agreeListener;
    private AgreeListener disagreeListener;
    private TextView contentText;
    /**
     * The link spans use this context to start the web page activity.
     */
    private Context context;

    public UserAgreementDialog(Context context) {
        super(context, 2131427716);
        setFullWidth(true);
        this.context = context;
        initViews();
    }

    private void initViews() {
        agreeButton = contentView.findViewById(2131230874);
        disagreeButton = contentView.findViewById(2131230882);
        contentText = contentView.findViewById(2131232142);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The text is built by appending in order: the lead-in, the agreement link, "及", the
        // privacy link, then the closing sentence.
        contentText.append("您可通过阅读");
        String user = "《用户协议》";
        SpannableString userString = new SpannableString(user);
        // Each span covers its whole bracketed title, from 0 to its length, so a tap anywhere on
        // the title opens the page.
        userString.setSpan(new LinkSpan() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View widget) {
                CommonWebViewActivity.start(context, "用户协议",
                        "https://legal.example/protocol/user.html");
            }
        }, 0, user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String privacy = "《隐私政策》";
        SpannableString privacyString = new SpannableString(privacy);
        privacyString.setSpan(new LinkSpan() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View widget) {
                CommonWebViewActivity.start(context, "隐私保护",
                        "https://legal.example/protocol/privacy.html");
            }
        }, 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.append(userString);
        contentText.append("及");
        contentText.append(privacyString);
        contentText.append("来了解详细信息。如您同意，" +
                "请点击同意允许我们调用相关权限");
        // A transparent highlight hides the background colour a tapped link would otherwise show.
        contentText.setHighlightColor(XngApplication.getAppContext().getResources().getColor(android.R.color.transparent));
        // Without this movement method, taps on the spans would not reach their onClick.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning true consumes long presses, so the text view does no long-press handling of
        // its own.
        contentText.setOnLongClickListener(v -> true);

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss the dialog before their listener runs.
                dismiss();
                if (agreeListener != null) {
                    agreeListener.onClick(v);
                }
            }
        });

        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (disagreeListener != null) {
                    disagreeListener.onClick(v);
                }
            }
        });
    }

    /**
     * Posts "wx" under the refresh key, then closes the progress toast and this dialog.
     */
    private Observer<String> observer = value -> {
        LiveEventBus.get("REFRESH_USER_STATES_ENABLE_KEY").post("wx");
        ToastProgressDialog.dismiss();
        dismiss();
    };

    /**
     * 设置点击同意按钮的回调
     */
    public void setAgreeListener(AgreeListener listener) {
        agreeListener = listener;
    }

    /**
     * 设置点击不同意按钮的回调
     */
    public void setDisagreeListener(AgreeListener listener) {
        disagreeListener = listener;
    }

    public interface AgreeListener {
        void onClick(View v);
    }
}
