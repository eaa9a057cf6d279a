/*
 * Pops up a year, month and day picker limited to dates from 2023 up to today, and publishes the
 * choice as a zero-padded year-month-day string. The three lists back the PickerView adapters and
 * are refilled in place before notifyDataSetChanged, so the adapters always read current data.
 * Changing the year rebuilds months and days, changing the month rebuilds days. Each of the three
 * selection listeners writes the result into selectedDate, and nothing else sets it.
 */
package com.brivovik.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.lifecycle.MutableLiveData;

import com.brivovik.R;
import com.brivovik.utils.CommonUtils;
import com.my.mvvmhabit.utils.DateUtil;

import java.util.ArrayList;

public class TimeSelector extends PopupWindow {
    private final Context context;
    private final ArrayList<String> yearData = new ArrayList<>();
    private final ArrayList<String> monthData = new ArrayList<>();
    private final ArrayList<String> dayData = new ArrayList<>();

    public MutableLiveData<String> getSelectedDate() {
        return selectedDate;
    }

    /**
     * Stays unset until one of the three selection listeners fires.
     */
    private final MutableLiveData<String> selectedDate = new MutableLiveData<>();

    public TimeSelector(Context context) {
        this.context = context;
        init();
    }

    private void init() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_time_selector,null);
        this.setContentView(contentView);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // The width is 2/3.5 of the screen width, truncated: a 1080 px screen gives 2160 / 3.5 =
        // 617 px.
        int yearThirdWidth = (int) (2*(CommonUtils.getScreenWidth())/3.5);
        setWidth(yearThirdWidth);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        PickerView year = contentView.findViewById(R.id.year);
        PickerView month = contentView.findViewById(R.id.month);
        PickerView day = contentView.findViewById(R.id.day);
        // years are listed newest first, so index 0 is the current year
        for (int i = DateUtil.INSTANCE.getYear(); i >=2023; i--) {
            yearData.add(String.valueOf(i));
        }

        year.setOnSelectedItemChangedListener((picker, oldPickedIndex, newPickedIndex) -> {
            monthData.clear();
            // Index 0 is the current year, so only months up to the current one are offered;
            // earlier years get all twelve.
            if (newPickedIndex==0) {
                int max = DateUtil.INSTANCE.getMonth();
                for (int i = 1; i <= max; i++) {
                    monthData.add(String.valueOf(i));
                }
            } else {
                for (int i = 1; i <= 12; i++) {
                    monthData.add(String.valueOf(i));
                }
            }
            month.getAdapter().notifyDataSetChanged();
            dayData.clear();
            // The month position is read after its list is refilled. In the current year, with the
            // last listed month selected, the days stop at today; otherwise the count comes from
            // getMonthOfDay for that year and month, e.g. 29 for February 2024 if it returns days
            // in the month.
            int selectedMonth = Integer.parseInt(monthData.get(month.getSelectedItemPosition()));
            int maxDay = (newPickedIndex==0 && month.getSelectedItemPosition()==monthData.size()-1) ? DateUtil.INSTANCE.getDayOfMonth() : DateUtil.INSTANCE.getMonthOfDay(Integer.parseInt(yearData.get(newPickedIndex)), selectedMonth);
            for (int i = 1; i <= maxDay; i++) {
                dayData.add(String.valueOf(i));
            }
            day.getAdapter().notifyDataSetChanged();

            // All three picker positions are read, not newPickedIndex alone, so the string
            // reflects what each picker shows after the refill.
            selectedDate.setValue(generateFinalDate(yearData.get(year.getSelectedItemPosition()),monthData.get(month.getSelectedItemPosition()),dayData.get(day.getSelectedItemPosition())));
        });
        year.setAdapter(new PickerView.Adapter<PickerView.PickerItem>() {

            @Override
            public int getItemCount() {
                return yearData.size();
            }

            @Override
            public PickerView.PickerItem getItem(int index) {
                return () -> yearData.get(index);
            }
        });

        // The initial months stop at the current month, the same list the year listener builds for
        // index 0.
        for (int i = 1; i <= DateUtil.INSTANCE.getMonth(); i++) {
            monthData.add(String.valueOf(i));
        }
        month.setOnSelectedItemChangedListener((picker, oldPickedIndex, newPickedIndex) -> {
            dayData.clear();
            // This is the same today limit as in the year listener: the current year with its last
            // listed month caps the days at the current day of month.
            if (year.getSelectedItemPosition()==0 && newPickedIndex==monthData.size()-1) {
                int max = DateUtil.INSTANCE.getDayOfMonth();
                for (int i = 1; i <= max; i++) {
                    dayData.add(String.valueOf(i));
                }
            } else {
                // Here the month comes from the picker's current position and its text is parsed
                // back to a number.
                int newYear = Integer.parseInt(yearData.get(year.getSelectedItemPosition()));
                int newMonth = Integer.parseInt(monthData.get(month.getSelectedItemPosition()));
                int max = DateUtil.INSTANCE.getMonthOfDay(newYear, newMonth);
                for (int i = 1; i <= max; i++) {
                    dayData.add(String.valueOf(i));
                }
            }
            day.getAdapter().notifyDataSetChanged();

            selectedDate.setValue(generateFinalDate(yearData.get(year.getSelectedItemPosition()),monthData.get(month.getSelectedItemPosition()),dayData.get(day.getSelectedItemPosition())));

        });
        month.setAdapter(new PickerView.Adapter<PickerView.PickerItem>() {

            @Override
            public int getItemCount() {
                return monthData.size();
            }

            @Override
            public PickerView.PickerItem getItem(int index) {
                return () -> monthData.get(index);
            }
        });


        // The initial days are capped at the current day of month, the limit the listeners apply
        // to the current year and month.
        int max = DateUtil.INSTANCE.getDayOfMonth();
        for (int i = 1; i <= max; i++) {
            dayData.add(String.valueOf(i));
        }
        day.setAdapter(new PickerView.Adapter<PickerView.PickerItem>() {

            @Override
            public int getItemCount() {
                return dayData.size();
            }

            @Override
            public PickerView.PickerItem getItem(int index) {
                return () -> dayData.get(index);
            }
        });
        // Day changes need no list rebuild; they only republish the combined date.
        day.setOnSelectedItemChangedListener((picker, oldPickedIndex, newPickedIndex) -> selectedDate.setValue(generateFinalDate(yearData.get(year.getSelectedItemPosition()),monthData.get(month.getSelectedItemPosition()),dayData.get(day.getSelectedItemPosition()))));
    }

    /**
     * Month and day below 10 get a leading zero, and the year is used as is: ("2024", "3", "7")
     * gives "2024-03-07".
     */
    private String generateFinalDate(String year, String month, String day) {
        return year+"-"+(Integer.parseInt(month)<10?("0"+month):month)+"-"+(Integer.parseInt(day)<10?("0"+day):day);
    }
}
