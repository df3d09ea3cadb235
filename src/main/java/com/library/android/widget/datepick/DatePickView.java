/*
 * Bottom sheet with a date picker and, unless type is 2, a 24-hour time picker; the dialog is
 * built and shown inside the constructor. The range strings are parsed with DateUtils, and the
 * pickers start at the current time clamped into that range. Confirming dismisses the dialog and
 * hands the value built by getDate() to the listener, so setOnSureListener must be called before
 * the user confirms.
 */
package com.library.android.widget.datepick;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.library.android.R;
import com.library.android.utils.DimenUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 底部弹出的日期选择框，创建即显示。可选范围为 startDate 到 endDate（yyyy-MM-dd HH:mm），
 * 初始为当前时间（限于范围内）。type 为 2 时只选年月日，其余还选时分
 */
public class DatePickView {
    private Dialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private int type;
    private OnSureListener onSureListener;

    public DatePickView(Context context, int type, String startDate, String endDate) {
        this.type = type;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_date_pick_view, null);
        view.setMinimumWidth(DimenUtils.getScreenWidth(context));
        datePicker = view.findViewById(R.id.dp_date);
        timePicker = view.findViewById(R.id.tp_time);
        timePicker.setIs24HourView(true);
        timePicker.setVisibility(type == 2 ? View.GONE : View.VISIBLE);

        long now = System.currentTimeMillis();
        // If either bound fails to parse, no limit is set at all (the exception skips setMinDate
        // too) and the pickers start at the present time.
        try {
            long start = DateUtils.ymdhmToDate(startDate).getTime();
            long end = DateUtils.ymdhmToDate(endDate).getTime();
            datePicker.setMinDate(start);
            datePicker.setMaxDate(end);
            // Clamp example: with a range of 2020-01-01 00:00 to 2020-12-31 23:59 and a present
            // time after it, the pickers start at the end bound.
            now = Math.max(start, Math.min(end, now));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        view.findViewById(R.id.tv_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_date_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback, and getDate() reads the pickers at click
                // time.
                dialog.dismiss();
                if (onSureListener != null) onSureListener.onDoneListener(getDate());
            }
        });

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialog.show();
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so seconds and milliseconds are 0 and a type-2 result is
        // midnight of the chosen day.
        calendar.clear();
        // DatePicker months are 0-based like Calendar's, so they pass through unchanged.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (type != 2) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        return calendar.getTime();
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onDoneListener(Date date);
    }
}
