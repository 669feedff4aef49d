/*
 * Same setup and tracking scheme as BaseActivity, built on FragmentActivity. onCreate differs in
 * order: after the multi-window check it calls preInit, then always inflates getLayoutId, sets the
 * status bar, binds ButterKnife, subscribes to the login event, restores the TransmitModel and
 * finally runs initViews and initData. Resume and pause also notify Umeng's MobclickAgent, and
 * hide is reported without the user_agree_key check BaseActivity applies.
 */
package cn.talmevo.common.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import cn.talmevo.common.bean.TrackLoginInfo;
import cn.talmevo.common.bean.TransmitModel;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.CollectManager;
import cn.talmevo.common.toast.CommonToast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragmentActivity extends FragmentActivity
{
	protected CompositeDisposable disposables = new CompositeDisposable();

	protected TransmitModel transmitModel;


	@LayoutRes
	protected abstract int getLayoutId();

	protected abstract void initViews(@Nullable Bundle savedInstanceState);

	protected abstract void initData(@Nullable Bundle savedInstanceState);

	/**
	 * Runs before setContentView, so overrides cannot reach views yet; it is skipped when onCreate
	 * returns early for multi-window mode.
	 */
	protected void preInit(Bundle savedInstanceState) {

	}

	private void parseTransmitModel(Bundle savedInstanceState)
	{
		// Intent extra first, then saved state, then a new instance, so transmitModel is non-null
		// after onCreate's normal path.
		if (getIntent() != null && getIntent().getSerializableExtra("transmit_model")!= null && getIntent().getSerializableExtra("transmit_model") instanceof TransmitModel)
		{
			transmitModel = (TransmitModel) getIntent().getSerializableExtra("transmit_model");
		} else if (savedInstanceState!= null && savedInstanceState.getSerializable("transmit_model") != null && savedInstanceState.getSerializable("transmit_model") instanceof TransmitModel)
		{
			transmitModel = (TransmitModel) savedInstanceState.getSerializable("transmit_model");
		}
		if (transmitModel == null)
		{
			transmitModel = new TransmitModel();
		}
	}

	private void bindButterKnife()
	{
		ButterKnife.bind(this);
	}

	/**
	 * 获取track埋点统计页面名称
	 *
	 * @return 统计页面名称
	 */
	protected String getPageName()
	{
		return "";
	}

	/**
	 * 是否进行埋点统计
	 *
	 * @return 是否
	 */
	public boolean isTrackingEnabled()
	{
		return true;
	}

	public boolean isStatusBarDefault()
	{
		return true;
	}

	/**
	 * 是否关注 track登录事件
	 *
	 * @param trackLoginInfo 登录事件实体
	 * @return 是否
	 */
	public boolean shouldObserveLoginEvent(TrackLoginInfo trackLoginInfo)
	{
		// Called with null from onCreate to decide whether to subscribe, then as the observer of
		// TrackLoginInfo events with its result discarded, so overrides returning true must handle
		// null.
		return false;
	}

	/**
	 * 登录事件的Key，用于发送TrackLoginInfo。
	 */
	public String getTrackLoginEventKey() {
		// The hash code makes the key unique to this instance, so a sender needs the receiving
		// activity's own key.
		return "track_login_event_" + this.getClass().getName() + this.hashCode();
	}


	@Override
	public Resources getResources()
	{
		try
		{
			final Resources resources = super.getResources();
			final Configuration configuration = new Configuration();
			configuration.setToDefaults();
			// A default configuration is applied on every lookup, resetting values such as font
			// scale; on an exception the unmodified resources are returned.
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
			return resources;
		} catch (Exception ex)
		{
			return super.getResources();
		}
	}

	/**
	 * 页面
	 */
	protected void trackEnterPage()
	{
		if (isTrackingEnabled())
		{
			CollectManager.trackActivityEvent(getPageName(), "enter_page", getEnterPageParams(), null, false, this);
		}
	}

	protected Map<String,String> getEnterPageParams(){return new HashMap<>();}

	/**
	 * APP后台
	 */
	protected void trackHide()
	{
		xLog.d("dev_log","  basefragment  onHideCollect");
		if (isTrackingEnabled())
		{
			CollectManager.trackActivityOpen(getPageName(), "hide", null, null, true, this);
		}
	}

	/**
	 * APP前台
	 */
	protected void trackLaunch()
	{
		if (isTrackingEnabled())
		{
			CollectManager.trackActivityPageEvent(getPageName(), "launch", null, null, true, this);
		}
	}

	/**
	 * 离开页面
	 */
	protected void trackLeavePage()
	{
		if (isTrackingEnabled())
		{
			CollectManager.trackActivityPage(getPageName(), "leave_page", getLeavePageParams(), null, false, this);
		}
	}

	protected Map<String,String> getLeavePageParams(){return new HashMap<>();}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 若处于分屏模式，则提示不支持并关闭页面
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.isInMultiWindowMode())
		{
			CommonToast.show("暂不支持分屏模式");
			this.finish();
			return;
		}
		preInit(savedInstanceState);
		// Unlike BaseActivity there is no check for zero here, so every subclass must return a
		// valid layout id.
		setContentView(getLayoutId());
		if (isStatusBarDefault())
		{
			SystemBarUtils.setStatusBarDefault(this);
		}
		bindButterKnife();
		if(shouldObserveLoginEvent(null)) {
			LiveEventBus.get(getTrackLoginEventKey(), TrackLoginInfo.class)
					.observe(this, this::shouldObserveLoginEvent);
		}
		// Parsed just before the init hooks, so initViews and initData already see a non-null
		// transmitModel.
		parseTransmitModel(savedInstanceState);
		initViews(savedInstanceState);
		initData(savedInstanceState);
	}

	@Override
	protected void onDestroy()
	{
		// Disposal happens before super.onDestroy here, the reverse of BaseActivity's order.
		if (null!= disposables && !disposables.isDisposed())
		{
			disposables.dispose();
		}
		super.onDestroy();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	    // The Umeng calls sit between super and the page event, pairing onResume with onPause for
	    // each visit.
	    MobclickAgent.onPause(this);
	    trackLeavePage();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		trackEnterPage();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// launch is reported on every start, not only the first.
		trackLaunch();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		trackHide();
	}

}
