/*
 * Stopwatch screen that keeps solve times in milliseconds as one comma-separated SPUtils string
 * under RUB_TIME_RECORD, newest last. doStartOrStop switches between running a CountDownTimer used
 * as a stopwatch and appending the elapsed time. initTableTime then rebuilds the history rows, the
 * fastest time and the average from that string, and resetTimer wipes the string and the table.
 * isStart and time carry state between ticks and the stop press.
 */
package com.braletro.rubikscube.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.braletro.rubikscube.R;
import com.braletro.rubikscube.adapter.method.ITimerAdpter;
import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.databinding.ActivityTimerBinding;

import org.jsoup.helper.StringUtil;

public class TimerActivity extends AppCompatActivity implements ITimerAdpter {

    ActivityTimerBinding binding;
    private CountDownTimer timer;
    /**
     * isStart picks the branch the next doStartOrStop takes. time holds the elapsed milliseconds
     * from the latest tick, and that value is recorded on stop.
     */
    private Boolean isStart = false;
    private long time = 0;
    private final String TIME_RECORD = "RUB_TIME_RECORD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);
        //绑定View
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timer);
        binding.setView(this);

        //重新统一状态栏
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        StatusBarUtil.setStatusBar(this, R.color.color_000000);

        initTableTime();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running stopwatch stops with its screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void doStartOrStop() {
        if (!isStart) {
            binding.noStartShow.setVisibility(View.GONE);
            binding.hasStartShow.setVisibility(View.VISIBLE);
            // A 7,200,000 ms (two-hour) countdown that ticks every 10 ms.
            timer = new CountDownTimer(7200000, 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //经过多少秒更新文字
                    long currentDuration = 7200000 - millisUntilFinished;
                    Log.d("TAG", "onTick: " + currentDuration);
                    binding.tvUseTime.setText(calculateTime(currentDuration));

                    time = currentDuration;
                }

                @Override
                public void onFinish() {
                    isStart = false;

                }
            };
            timer.start();
            isStart = true;
        } else {
            String timeRecordAllStr = SPUtils.getInstance().getString(TIME_RECORD, "");
            //记录过多时，去掉最早的一条
            if (countCommas(timeRecordAllStr) > 4) {
                timeRecordAllStr = timeRecordAllStr.substring(timeRecordAllStr.indexOf(",") + 1, timeRecordAllStr.length());
            }
            // The first record is written without a leading comma: "" plus 65432 gives "65432",
            // and a second stop gives "65432,70010".
            SPUtils.getInstance().put(TIME_RECORD, (StringUtil.isBlank(timeRecordAllStr) ? "" : timeRecordAllStr + ",") + time);
            timer.cancel();
            binding.noStartShow.setVisibility(View.VISIBLE);
            binding.hasStartShow.setVisibility(View.GONE);
            initTableTime();
            isStart = false;
        }
    }

    public int countCommas(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == ',') {
                count++;
            }
        }
        return count;
    }


    /**
     * Minutes are not wrapped into hours. For example, 65,432 ms gives 65 s, so 1 minute and 5
     * seconds, and 432 % 1000 / 10 = 43 centiseconds, which formats as "01:05:43".
     */
    private String calculateTime(long milliseconds) {
        long totalSeconds = milliseconds / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;

        // 计算厘秒（毫秒的百分位部分）
        long centiSecond = (milliseconds % 1000) / 10;

        // 格式化输出
        return String.format("%02d:%02d:%02d", minutes, seconds, centiSecond);
    }

    /**
     * Treats the argument as seconds; for example, 125 formats as "02:05".
     */
    private String calculateMinuteTime(long milliseconds) {

        // 格式化输出
        return String.format("%02d:%02d", milliseconds / 60, milliseconds % 60);
    }

    /**
     * Walks the entries from newest to oldest, at most five, so row 0 shows the newest. For
     * example, "1000,3000,2000" fills the rows with 2000, 3000 and 1000. The fastest is 1000,
     * shown as "00:01:00", and the average is 6000 / 3 = 2000, shown as "00:02:00". Nothing
     * changes when the string is blank.
     */
    private void initTableTime() {
        String timeRecordAllStr = SPUtils.getInstance().getString(TIME_RECORD, "");
        Long firstTime = 0L;
        Long averageTime = 0L;
        TextView textViewRow = null;
        if (!StringUtil.isBlank(timeRecordAllStr)) {
            //按逗号分割
            String[] split = timeRecordAllStr.split(",");
            firstTime = Long.parseLong(split[split.length - 1]);
            int j = 0;
            for (int i = split.length - 1; i >= 0 && j < 5; i--, j++) {

                if (!StringUtil.isBlank(split[i])) {
                    Long thisTime = Long.parseLong(split[i]);
                    averageTime += thisTime;
                    //设置最快时间
                    if (thisTime < firstTime) {
                        firstTime = thisTime;
                    }

                    textViewRow = (TextView) binding.timeRow.getVirtualChildAt(j);
                    textViewRow.setText(calculateTime(thisTime));
                }

            }
            binding.tvFastTime.setText(calculateTime(firstTime));
            binding.tvAverageTime.setText(calculateTime(averageTime / j));
        }

    }


    @Override
    public void resetTimer() {
        SPUtils.getInstance().remove(TIME_RECORD);
        binding.tvFastTime.setText("00:00:00");
        binding.tvAverageTime.setText("00:00:00");
        TextView textViewRow = null;
        // Every virtual child of timeRow is cast to TextView and set back to the "..."
        // placeholder.
        for (int i = 0; i < binding.timeRow.getVirtualChildCount(); i++) {
            textViewRow = (TextView) binding.timeRow.getVirtualChildAt(i);
            textViewRow.setText("...");
        }
    }

    @Override
    public void toBack() {
        // The top-bar back action reuses the system back handling.
        onBackPressed();
    }
}
