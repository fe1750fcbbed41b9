/*
 * Runs a countdown inside a Service and reports it each second to the UI and to other receivers.
 * onCreate reads a duration in minutes from preferences, falling back to 15 minutes, registers a
 * local receiver and starts a CountDownTimer. Each tick formats HH:MM:SS, pushes it to the shared
 * view model, broadcasts it locally with the raw milliseconds and stores the remaining time. A
 * local broadcast carrying "newTime" restarts the timer. When the timer finishes, the service
 * sends its disconnect and close broadcasts, stops itself and resets the stored time to zero.
 */
package com.app.visvpn;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.visvpn.digitad.utils.SharedPreferenceManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CountdownTimerService extends Service {
    public final IBinder binder = new LocalBinder();
    private CountDownTimer countDownTimer;
    private SharedPreferenceManager prefManager;
    private long remainingTime;
    private CountdownViewModel viewModel;

    public class LocalBinder extends Binder {
    }

    /**
     * One Intent instance is reused for every tick and for onFinish, so its extras build up; the
     * finish broadcast still carries the last time values next to DisconnectedService. The
     * receiver registered in onCreate listens on this same action, so each tick broadcast also
     * reaches timeReceiver, which ignores it because it has no newTime extra.
     */
    Intent updateIntent = new Intent("com.app.fonvpn.CountdownTimerService");


    public void startCountdown(long duration) {
        Log.d("CheckTimeout", "timer again start");
        // Each call replaces countDownTimer without cancelling the previous one, so a caller must
        // cancel the running timer first or two timers keep ticking and writing preferences.
        countDownTimer = new CountDownTimer(duration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {


                remainingTime = millisUntilFinished;


                NumberFormat f = new DecimalFormat("00");
                // Example: 3,725,000 ms gives hour 1, min 2, sec 5, shown as "01:02:05". Hours
                // wrap at 24, so 90,000,000 ms (25 h) shows as "01:00:00".
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                String timeLeftFormatted = f.format(hour) + ":" + f.format(min) + ":" + f.format(sec);
                updateIntent.putExtra("timeLeftFormatted", timeLeftFormatted);
                updateIntent.putExtra("timeRemaining", remainingTime);
                updateViewModel(timeLeftFormatted);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(updateIntent);

                // Сохранить оставшееся время
                saveRemainingTime(remainingTime);
            }


            @Override
            public void onFinish() {
                Log.d("CountdownTimerService", "Countdown Finish");
                updateIntent.putExtra("DisconnectedService", true);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(updateIntent);

                Intent countdown = new Intent("countdown");
                countdown.putExtra("time", 0);
                countdown.putExtra("unregister", true);
                sendBroadcast(countdown);

                // stopSelf only asks the system to stop the service, so the preference reset and
                // close broadcast below still run inside this callback.
                stopSelf(); // Остановить сервис

                // Сбросить сохраненное время
                prefManager.setRemainingTime(0);

                Intent intent = new Intent("com.app.visvpn.xray.app.SERVICE_CLOSE");
// Чтобы intent был явным, укажем пакет.
                intent.setPackage(getPackageName());
// Широковещательная отправка
                sendBroadcast(intent);
                Log.d("CheckTimeout", "onFinish" + remainingTime);
            }
        }.start();
    }

    private void updateViewModel(String time) {
        // viewModel is assigned in onCreate before startCountdown is first called, which keeps
        // this from running before the field is set.
        viewModel.setTimeLeft(time);
    }

    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                Log.d("CheckTimeout" + "mBroadcastReceiver", "intent null");
            } else {
                Log.d("CheckTimeout" + "mBroadcastReceiver", "in" + intent.getExtras());
                if (intent.hasExtra("newTime")) {
                    // newTime is in milliseconds, unlike the minutes read in onCreate. A missing
                    // or non-long value becomes 0, and a timer started with 0 finishes at once and
                    // runs onFinish.
                    long newTime = intent.getLongExtra("newTime", 0);
                    // Cancelling first keeps the old timer from ticking on and overwriting the
                    // stored time that the new countdown saves.
                    countDownTimer.cancel();
                    prefManager.setRemainingTime(newTime);
                    startCountdown(newTime);
                    Log.d("CheckTimeout" + "mBroadcastReceiver", String.valueOf(newTime));
                } else {
                    Log.d("CheckTimeout" + "mBroadcastReceiver", "no newTime");
                }
            }
        }
    };

    public void saveRemainingTime(long remainingTime) {
        // Сохранить оставшееся время
        prefManager.setRemainingTime(remainingTime);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, so it is reached only through
        // broadcasts and onStartCommand.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Инициализация таймера
        prefManager = new SharedPreferenceManager(getApplicationContext());
        viewModel = CountdownViewModel.Companion.getInstance();
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(timeReceiver, new IntentFilter(updateIntent.getAction()));
        // The preference holds whole minutes as text, so "30" gives 1,800,000 ms. A value that
        // isn't a number throws NumberFormatException here, and "0" falls back to 900,000 ms on
        // the next line.
        long currentTime = Long.parseLong(prefManager.getTimerDuration()) * 60 * 1000;
        if (currentTime == 0)currentTime=Long.parseLong("15")*60*1000;
        startCountdown(currentTime);

    }

    @Override
    public void onDestroy() {
        // Очистка ресурсов при уничтожении сервиса
        super.onDestroy();
        stopSelf();
        Log.d("CheckTimeout", "stop service");

        // countDownTimer is always set by this point because onCreate starts a timer before any
        // destroy can happen.
        countDownTimer.cancel();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(timeReceiver);

        Log.d("CheckTimeout", "onDestroy" + remainingTime);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Получить оставшееся время из сохраненных данных
        Long savedRemainingTime = prefManager.getRemainingTime();
        // Only loads the stored remaining time into the field for logging and does not restart the
        // timer with it. START_STICKY has the system recreate the service after it is killed, and
        // that new run of onCreate starts again from the full preference duration.
        remainingTime = savedRemainingTime !=null? savedRemainingTime :0;
        Log.d("CountdownTimerService",String.valueOf(remainingTime));
        return START_STICKY;
    }


}
