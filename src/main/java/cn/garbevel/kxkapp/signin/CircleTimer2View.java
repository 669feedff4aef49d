/*
 * Draws a filled circle with a thin arc that grows clockwise from twelve o'clock while a linear
 * ValueAnimator runs for the configured seconds, then notifies a finish listener. Size, colours
 * and duration come from CircleTimerView attributes. The animator is built lazily by the first
 * startAnimation or resumeAnimation, and from then on its length is fixed. sweepAngle is the
 * shared state: animator updates and seekTo write it, and onDraw reads it. Mode is forced to 2, so
 * the angle always runs from 0 to 360.
 */
package cn.garbevel.kxkapp.signin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import cn.garbevel.kxkapp.utils.DisplayUtils;
import cn.talmevo.third.xlog.xLog;

import cn.garbevel.kxkapp.R;

/**
 * 描述：计时器2
 */
public class CircleTimer2View extends View {
    private int fillColor;//填充页颜色
    private int strokeColor;//描边颜色
    /**
     * Null until initAnimator runs and never reset afterwards, so a single animator serves the
     * whole lifetime of the view.
     */
    ValueAnimator animator;
    /**
     * Degrees of arc currently drawn, between 0 and 360.
     */
    private float sweepAngle;// 这个角度是转的数
    private int radius;

    private int startAngle;
    private int endAngle;
    private Paint strokePaint;
    private Paint fillPaint;

    /**
     * Milliseconds, set by seekTo.
     */
    private long elapsedTime = 0;
    /**
     * Whole seconds, multiplied by 1000 wherever it is used; the default of 15 gives a 15000 ms
     * run.
     */
    private int durationSeconds;
    private int defaultDurationSeconds = 15;
    private int strokeWidth;
    private int defaultStrokeWidth = DisplayUtils.dpToPx(20.0F);
    private int defaultFillColor = getResources().getColor(R.color.common_mode_trans);
    private int defaultStrokeColor = getResources().getColor(R.color.colorAccent);
    private int defaultRadius = DisplayUtils.dpToPx(25.0F);
    private OnFinishListener finishListener;
    /**
     * Reset to 2 in the constructor and read only by initPaints, which is why the start and end
     * angles are 0 and 360.
     */
    private int mode = 2;// 1 倒计时
    // 2正计时

    public CircleTimer2View(Context context) {
        this(context, null);
    }

    public CircleTimer2View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTimer2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        // 返回值未使用
        DisplayUtils.spToPx(16.0F);
        mode = 2;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleTimerView);
        fillColor = typedArray.getColor(R.styleable.CircleTimerView_circle_fill_color, defaultFillColor);
        strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.CircleTimerView_circle_stroke_width, defaultStrokeWidth);
        strokeColor = typedArray.getColor(R.styleable.CircleTimerView_circle_stroke_color, defaultStrokeColor);
        radius = typedArray.getDimensionPixelOffset(R.styleable.CircleTimerView_circle_radius, defaultRadius);
        // 读取的模式未被采用
        typedArray.getInt(R.styleable.CircleTimerView_circle_timer_mode, mode);
        durationSeconds = typedArray.getInt(R.styleable.CircleTimerView_circle_duration, defaultDurationSeconds);
        typedArray.recycle();
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        // The arc's line is a fixed 3dp wide; the strokeWidth attribute only changes the arc's
        // bounding oval in onDraw.
        strokePaint.setStrokeWidth(DisplayUtils.dpToPx(3.0F));
        // Mode 1 would animate from 360 down to 0, so the arc would shrink instead of growing.
        if (mode == 1) {
            startAngle = 360;
            endAngle = 0;
        } else {
            startAngle = 0;
            endAngle = 360;
        }
        // The arc starts at the animator's first value, so the view looks correct before any
        // update arrives.
        sweepAngle = startAngle;
    }

    /**
     * 暂停动画
     */
    public void pauseAnimation() {
        xLog.d("lijia", " timer2   pauseAnim    ");
        if (animator != null) {
            animator.pause();
        }
    }

    /**
     * 唤醒动画
     */
    public void resumeAnimation() {
        xLog.d("lijia", " timer2  resumeAnim    ");
        if (animator == null) {
            initAnimator();
        }
        // A finished animator reports not started, so calling this after the run has ended starts
        // it again from zero.
        if (!animator.isStarted()) {
            animator.start();
        }
        // Only true when pauseAnimation interrupted a running animator; a fresh start is not
        // paused, so this step is skipped then.
        if (animator.isPaused()) {
            animator.resume();
        }

    }

    /**
     * 开始完整动画
     */
    public void startAnimation() {
        if (animator == null) {
            initAnimator();
        }
        // If the animator is already running and not paused, resume has no effect, so repeated
        // calls do not restart it.
        if (!animator.isStarted()) {
            animator.start();
        } else {
            animator.resume();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is centred at (radius, radius), which fills the 2*radius square set in
        // onMeasure.
        canvas.drawCircle(radius, radius, radius, fillPaint);
        // Example with radius 50 and strokeWidth 20: left and top are (50-20)/2 = 15, and right
        // and bottom are 15+50+20 = 85. That gives a 70px square centred on the circle.
        RectF oval = new RectF((radius - strokeWidth) / 2, (radius - strokeWidth) / 2,
                (radius - strokeWidth) / 2 + radius + strokeWidth,
                radius + (radius - strokeWidth) / 2 + strokeWidth);
        // -90 places zero degrees at twelve o'clock, a positive sweep runs clockwise, and
        // useCenter false draws only the curve, not a wedge.
        canvas.drawArc(oval, -90, sweepAngle, false, strokePaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured, so the view is always a 2*radius square regardless of
        // layout params.
        setMeasuredDimension(radius * 2, radius * 2);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * 设置圆环动画的完成监听器
     *
     * @param onFinishListener onFinishListener
     */
    public void setFinishListener(OnFinishListener onFinishListener) {
        this.finishListener = onFinishListener;
    }

    /**
     * 设置动画时间  单位 秒
     *
     * @param duration 时间
     */
    public void setDurationSeconds(int duration) {
        this.durationSeconds = duration;
    }


    /**
     * 跳转动画执行具体的时间
     *
     * @param elapsedTime 执行的时间
     */
    public void seekTo(long elapsedTime) {
        // Does nothing before the animator exists.
        if (animator != null) {
            this.elapsedTime = elapsedTime;
            // Example: with 15 seconds and elapsedTime 7500, the angle is 7500 / 15000 * 360 = 180
            // degrees.
            sweepAngle = elapsedTime * 1f / (durationSeconds * 1000) * 360;
            animator.setCurrentPlayTime(this.elapsedTime);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (animator != null) {
                    // On API 22 and later the same position is set again as a fraction, here 7500
                    // / 15000 = 0.5.
                    animator.setCurrentFraction(this.elapsedTime * 1f / (durationSeconds * 1000));
                }
            }
            // Forces a redraw so onDraw shows the sweepAngle just computed.
            invalidate();
        }
    }

    /**
     * Builds the animator only once; later calls leave the existing one untouched.
     */
    public void initAnimator() {
        xLog.d("lijia", " timer2   initStart    ");
        if (animator == null) {
            // Animates from startAngle to endAngle, and the linear interpolator keeps the angle
            // proportional to elapsed time.
            animator = ValueAnimator.ofFloat(startAngle, endAngle);
            animator.setInterpolator(new LinearInterpolator());
            // Runs exactly once, so the RESTART repeat mode never comes into play.
            animator.setRepeatCount(0);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation == null) {
                        return;
                    }
                    // The animator was made with ofFloat, so the value is a Float and becomes the
                    // drawn angle directly.
                    sweepAngle = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            // The duration is read only here. A later setDurationSeconds still changes the angle
            // seekTo computes, but not the animator's length.
            animator.setDuration(durationSeconds * 1000);
            if (elapsedTime > 0 && elapsedTime < durationSeconds * 1000) {
                animator.setCurrentPlayTime(elapsedTime);
                elapsedTime = 0;
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    // Runs when the single pass completes; the listener is optional.
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                    xLog.d("lijia", "  onAnimationEnd    ");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    xLog.d("lijia", "  animator1   onAnimationRepeat");

                }
            });

        }
    }
}
