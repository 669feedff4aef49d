/*
 * Base for AppCompat screens: onCreate runs a fixed setup sequence and then hands over to the
 * subclass through initViews and initData, in that order. Setup refuses multi-window mode,
 * inflates and binds the layout when one is given, applies the default status bar, restores a
 * TransmitModel and optionally subscribes to a per-instance login event. The start, resume, pause
 * and stop callbacks report launch, enter_page, leave_page and hide through CollectManager when
 * tracking is enabled, using getPageName and the parameter hooks that subclasses override.
 */
package cn.talmevo.common.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.talmevo.common.bean.TrackLoginInfo;
import cn.talmevo.common.bean.TransmitModel;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.lanvabex.lib.collect.CollectManager;
import cn.talmevo.common.toast.CommonToast;

import com.jeremyliao.liveeventbus.LiveEventBus;

import lib.base.data.kv.KvHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity
{
	/**
	 * Subscriptions added here are disposed in onDestroy.
	 */
	protected CompositeDisposable disposables = new CompositeDisposable();

	protected TransmitModel transmitModel;

	@LayoutRes
	protected abstract int getLayoutId();

	protected abstract void initViews(@Nullable Bundle savedInstanceState);

	protected abstract void initData(@Nullable Bundle savedInstanceState);

	private void parseTransmitModel(Bundle savedInstanceState)
	{
		// The intent extra wins over saved state; whichever is used, transmitModel is non-null
		// once this returns.
		if (getIntent() != null && getIntent().getSerializableExtra("transmit_model")!= null && getIntent().getSerializableExtra("transmit_model") instanceof TransmitModel)
		{
			transmitModel = (TransmitModel) getIntent().getSerializableExtra("transmit_model");
		} else if (savedInstanceState!= null && savedInstanceState.getSerializable("transmit_model")!= null && savedInstanceState.getSerializable("transmit_model") instanceof TransmitModel)
		{
			transmitModel = (TransmitModel) savedInstanceState.getSerializable("transmit_model");
		}
		if (transmitModel == null)
		{
			transmitModel = new TransmitModel();
		}
	}

	protected void bindButterKnife()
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

	/**
	 * 是否设置默认状态栏
	 *
	 * @return 是否
	 */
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
		// Used twice: with null in onCreate as an opt-in switch, and as the observer for each
		// posted TrackLoginInfo, where its return value is ignored. Overrides that return true
		// must accept a null argument.
		return false;
	}

	/**
	 * 登录事件的Key，用于发送TrackLoginInfo。
	 */
	public String getTrackLoginEventKey() {
		// Class name plus hash code gives each instance its own channel, so a sender must post to
		// this exact instance's key, not just the class's.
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
			// Each call pushes a default Configuration into the resources, which sets fields such
			// as font scale back to their defaults; if that throws, the resources are returned
			// unchanged.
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

		// Hide is only reported once the user_agree_key flag is true; the other track methods here
		// do not check it.
		if (!KvHelper.getBoolean("user_agree_key"))
		{
			return;
		}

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
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//若处于分屏模式，则提示不支持并关闭页面
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.isInMultiWindowMode())
		{
			CommonToast.show("暂不支持分屏模式");
			this.finish();
			return;
		}
		int layoutResId = getLayoutId();
		// Subclasses with no layout return zero, which also skips ButterKnife binding.
		if (layoutResId != 0)
		{
			setContentView(layoutResId);
			bindButterKnife();
		}
		if (isStatusBarDefault())
		{
			SystemBarUtils.setStatusBarDefault(this);
		}
		parseTransmitModel(savedInstanceState);
		if(shouldObserveLoginEvent(null)) {
			LiveEventBus.get(getTrackLoginEventKey(), TrackLoginInfo.class)
					.observe(this, this::shouldObserveLoginEvent);
		}
		initViews(savedInstanceState);
		initData(savedInstanceState);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (null!= disposables && !disposables.isDisposed())
		{
			disposables.dispose();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		trackLeavePage();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		trackEnterPage();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		trackLaunch();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		trackHide();
	}

}
