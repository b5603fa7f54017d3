/*
 * Builds Sunday-first month grids for a calendar view, starting at the current month and stepping
 * one month at a time. year, month (1 to 12) and day, the length of the month, describe the month
 * shown, while the now fields keep the date at construction. getPagedays fills the grid and
 * records where the month's own days start and end, and getTodayIndex and the index getters read
 * those values afterwards.
 */
package com.altenix.fitnessgo.utils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarHelper {


    private Calendar calendar;
    private int year;
    private int month;
    private int day;


    private int nowMonth;
    private int nowDay;
    private int nowYear;

    private int startSpIndex;
    private int endSpIndex;

    public CalendarHelper() {
        calendar = Calendar.getInstance();
        getNowTime();
        setTime();
    }

    private void getNowTime() {
        nowYear = calendar.get(Calendar.YEAR);
        nowMonth = calendar.get(Calendar.MONTH) + 1;
        nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        Logger.i("今天是" + nowDay);
    }

    private void setTime() {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = getMonthDays(year, month);
    }

    /**
     * A month past 12 becomes January of the next year, and one below 1 becomes December of the
     * year before. For example, (2023, 13) gives 31 for January 2024, and (2024, 2) gives 29
     * because 2024 is a leap year, while 1900 is not.
     */
    public int getMonthDays(int year, int month) {
        int day = 0; //最终天数

        //进行预处理
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month < 1) {
            month = 12;
            year -= 1;
        }

        //每个月的天数
        int[] arr = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        //判断是否为闰年
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            arr[1] = 29; // 闰年2月份是29天
        }

        try {
            day = arr[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }
        return day;

    }

    private List<Integer> pagedays;

    public int getOneDayInWeek(int day) {
        // Moves the shared calendar to that day of the month shown; DAY_OF_WEEK runs from 1 for
        // Sunday to 7 for Saturday.
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    private int toDayIndex;
    public int getTodayIndex(){
        // Uses startSpIndex from the last getPagedays call, where day 1 sits. For example, a month
        // starting on Tuesday gives startSpIndex 2, so day 5 yields 6.
        toDayIndex = nowDay+startSpIndex-1;
        return toDayIndex;
    }

    public List<Integer> getPagedays() {
        pagedays = new ArrayList<>();
        int firstDayInWeek = getOneDayInWeek(1);
        int lastDayInWeek = getOneDayInWeek(day);
        startSpIndex = firstDayInWeek - 1;
        int lastMonthDays;
        if (month == 1) {
            lastMonthDays = getMonthDays(year - 1, 12);
        } else {
            lastMonthDays = getMonthDays(year, month - 1);
        }

        // Fills the leading cells with the last firstDayInWeek - 1 days of the previous month. For
        // a month starting on Thursday (5) after a 30-day month this adds 27 to 30 and
        // startSpIndex is 4, while a Sunday start adds none.
        for (int i = lastMonthDays - firstDayInWeek + 2; i <= lastMonthDays; i++) {
            pagedays.add(i);
        }

        for (int i = 1; i <= day; i++) {
            pagedays.add(i);
        }
        Logger.i("第一天是" + firstDayInWeek + "最后一天是" + lastDayInWeek);

        // Pads the last week with 1, 2 and so on from the next month up to Saturday, so the grid
        // length is always a multiple of seven.
        for (int i = 1; i <= 7 - lastDayInWeek; i++) {
            pagedays.add(i);
        }
        // Index just past the month's last day; a 30-day month with startSpIndex 4 gives 34.
        endSpIndex = startSpIndex + day;
        return pagedays;
    }

    public void toLastMonth() {
        calendar.add(Calendar.MONTH, -1);
        setTime();
    }

    public void toNextMonth() {
        calendar.add(Calendar.MONTH, 1);
        setTime();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;

    }

    public int getDay() {
        return day;
    }

    public int getNowDay() {
        return nowDay;
    }

    public int getStartSpIndex() {
        return startSpIndex;
    }

    public int getEndSpIndex() {
        return endSpIndex;
    }

    public int getNowYear() {
        return nowYear;
    }

    public int getNowMonth() {
        return nowMonth;
    }

    public boolean isToday(int day){
        if (nowDay==day&&this.year ==nowYear&&this.month ==nowMonth){
            return true;
        }
        return false;
    }

}
