/*
 * Keeps a singleton clock that caches the wall-clock time and broadcasts it. execute() leads
 * through startCountTime(), which seeds now_time and then schedules a one-second Timer. The timer
 * thread refreshes now_time and posts a CycleTimeEvent on the default EventBus every sixtieth
 * tick, while callers read the cached value through getNowTime().
 */
package com.valvatro.intelligentplatform.component;

import com.valvatro.intelligentplatform.eventBus.CycleTimeEvent;
import com.valvatro.minisolibrary.component.IBaseComponent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 时间工具组件
 */
public class TimeComponent implements IBaseComponent {
    /**
     * 时钟每次计时的最小单位
     */
    private static final long MIN_UNIT = 1000L;


    /**
     * A whole multiple of MIN_UNIT, so the modulo check in the task reaches zero exactly once
     * every 60 ticks.
     */
    private static final long CYCLE_VALUE = 60 * 1000L;
    /**
     * 时钟最小单位累加器
     */
    private long period_total;

    private Timer timer;

    private TimerTask timerTask;

    /**
     * 系统当前时间
     */
    private long now_time;
    private static TimeComponent instance;

    private TimeComponent() {
    }

    //单例
    public static TimeComponent getInstance() {
        if (instance == null) {
            synchronized (TimeComponent.class) {
                if (instance == null) {
                    instance = new TimeComponent();
                }
            }
        }
        return instance;
    }

    /**
     * 执行前准备动作
     */
    @Override
    public void execute() {
        initSysTime();
    }

    /**
     * 类别：时间控制工具组件
     * 功能：获取系统当前时间
     */
    private void initSysTime() {
        startCountTime();
    }

    /**
     * 获取当前时间
     * @return long
     */
    public long getNowTime() {
        // Zero means the timer has not yet written a value, so the first call reads the clock
        // directly.
        if(now_time == 0){
            now_time = System.currentTimeMillis();
        }
        return now_time;
    }

    /**
     * 启动获取系统当前时间
     */
    public void startCountTime() {
        getNowTime();
        startTimer();
    }

    /**
     * 通过EventBus广播当前时间
     */
    private void sendListener() {
        CycleTimeEvent cycleTimeEvent = new CycleTimeEvent();
        cycleTimeEvent.nowTime = now_time;
        EventBus.getDefault().post(cycleTimeEvent);
    }

    /**
     * 添加timer定时器
     */
    private void startTimer() {
        // A cancelled Timer or TimerTask cannot be scheduled again, so both are discarded here and
        // rebuilt below.
        stopTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    // Posts on the first tick (period_total 0), then at 60000, 120000 and so on,
                    // with now_time from the previous tick; period_total is never reset on
                    // restart.
                    if (period_total % CYCLE_VALUE == 0) {
                        sendListener();
                    }
                    period_total += MIN_UNIT;
                    now_time = System.currentTimeMillis();
                }
            };
        }
        timer.schedule(timerTask, 0, MIN_UNIT);
    }

    /**
     * 移除timer定时
     */
    private void stopTimer() {
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception ignored) {
        }
    }

}
