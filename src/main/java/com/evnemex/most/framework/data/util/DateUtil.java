/*
 * Static date helpers that format the current time or a given instant, shift dates by seconds,
 * minutes, hours, days or months, parse and compare date strings, measure durations, and work out
 * the next run time of a schedule. Several methods share the static compact formatter frm: they
 * take its first eight characters as a yyyyMMdd date, or use its pattern as the default when no
 * format is given. NextDateTime is the most involved path; it calls nextWeekCal,
 * nextMonthDateTime, nextMonthCalc and validateDayOfMonth to build a "yyyy-MM-dd HH:mm" string.
 * Many helpers catch parse failures and return null, 0 or false instead of throwing.
 */
package com.evnemex.most.framework.data.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;

/**
 * Date utilities
 * 
 */
public class DateUtil {
	/**
	 * Output pattern of the two-argument getIncDateOrder; it is public and not final, so
	 * reassigning it changes that method's output for every caller.
	 */
	public static String DATE_FORMAT = "dd/MM/yyyy";
	/**
	 * Locale passed to the formatters in both getIncDateOrder overloads, so month or day names in
	 * their patterns come out in US English.
	 */
	public final static Locale LOCAL_FORMAT = Locale.US;
	/**
	 * Shared 14-digit pattern; commons-lang FastDateFormat is thread-safe, so one instance serves
	 * all callers, unlike SimpleDateFormat. getDateAdd keeps its first 8 characters as yyyyMMdd,
	 * and the formatDate variants use its pattern as the default.
	 */
	private static FastDateFormat frm = FastDateFormat.getInstance(
			"yyyyMMddHHmmss");
	public static SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Formats the current instant with the caller's pattern; a malformed pattern makes the
	 * SimpleDateFormat constructor throw IllegalArgumentException.
	 */
	public static String getCurrentDateTime(String format) {
		Calendar cal = Calendar.getInstance();
		// 먼저 현재 날자를 가져온다
		Date toDay = new Date();
		cal.setTime(toDay);

		SimpleDateFormat rtnDate = new SimpleDateFormat(format);
		return rtnDate.format(cal.getTime());
	}

	/**
	 * Returns the current time as 14 digits in the shared frm pattern; getDateAdd and
	 * formatDate(String, ...) use this as their fallback for "today".
	 */
	public static String getCurrentDateTime() {
		Calendar cal = Calendar.getInstance();
		// 먼저 현재 날자를 가져온다
		Date toDay = new Date();
		cal.setTime(toDay);

		return frm.format(cal.getTime());
	}

	/***************************************************************
	 * 오늘 시간을 원하는 포멧으로 변경 return - yyyy/MM/dd HH:mm:ss mask - yyyyMMddHHmmss
	 **************************************************************/
	public static String getTime(String datetimeFormat) {
		// Callers such as getFirstDayPreMonth pass "yyyy-MM" and then read the year from
		// characters 0-4 and the month from 5-7 of the result.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat(datetimeFormat);
		String currentDateTime = df.format(cal.getTime());
		return currentDateTime;
	}

	/***************************************************************
	 * 오늘 시간을 원하는 포멧으로 변경 return - yyyy/MM/dd HH:mm:ss mask - yyyyMMddHHmmss
	 **************************************************************/
	public static String getTime(SimpleDateFormat format) {

		// Uses the caller's formatter as it stands, so its pattern, time zone and leniency decide
		// the output.
		String currentDateTime = format.format(new Date());
		return currentDateTime;
	}

	/***************************************************************
	 * 오늘 시간에 분을 더함... return - yyyy/MM/dd HH:mm:ss mask - yyyyMMddHHmmss
	 **************************************************************/
	public static String getTimeMinuteAdd(String datetimeFormat, int i) {
		// A negative i moves back in time; Calendar carries any overflow into the hour and date,
		// so 23:50 plus 15 minutes gives 00:05 on the next day.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MINUTE, i);
		SimpleDateFormat df = new SimpleDateFormat(datetimeFormat);
		String currentDateTime = df.format(cal.getTime());
		return currentDateTime;
	}

	/***************************************************************
	 * 오늘 시간에 시간를 더함... return - yyyy/MM/dd HH:mm:ss mask - yyyyMMddHHmmss
	 **************************************************************/
	public static String getTimeHourAdd(String datetimeFormat, int i) {
		// Adding to HOUR shifts the instant by i whole hours and carries into the date in the same
		// way as the minute version.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.HOUR, i);
		SimpleDateFormat df = new SimpleDateFormat(datetimeFormat);
		String currentDateTime = df.format(cal.getTime());
		return currentDateTime;
	}

	/***************************************************************
	 * 지정한 시간에 시간를 더함... return - Date
	 **************************************************************/
	public static Date getDateAddByHour(Date date, int i) {
		// Works on a fresh Calendar set from date, so the caller's Date object is not changed.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.HOUR, i);
		return cal.getTime();
	}

	/**
	 * Same shift as getDateAddByHour, rendered in the 14-digit frm pattern.
	 */
	public static String getStringDateAddByHour(Date date, int i) {
		return frm.format(getDateAddByHour(date, i));
	}

	/***************************************************************
	 * 지정한 시간에 분을 더함... return - Date
	 **************************************************************/
	public static Date getDateAddByMinute(Date date, int i) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MINUTE, i);
		return cal.getTime();
	}

	/***************************************************************
	 * 지정한 시간에 초를 더함... return - Date
	 **************************************************************/

	public static Date getDateAddBySecond(Date date, int i) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.SECOND, i);
		return cal.getTime();
	}

	/**
	 * Any parse failure, including a null string, prints the stack trace and falls through to
	 * return null.
	 */
	public static Date getDateAddBySecond(SimpleDateFormat df,
			String dateStr, int i) {
		try {
			Date date = df.parse(dateStr);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.SECOND, i);
			return cal.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/***************************************************************
	 * 오늘 시간에 날를 더함 return - yyyy/MM/dd HH:mm:ss mask - yyyyMMdd 월+1
	 **************************************************************/
	public static String getDayAdd(String datetimeFormat, int i, String chk) {
		// Only the exact string "+" adds i days; any other chk value subtracts them, so "-" with i
		// = 3 gives three days ago.
		Calendar cal = Calendar.getInstance();

		if (chk.equals("+"))
			cal.add(Calendar.DATE, i);
		else
			cal.add(Calendar.DATE, -i);

		SimpleDateFormat df = new SimpleDateFormat(datetimeFormat);
		String currentDateTime = df.format(cal.getTime());
		return currentDateTime;
	}

	/***************************************************************
	 * 해당월에 마지막 날을 가져옴... return - 31,30,29, 28 mask - yyyyMMdd
	 **************************************************************/
	public static int getLastDay(String yyyymmdd) {
		// Only the first 8 characters are kept, and year and month are read from positions 0-4 and
		// 4-6, so at least six digits are needed. For example, "20230215" gives year 2023, month 2
		// and returns 28.
		int lastDay = 0;
		String temp = "";
		if (yyyymmdd != null && yyyymmdd.length() < 8)
			temp = yyyymmdd;
		else
			temp = yyyymmdd.substring(0, 8);

		int year = Integer.parseInt(temp.substring(0, 4));
		int month = Integer.parseInt(temp.substring(4, 6));

		Calendar cal = Calendar.getInstance();
		// Fixing the day at 1 stops today's day of month from rolling the calendar into the next
		// month before getActualMaximum reads the month length.
		cal.set(year, month - 1, 1); // 월 은 <- 이런식으로 지정

		lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		return lastDay;
	}

	/***************************************************************
	 * 전월의 첫째 날을 가져옴... return - yyyy-MM-dd
	 **************************************************************/
	public static String getFirstDayPreMonth(int i, String chk) {
		// Uses the current month; the day shift chk/i is applied after the calendar moves to the
		// first day of the previous month.
		String currentDate = getTime("yyyy-MM");
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7)); // --한 월을 표현만
																	// 할때는 -1
		Calendar cal = Calendar.getInstance();

		// Calendar months are zero-based, so month - 2 is the previous month. In January this
		// gives -1, which the lenient calendar turns into December of the prior year.
		cal.set(year, month - 2, 1);

		if (chk.equals("+"))
			cal.add(Calendar.DATE, i);
		else
			cal.add(Calendar.DATE, -i);

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dFormat.format(cal.getTime());
	}

	/***************************************************************
	 * 해당월에 마지막 날을 가져옴... return - yyyy-MM-dd
	 **************************************************************/
	public static String getLastDayMonth(int i, String chk, int addMonth) {
		// addMonth shifts the month before the calendar is built; a total above 12 is allowed
		// because Calendar normalizes it, so month 11 plus 3 lands on February of the next year.
		String currentDate = getTime("yyyy-MM");
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7)) + addMonth; // --한
																				// 월을
																				// 표현만
																				// 할때는
																				// -1

		Calendar cal = Calendar.getInstance();
		// Set day 1 first so getActualMaximum measures the target month rather than one reached by
		// overflow; the same year and month are then set again with that last day.
		cal.set(year, month - 1, 1);
		int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cal.set(year, month - 1, day);

		if (chk.equals("+"))
			cal.add(Calendar.DATE, i);
		else
			cal.add(Calendar.DATE, -i);

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dFormat.format(cal.getTime());

	}

	/***************************************************************
	 * 전월의 마지막 날을 가져옴... return - yyyy-MM-dd
	 **************************************************************/
	public static String getLastDayPreMonth(int i, String chk) {
		// Same steps as getLastDayMonth with the previous month fixed: the month index month - 2
		// is normalized across a year boundary, moved to its last day, then shifted by chk/i days.
		String currentDate = getTime("yyyy-MM");
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7)); // --한 월을 표현만
																	// 할때는 -1
		Calendar cal = Calendar.getInstance();
		cal.set(year, month - 2, 1);
		int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cal.set(year, month - 2, day);

		if (chk.equals("+"))
			cal.add(Calendar.DATE, i);
		else
			cal.add(Calendar.DATE, -i);

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dFormat.format(cal.getTime());
	}

	/***************************************************************
	 * 오늘 시간에 달을 더함 return - yyyy/MM/dd HH:mm:ss mask - yyyyMMdd 월+1
	 **************************************************************/
	public static String getMonthAdd(String datetimeFormat, int i, String chk) {
		// Calendar.add on MONTH clamps the day of month, so the 31st plus one month gives the 30th
		// when the next month has 30 days.
		Calendar cal = Calendar.getInstance();

		if (chk.equals("+"))
			cal.add(Calendar.MONTH, i);
		else
			cal.add(Calendar.MONTH, -i);

		SimpleDateFormat df = new SimpleDateFormat(datetimeFormat);
		String currentDateTime = df.format(cal.getTime());

		return currentDateTime;
	}

	/***************************************************************
	 * 월을 가져옴 mask - yyyyMMdd 월:+1
	 **************************************************************/
	public static String getMonth(int i, String chk) {
		// Returns the shifted month as a 1-based number with no zero padding, for example "3"
		// rather than "03".
		Calendar cal = Calendar.getInstance();

		if (chk.equals("+"))
			cal.add(Calendar.MONTH, i);
		else
			cal.add(Calendar.MONTH, -i);

		return String.valueOf(cal.get(Calendar.MONTH) + 1);
	}

	/***************************************************************
	 * 년을 가져옴 mask - yyyyMMdd 월:+1
	 **************************************************************/
	public static String getYear(int i, String chk) {
		// Returns the shifted four-digit year as a string; chk follows the same "+" rule as
		// getDayAdd.
		Calendar cal = Calendar.getInstance();

		if (chk.equals("+"))
			cal.add(Calendar.YEAR, i);
		else
			cal.add(Calendar.YEAR, -i);

		return String.valueOf(cal.get(Calendar.YEAR));
	}

	/***************************************************************
	 * 두 일자 사이의 일수 차이를 가져옴 마스크 yyyyMMdd
	 **************************************************************/
	public static int getDateDiff(String fromDate, String toDate) {
		// Counts days by stepping one calendar day at a time from the earlier date to the later
		// one, so the run time grows with the span. Only the first 8 characters of each argument
		// are read, as yyyyMMdd.
		String strDate = "";
		String strDate1 = "";
		String start_date = "";
		String to_date = "";

		int loop_cnt = 0;
		int last_day = 0;
		boolean flag = false;

		strDate = fromDate.substring(0, 8);
		strDate1 = toDate.substring(0, 8);

		// Comparing the 8-digit numbers orders the dates chronologically because the width is
		// fixed; when the dates are equal the start equals the end and the loop below does not
		// run.
		if (Integer.parseInt(strDate) > Integer.parseInt(strDate1)) {
			start_date = strDate1;
		} else {
			start_date = strDate;
		}
		if (start_date.equals(strDate)) {
			to_date = strDate1;
		} else {
			to_date = strDate;
		}

		int year = Integer.parseInt(start_date.substring(0, 4));
		int month = Integer.parseInt(start_date.substring(4, 6));
		int day = Integer.parseInt(start_date.substring(6, 8));

		int t_year = Integer.parseInt(to_date.substring(0, 4));
		int t_month = Integer.parseInt(to_date.substring(4, 6));
		int t_day = Integer.parseInt(to_date.substring(6, 8));

		while (year != t_year || month != t_month || day != t_day) {
			// && binds tighter than ||, so this reads as a Gregorian leap year (divisible by 4 but
			// not 100, or by 400) combined with month == 2.
			flag = (((year % 4) == 0) && ((year % 100) != 0) || ((year % 400) == 0))
					&& (month == 2);
			// Month length for the current step: 30 for April, June, September and November, 31
			// for the other long months, otherwise 29 or 28 for February.
			last_day = (((month == 4 || month == 6 || month == 9 || month == 11) ? 30
					: (((month == 1 || month == 3 || month == 5 || month == 7 || month == 8
							|| month == 10 || month == 12) ? 31
							: flag ? 29 : 28))));

			// Past the month's last day the walk moves to day 1 of the next month; December rolls
			// into January of year + 1.
			if (day == last_day) {
				year = (month == 12 ? year + 1 : year);
				month = (month == 12 ? 1 : month + 1);
				day = 1;
			} else {
				// 1582-10-04 다음 날은 1582-10-15 (그레고리력 전환)
				day = (year == 1582 && month == 10 && day == 4 ? 15 : day + 1);
			}

			loop_cnt++;
		}

		// The count is made negative when fromDate is later, so going from the 5th back to the 1st
		// of a month loops 4 times and returns -4.
		loop_cnt = (Integer.parseInt(strDate) > Integer.parseInt(strDate1) ? (-loop_cnt)
				: loop_cnt);

		return loop_cnt; /* 날짜의 차이 */
	}

	/***************************************************************
	 * 다음스케줄 실행 일/시간 dd + 7자리 [SUN:1,MON:2,TUE:3.....SAT:7]
	 **************************************************************/
	public static String NextDateTime(String day, String time, String weekday) {
		// Works out the next run as "yyyy-MM-dd HH:mm" from a day of month, a time "HH:mm" and a
		// comma-separated list of three-letter weekday names. An hour of "99" means every hour at
		// the given minute. Which of the four blocks below runs depends on whether day and weekday
		// are empty. An empty or null time matches no block and gives "".
		String nextRunTime = "";
		int amount = 0;
		Calendar cal = Calendar.getInstance();

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar currentCal = Calendar.getInstance();
		String currentDatetime = df.format(currentCal.getTime());

		if (day == null)
			day = "";
		if (time == null)
			time = "";
		if (weekday == null)
			weekday = "";

		// A one-digit day is zero-padded, so "5" becomes "05"; it is later spliced into formatter
		// patterns and compared as a two-character day.
		if ((day.trim().length() == 1)) {
			day = "0" + day.trim();
		}

		if (day.length() == 0 && weekday.length() == 0 && time.length() > 0) {
			// Hourly case: when the target minute is not later than the current minute the run
			// moves to the next hour. The minute digits are put into the pattern as literal text,
			// because digits are not SimpleDateFormat pattern letters.
			if (time.substring(0, 2).equals("99")) {
				int inputMinute = Integer.parseInt(time.substring(3, 5));
				int currentMinute = Integer.parseInt(currentDatetime.substring(
						14, 16));
				if (inputMinute <= currentMinute) {
					cal.add(Calendar.HOUR, 1);
				}

				df = new SimpleDateFormat("yyyy-MM-dd HH:"
						+ time.substring(3, 5));
				nextRunTime = df.format(cal.getTime());

			} else {
				// Daily case: times are compared as minutes since midnight. For example, at 14:20
				// with time "09:00", 540 <= 860, so the run moves 24 hours ahead to tomorrow at
				// 09:00.
				int inputMinute = (Integer.parseInt(time.substring(0, 2)) * 60)
						+ Integer.parseInt(time.substring(3, 5));
				int currentMinute = Integer.parseInt(currentDatetime.substring(
						11, 13))
						* 60
						+ Integer.parseInt(currentDatetime.substring(14, 16));
				if (inputMinute <= currentMinute) {
					cal.add(Calendar.HOUR, 24);
				}
				df = new SimpleDateFormat("yyyy-MM-dd " + time);
				nextRunTime = df.format(cal.getTime());
			}
		}

		// Monthly case: a day not later than today moves to next month; only the year and month
		// are kept, and validateDayOfMonth then finds the first month that actually has that day.
		if (day.length() > 0 && weekday.length() == 0 && time.length() > 0) {
			int inputDay = Integer.parseInt(day);
			int currentDay = Integer.parseInt(currentDatetime
					.substring(8, 10));
			if (inputDay <= currentDay) {
				cal.add(Calendar.MONTH, 1);
			}
			df = new SimpleDateFormat("yyyy-MM");
			nextRunTime = df.format(cal.getTime());
			// In the monthly case an hourly schedule runs at midnight of the chosen day.
			if (time.substring(0, 2).equals("99"))
				time = "00:00";
			nextRunTime = validateDayOfMonth(nextRunTime, Integer
					.parseInt(day))
					+ " " + time;
		}

		// Weekly case, where weekday lists the days to skip. nextWeekCal returns the offset to the
		// next allowed day, plus 10 when today itself is allowed.
		if (day.length() == 0 && weekday.length() > 0 && time.length() > 0) {
			amount = nextWeekCal(weekday);
			if (amount > 10) {
				if (time.substring(0, 2).equals("99")) {
					cal.add(Calendar.HOUR, 1);
					// The hour is padded, so at 08:xx this yields "09:00".
					time = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + ":00";
				} else {
					// Only the hours are compared, so a target hour equal to the current hour
					// still runs today; a target hour that is earlier moves to the next allowed
					// day, amount - 10 days ahead.
					if (Integer.parseInt(time.substring(0, 2)) < cal
							.get(Calendar.HOUR_OF_DAY))
						cal.add(Calendar.DAY_OF_WEEK, amount - 10);
				}
			} else {
				// Today is skipped, so the calendar jumps to the nearest allowed day, and an
				// hourly schedule starts there at 00:00.
				cal.add(Calendar.DAY_OF_WEEK, amount);
				if (time.substring(0, 2).equals("99"))
					time = "00:00";
			}
			df = new SimpleDateFormat("yyyy-MM-dd " + time);
			nextRunTime = df.format(cal.getTime());
		}

		// 매달, 매주 , 시간
		if (day.length() > 0 && weekday.length() > 0 && time.length() > 0) {
			// Monthly schedule with excluded weekdays. First addMonth is chosen from today's day
			// and hour: a later day stays in this month, an earlier day goes to next month, and
			// the same day depends on the hour.
			int currentDay = Integer.parseInt(currentDatetime.substring(8, 10));
			int currentHour = Integer.parseInt(currentDatetime
					.substring(11, 13));
			int addMonth = 0;

			if (Integer.parseInt(day) > currentDay) {
				if (time.substring(0, 2).equals("99"))
					time = "00:00";
			}

			if (Integer.parseInt(day) < currentDay) {
				addMonth = 1;
				if (time.substring(0, 2).equals("99"))
					time = "00:00";
			} else if (Integer.parseInt(day) == currentDay) {

				if (time.substring(0, 2).equals("99")) {
					// On the same day, an hourly schedule runs at the next full hour, unless the
					// current hour is 23, in which case it moves to midnight on that day next
					// month.
					if (currentHour == 23) {
						addMonth = 1;
						time = "00:00";
					} else {
						cal.add(Calendar.HOUR, 1);
						time = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + ":00";
					}
				} else {
					// A fixed time whose hour is not later than the current hour has already
					// passed today, so the run moves a month ahead.
					if (Integer.parseInt(time.substring(0, 2)) <= currentHour)
						addMonth = 1;
				}
			}

			nextRunTime = nextMonthDateTime(addMonth, day, time);

			// nextMonthCalc gives Calendar.DAY_OF_WEEK for the candidate, with Sunday as 1 and
			// Saturday as 7, matching the checks in the loop below.
			int iWeek = nextMonthCalc(nextRunTime);

			// The names are trimmed when compared, so "Sat, Sun" and "Sat,Sun" match the same
			// days.
			String[] weeks = weekday.split(",");
			// With all seven days excluded no month qualifies, so there is no next run.
			if (Arrays.asList(weekday.replace(" ", "").split(",")).containsAll(
					Arrays.asList("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")))
				return "";
			for (int j = 0; j < weeks.length; j++) {

				if ((weeks[j].trim().equals("Sun") && iWeek == 1)
						|| (weeks[j].trim().equals("Mon") && iWeek == 2)
						|| (weeks[j].trim().equals("Tue") && iWeek == 3)
						|| (weeks[j].trim().equals("Wed") && iWeek == 4)
						|| (weeks[j].trim().equals("Thu") && iWeek == 5)
						|| (weeks[j].trim().equals("Fri") && iWeek == 6)
						|| (weeks[j].trim().equals("Sat") && iWeek == 7)) {
					// When the chosen date falls on a skipped weekday, the month is advanced and j
					// is reset to -1 so the scan restarts with the new date. All seven names are
					// caught before the loop, since no month would qualify.
					j = -1;
					addMonth++;
					nextRunTime = nextMonthDateTime(addMonth, day, time);
					iWeek = nextMonthCalc(nextRunTime);
				}
			}

			// for 매월 31일
			nextRunTime = validateDayOfMonth(nextRunTime, Integer
					.parseInt(nextRunTime.substring(8, 10)))
					+ " " + nextRunTime.substring(11, 16);
		}

		return nextRunTime;
	}

	/***************************************************************
	 * 다음스케줄 실행 일/시간 validateDayOfMonth
	 **************************************************************/
	public static String validateDayOfMonth(String currentDate, int day) {
		// Takes a string starting "yyyy-MM" and returns "yyyy-MM-dd" for the first month, from
		// that one on, whose length holds day. For example, November with day 31 moves to December
		// 31. The loop only stops once a month is long enough, so day is expected in 1-31.
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7)); // --한 월을 표현만
																	// 할때는 -1

		Calendar cal = Calendar.getInstance();
		cal.set(year, month - 1, 1);

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
		int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

		while (day > lastDay) {
			// month may go past 12 here; the calendar normalizes it into the next year, and the
			// final year and month are taken from the formatted calendar rather than from the
			// local variables.
			month = month + 1;
			cal.set(year, month - 1, 1);
			lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		}

		cal.set(year, month - 1, 1);
		String nextRunTime = dFormat.format(cal.getTime());

		String strDay = "";
		// The day is padded to two digits so the result always has the form yyyy-MM-dd.
		if (day < 10)
			strDay = "0" + day;
		else
			strDay = Integer.toString(day);

		return nextRunTime.substring(0, 4) + "-"
				+ nextRunTime.substring(5, 7) + "-" + strDay;

	}

	/***************************************************************
	 * 다음스케줄 실행 일/시간 NEXT_MONTH_DATE_TIME
	 **************************************************************/
	private static String nextMonthDateTime(int iPlus, String day, String time) {
		// The year and month come from now plus iPlus months; the day and time strings are copied
		// literally into the pattern, so they must be digits, and a day the month lacks still
		// appears as written.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, iPlus);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-" + day + " "
				+ time);
		return df.format(cal.getTime());
	}

	/***************************************************************
	 * 다음스케줄 실행 일/시간 NEXT_MONTH_CALC
	 **************************************************************/
	private static int nextMonthCalc(String nextRunTime) {
		// The string is split at fixed positions into a lenient GregorianCalendar, so a day past
		// the month's end rolls into the next month before the weekday is read.
		int iYear = Integer.parseInt(nextRunTime.substring(0, 4));
		int iMonth = Integer.parseInt(nextRunTime.substring(5, 7)) - 1;
		int iDay = Integer.parseInt(nextRunTime.substring(8, 10));
		GregorianCalendar gc = new GregorianCalendar();
		gc.set(iYear, iMonth, iDay);
		return gc.get(Calendar.DAY_OF_WEEK);
	}

	/***************************************************************
	 * 다음스케줄 실행 일/시간 NEXT_WEEK_CAL
	 **************************************************************/
	private static int nextWeekCal(String weekday) {
		// week[0..6] marks Monday..Sunday as listed, and weekseq is today's index 1..7 from
		// Monday. Listed days are skipped; the return value is the number of days to the nearest
		// unlisted day after today, plus 10 when today is unlisted.
		boolean[] week = new boolean[] { false, false, false, false, false,
				false, false };
		int amount = 0;
		int weekseq = 0;

		String[] weeks = weekday.split(",");
		// The English locale makes "EEE" give "Mon".."Sun" whatever the default locale is, so the
		// string comparisons below match.
		SimpleDateFormat df = new SimpleDateFormat("EEE", Locale.ENGLISH);
		Calendar cal = Calendar.getInstance();

		for (int j = 0; j < weeks.length; j++) {
			if (weeks[j].trim().equals("Mon")) {
				week[0] = true;
			} else if (weeks[j].trim().equals("Tue")) {
				week[1] = true;
			} else if (weeks[j].trim().equals("Wed")) {
				week[2] = true;
			} else if (weeks[j].trim().equals("Thu")) {
				week[3] = true;
			} else if (weeks[j].trim().equals("Fri")) {
				week[4] = true;
			} else if (weeks[j].trim().equals("Sat")) {
				week[5] = true;
			} else if (weeks[j].trim().equals("Sun")) {
				week[6] = true;
			}
		}
		String currentWeekDay = df.format(cal.getTime());
		if (currentWeekDay.equals("Mon")) {
			weekseq = 1;
		} else if (currentWeekDay.equals("Tue")) {
			weekseq = 2;
		} else if (currentWeekDay.equals("Wed")) {
			weekseq = 3;
		} else if (currentWeekDay.equals("Thu")) {
			weekseq = 4;
		} else if (currentWeekDay.equals("Fri")) {
			weekseq = 5;
		} else if (currentWeekDay.equals("Sat")) {
			weekseq = 6;
		} else if (currentWeekDay.equals("Sun")) {
			weekseq = 7;
		}

		boolean bCheck = false;
		// Scans from Sunday down to Monday. Unlisted days later this week set amount to the
		// smallest such offset; only when none exist do earlier days (including today) give an
		// offset into next week. For example, on Wednesday with "Wed,Thu" listed the result is 2,
		// which is Friday.
		for (int i = week.length - 1; i >= 0; i--) {
			if (week[i] == false) {
				if (weekseq < (i + 1)) {
					bCheck = true;
					amount = i + 1 - weekseq;
				} else {
					if (bCheck == false) {
						amount = i + 1 - weekseq + 7;
					}
				}
			}
		}
		// With today unlisted the caller may still run today, so 10 is added as a flag; the caller
		// subtracts it to get the offset to the next allowed day.
		if (week[weekseq - 1] == false)
			amount = amount + 10;

		return amount;
	}

	/***************************************************************
	 * 날짜 칵인 Mask - yyyyMMdd ex) validateDate(1999, 4, 31)
	 **************************************************************/
	public static boolean validateDate(int year, int month, int day) {
		// The calendar is set to day 1 of the month, so getActualMaximum gives that month's
		// length; month and day are checked explicitly, so for example day 31 in April gives
		// false.
		Calendar cal = Calendar.getInstance();
		cal.set(year, month - 1, 1);

		if (year < 0)
			return false;
		if (month < 1 || month > 12)
			return false;
		if (day < 1 || cal.getActualMaximum(Calendar.DAY_OF_MONTH) < day)
			return false;

		return true;
	}

	/***************************************************************
	 * 시간 칵인 ex) validateTime(23, 59, 59)
	 **************************************************************/
	public static boolean validateTime(int hour, int min, int sec) {
		// Each part must be within a 24-hour clock: hour 0-23, minute and second 0-59.
		if (hour > 23 || hour < 0)
			return false;
		if (min > 59 || min < 0)
			return false;
		if (sec > 59 || sec < 0)
			return false;

		return true;
	}

	/***************************************************************
	 * 현재시간에서 1분을 더합니다. Mask - yyyy-MM-dd HH:mm
	 **************************************************************/
	public static String getPlusOneMinutesTime(String datetimeFormat) {
		// Blank or null formats fall back to "yyyy-MM-dd HH:mm"; the minute is added before
		// formatting.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MINUTE, 1);
		if (datetimeFormat == null || datetimeFormat.trim().equals(""))
			datetimeFormat = "yyyy-MM-dd HH:mm";
		SimpleDateFormat df = new SimpleDateFormat(datetimeFormat);
		String currentDateTime = df.format(cal.getTime());
		return currentDateTime;
	}

	/**
	 * 
	 * @param fromDate
	 *            yyyyMMdd
	 * @param toDate
	 *            yyyyMMdd
	 * @return
	 */
	// 두번째 매개는 첫번째 매개날에 +1씩 일수를 더하기로 한다.
	public static String[] getDays(String fromDate, String toDate) {
		// Returns every yyyyMMdd day from fromDate to toDate inclusive, so the 1st to the 3rd
		// gives 3 entries. If either date fails to parse, the result is null. The first entry is
		// fromDate exactly as passed, and each later one comes from getDateAdd on the previous
		// entry.
		String[] days = null;
		int diff = 0;
		if (DateUtil.isValidDateFormat("yyyyMMdd", fromDate)
				&& DateUtil.isValidDateFormat("yyyyMMdd", toDate)) {
			diff = getDateDiff(fromDate, toDate);
			// A fromDate after toDate spans no days.
			if (diff < 0)
				return new String[0];
			days = new String[diff + 1];
			days[0] = fromDate;
			for (int i = 0; i < diff; i++) {
				days[i + 1] = DateUtil.getDateAdd(days[i], 1);
			}
		}
		return days;
	}

	/**
	 * A null or short input means today, taken from getCurrentDateTime. Calendar fields are
	 * recomputed only when read, so setting year, month and day one after another is not affected
	 * by today's day of month. For example, the 31st of January plus 1 gives the 1st of February.
	 */
	public static String getDateAdd(String yyyymmdd, int interval) {
		Calendar cal = Calendar.getInstance();
		String dateStr = yyyymmdd;
		if (yyyymmdd == null || yyyymmdd.length() < 8)
			yyyymmdd = DateUtil.getCurrentDateTime().substring(0, 8);
		dateStr = yyyymmdd.substring(0, 8);

		cal.set(Calendar.YEAR, Integer.parseInt(dateStr.substring(0, 4)));
		cal.set(Calendar.MONTH, (Integer.parseInt(dateStr.substring(4, 6)) - 1));
		cal.set(Calendar.DATE, Integer.parseInt(dateStr.substring(6, 8)));

		cal.add(Calendar.DATE, interval);
		Date date = cal.getTime();
		return frm.format(date).substring(0, 8);
	}

	/**
	 * The empty string sends getDateAdd to its fallback, so the interval counts from today.
	 */
	public static String getDateAdd(int interval) {
		return getDateAdd("", interval);
	}

	/**
	 * Returns false when the pattern is malformed or the parse throws. The parser is lenient and
	 * reads only a leading match, so out-of-range fields and trailing characters can still pass.
	 */
	public static boolean isValidDateFormat(String datetimeformat, String date) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(datetimeformat);
			sdf.parse(date);
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * 
	 * @param d
	 *            : 변환할 날짜, null 이면 현재 시간
	 * @param format
	 *            : ex) yyyyMMdd, yyyy-MM-dd, yy/MM/dd....
	 * @return
	 */
	public static String formatDate(Date d, String format) {
		// A null date formats the current time, and a null or empty pattern uses the 14-digit frm
		// pattern.
		Date date = d;

		if (date == null)
			date = new Date();

		if (format == null || format.equals(""))
			format = frm.getPattern();

		SimpleDateFormat sdf = new SimpleDateFormat(format);

		return sdf.format(date);
	}

	/**
	 * Null or empty input gives "". If the text does not parse, convertStringToDateByFormat
	 * returns null, and formatDate then formats the current time instead.
	 */
	public static String formatDateNull(String s, String currentFormat,
			String applyFormat) {
		if (s == null)
			return "";
		else if (s != null && s.equals("")) {
			return "";
		}

		if (currentFormat == null || currentFormat.equals(""))
			currentFormat = frm.getPattern();

		return formatDate(convertStringToDateByFormat(s, currentFormat),
				applyFormat);
	}

	/**
	 * Empty or null input is replaced with the current time in frm form before parsing, so the
	 * output is "now" in applyFormat.
	 */
	public static String formatDate(String s, String currentFormat,
			String applyFormat) {
		String date = DateUtil.getCurrentDateTime();
		if (s != null && !s.equals(""))
			date = s;

		if (currentFormat == null || currentFormat.equals(""))
			currentFormat = frm.getPattern();

		return formatDate(convertStringToDateByFormat(date, currentFormat),
				applyFormat);
	}

	/**
	 * Behaves like formatDateNull: blank input gives "", otherwise the text is parsed with
	 * currentFormat (frm's pattern by default) and reformatted.
	 */
	public static String formatDateReturnNull(String s, String currentFormat,
			String applyFormat) {
		String date = DateUtil.getCurrentDateTime();
		if (s == null)
			return "";
		else if (s != null && s.equals("")) {
			return "";
		}

		if (currentFormat == null || currentFormat.equals(""))
			currentFormat = frm.getPattern();

		return formatDate(convertStringToDateByFormat(s, currentFormat),
				applyFormat);
	}

	/**
	 * 문자열로 입력받은 날짜를 특정 포맷을 사용해서 변경하고자 할때 이용
	 * 
	 * @param s
	 * @param format
	 *            : MM/dd/yyyy, dd/MM/yyyy, MM/yyyy/dd, dd/yyyy/MM,
	 *            yyyy/MM/dd, yyyy/dd/MM, yyyyMMdd, MMMddyyyy ...
	 * @return
	 */
	public static Date convertStringToDateByFormat(String s, String format) {
		// Returns null when the pattern is malformed or parsing fails; the parser is lenient, so
		// out-of-range fields roll over.
		Date date = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			date = sdf.parse(s);
		} catch (Exception e) {
		}

		return date;
	}

	/**
	 * 윤년(2월29일 있는 해)인가 아닌가를 판단한다.
	 * 
	 * @param year
	 *            연도(서력 예: 2001)
	 * @return boolean 윤달이면 true, 평년이면 false
	 */
	public static boolean isLeapYear(int year) {
		// Gregorian rule: divisible by 400, or by 4 but not by 100; so 2000 is a leap year and
		// 1900 is not.
		boolean isLeapYear = false;

		if ((year % 400) == 0)
			isLeapYear = true;
		else if (((year % 4) == 0) && ((year % 100) != 0))
			isLeapYear = true;

		return isLeapYear;
	}

	/**
	 * Index 0 is empty because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
	 */
	public static String getDayNameOfWeek(String yyyymmdd) {
		String[] weekName = { "", "SUN", "MON", "TUE", "WED", "THU", "FRI",
				"SAT" };

		return weekName[DateUtil.getDayOfWeek(yyyymmdd)];

	}

	/**
	 * 요일을 숫자 형식으로 들어옴 yyyymmdd
	 * 
	 * @param yyyymmdd
	 * @return
	 */
	public static int getDayOfWeek(int yyyymmdd) {

		// The number is turned into a string, so it must have exactly 8 digits in yyyymmdd order.
		return getDayOfWeek(yyyymmdd + "");
	}

	/**
	 * 요일을 숫자 형식으로 들어옴 yyyymmdd
	 * 
	 * @param yyyymmdd
	 * @return
	 */
	public static int getDayOfWeek(String yyyymmdd) {
		// Year, month and day are set on a calendar holding the current time; only the date
		// decides the weekday, 1 for Sunday through 7 for Saturday.
		int year = Integer.parseInt(yyyymmdd.substring(0, 4));
		int month = Integer.parseInt(yyyymmdd.substring(4, 6));
		int day = Integer.parseInt(yyyymmdd.substring(6, 8));

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DATE, day);

		return calendar.get(Calendar.DAY_OF_WEEK);
	}
	
	/**
	 * Removes dashes, colons, slashes and spaces, so text shaped "yyyy-MM-dd HH:mm" becomes
	 * "yyyyMMddHHmm". Null or blank input is returned unchanged.
	 */
	public static String parseDate(String date){
		String value = date;
		if(value == null || value.trim().equals("")) return value;
		value = value.trim();
		
		value = value.replaceAll("-", "");
		value = value.replaceAll(":", "");
		value = value.replaceAll("/", "");
		value = value.replaceAll(" ", "");
		
		return value;
	}

	/**
	 * yyyymmdd를 넘기면 해당날의 누적 주 카운터를 리턴함.
	 * 
	 * @param yyyymmdd
	 * @return
	 */
	public static int getWeekOfYear(String yyyymmdd) {
		// Counts Sunday-started weeks up to the given date. For example, if the year starts on a
		// Wednesday (DAY_OF_WEEK 4), the partial first week counts 1 and counting resumes on the
		// 5th; the 10th then counts that Sunday and returns 2. The 8-digit integers compare in
		// date order.
		int weekCnt = 0;
		int nextSundayDate = 0;
		String firstDayOfYear = yyyymmdd.substring(0, 4) + "0101";

		int istdt = Integer.parseInt(firstDayOfYear.substring(0, 8));
		int itodt = Integer.parseInt(yyyymmdd.substring(0, 8));

		int startDayOfWeek = DateUtil.getDayOfWeek(firstDayOfYear);
		if (startDayOfWeek != 1) {
			nextSundayDate = Integer.parseInt(DateUtil.getDateAdd(
					firstDayOfYear + "", (8 - startDayOfWeek)));
			istdt = nextSundayDate;
			weekCnt++;

		}

		while (true) {
			if (istdt <= itodt) {
				istdt = Integer.parseInt(DateUtil.getDateAdd(istdt + "", 7));
				weekCnt++;
			} else
				break;

		}

		return weekCnt;
	}

	/**
	 * 두 날짜 사이의 second값
	 */
	public static int getDurationSecond(Date startTime, Date endTime) {
		// A null argument gives 0. Milliseconds are cut toward zero, and the int cast wraps for
		// gaps over about 68 years.
		if (startTime == null || endTime == null) {
			return 0;
		}
		long gap = endTime.getTime() - startTime.getTime();
		long gapSecond = gap / 1000;

		return (int) gapSecond;
	}

	/**
	 * 두 날짜 사이의 minute값
	 */

	public static int getDurationMinute(Date startTime, Date endTime) {
		// Same as getDurationSecond, counted in whole minutes; a negative value means endTime is
		// earlier.
		if (startTime == null || endTime == null) {
			return 0;
		}
		long gap = endTime.getTime() - startTime.getTime();
		long gapMinute = gap / (60 * 1000);

		return (int) gapMinute;
	}

	/**
	 * Parses at minute precision, so the result is a multiple of 60; unparseable or null strings
	 * give 0.
	 */
	public static int getDurationSecond(String start, String end) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date startTime = null;
		Date endTime = null;
		try {
			startTime = formatter.parse(start);
			endTime = formatter.parse(end);

			long gap = endTime.getTime() - startTime.getTime();
			long gapSecond = gap / 1000;

			return (int) gapSecond;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Minute gap between two "yyyy-MM-dd HH:mm" strings; unparseable or null strings give 0.
	 */
	public static int getDurationMinute(String start, String end) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date startTime = null;
		Date endTime = null;
		try {
			startTime = formatter.parse(start);
			endTime = formatter.parse(end);

			long gap = endTime.getTime() - startTime.getTime();
			long gapMinute = gap / (60 * 1000);

			return (int) gapMinute;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Whole minutes are taken first, so 90 minutes 59 seconds becomes 90 minutes and then 1.5
	 * hours.
	 */
	public static float getDurationHour(Date startTime, Date endTime) {
		long gap = endTime.getTime() - startTime.getTime();
		long gapMinute = gap / (60 * 1000);

		float gapHour = ((float) gapMinute) / 60;
		return gapHour;
	}

	/**
	 * Uses the same minute truncation, then divides by 60 and 24, so 36 hours gives 1.5.
	 */
	public static float getDurationDay(Date startTime, Date endTime) {
		long gap = endTime.getTime() - startTime.getTime();
		long gapMinute = gap / (60 * 1000);

		float gapHour = ((float) gapMinute) / 60;

		float getDay = gapHour / 24;

		return getDay;
	}

	/**
	 * String version of getDurationHour at minute precision; a parse failure gives 0.
	 */
	public static float getDurationHour(String start, String end) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		Date startTime = null;
		Date endTime = null;
		try {
			startTime = formatter.parse(start);
			endTime = formatter.parse(end);

			long gap = endTime.getTime() - startTime.getTime();
			long gapMinute = gap / (60 * 1000);

			float gapHour = ((float) gapMinute) / 60;

			return gapHour;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * 5.01,5.5
	 * 
	 * @param minute
	 * @return
	 */
	public static float getHourFromMinute(float minute) {
		// Plain division, so 330 minutes gives 5.5.
		float hour = minute / 60;
		return hour;
	}

	/**
	 * yyyy-MM-dd HH:mm:ss 두개의 날짜 스트링 두개 사이의 second값
	 */
	public static int getDiffSecond(String start, String end) {
		// Both strings must match "yyyy-MM-dd HH:mm:ss"; a parse failure gives 0, the same as no
		// difference.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date startTime = null;
		Date endTime = null;
		try {
			startTime = formatter.parse(start);
			endTime = formatter.parse(end);

			long gap = endTime.getTime() - startTime.getTime();
			long gapSecond = gap / (1000);

			return (int) gapSecond;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Parses and reformats with the same second-precision pattern; unparseable input gives null.
	 */
	public static String getStringDateAddBySecond(String time, int second) {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		try {
			Date date = formatter.parse(time);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.SECOND, second);

			return formatter.format(cal.getTime());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A null date fails inside the try, so the method returns null instead of throwing.
	 */
	public static String getStringDateAddBySecond(Date date, int second) {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		try {

			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.SECOND, second);

			return formatter.format(cal.getTime());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Minute-precision counterpart; any seconds are dropped by the pattern, and a parse failure
	 * gives null.
	 */
	public static String getStringDateAddByMinute(String time, int minute) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date date = formatter.parse(time);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.MINUTE, minute);

			return formatter.format(cal.getTime());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A null date makes the Calendar call throw inside the try, so null is returned.
	 */
	public static String getStringDateAddByMinute(Date date, int minute) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.MINUTE, minute);

			return formatter.format(cal.getTime());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns true while time is at most `minute` minutes in the past, and also when it is in the
	 * future, where the gap is negative. For example, 10 minutes ago with minute 5 gives false. A
	 * parse failure gives false.
	 */
	public static boolean isSmallerThanCurrentTime(String time, int minute) {
		System.out.println("time :" + time);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date currentDate = new Date();
			Date targetDate = formatter.parse(time);

			long gap = currentDate.getTime() - targetDate.getTime();
			long gapMinute = gap / (60 * 1000);

			System.out.println("gapMinute :" + gapMinute);

			if (minute < gapMinute)
				return false;
			else
				return true;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	/**
	 * Builds a formatter from the pattern and defers to the overload; a malformed pattern throws
	 * here, outside that overload's try.
	 */
	public static Date getDateTime(String time, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		return getDateTime(time, formatter);
	}

	/**
	 * Returns null when parsing fails.
	 */
	public static Date getDateTime(String time, SimpleDateFormat formatter) {
		Date date = null;
		try {
			date = formatter.parse(time);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Formats with a new formatter built from the given pattern.
	 */
	public static String getStringTime(Date date, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		return formatter.format(date);
	}

	/**
	 * Formats with the caller's formatter as it stands.
	 */
	public static String getStringTime(Date date, SimpleDateFormat formatter) {
		return formatter.format(date);
	}

	/**
	 * Reduces the millisecond difference to -1, 0 or 1.
	 */
	public static int compareDate(Date date1, Date date2) {
		long gap = date1.getTime() - date2.getTime();
		if (gap > 0)
			return 1;
		else if (gap < 0)
			return -1;
		else
			return 0;
	}

	/**
	 * On equal instants date1 is returned.
	 */
	public static Date max(Date date1, Date date2) {

		long gap = date1.getTime() - date2.getTime();
		if (gap > 0)
			return date1;
		else if (gap < 0)
			return date2;
		else
			return date1;
	}

	/**
	 * A null argument returns the other one unchanged; unparseable text gives null. On a tie
	 * sDate1 wins.
	 */
	public static String max(String sDate1, String sDate2) {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		try {
			if (sDate1 == null)
				return sDate2;
			if (sDate2 == null)
				return sDate1;
			Date date1 = formatter.parse(sDate1);
			Date date2 = formatter.parse(sDate2);

			if (compareDate(date1, date2) < 0)
				return sDate2;
			else
				return sDate1;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * On equal instants date1 is returned.
	 */
	public static Date min(Date date1, Date date2) {

		long gap = date1.getTime() - date2.getTime();
		if (gap > 0)
			return date2;
		else if (gap < 0)
			return date1;
		else
			return date1;
	}

	/**
	 * Null handling mirrors max(String, String); on a tie sDate2 is returned.
	 */
	public static String min(String sDate1, String sDate2) {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		try {
			if (sDate1 == null)
				return sDate2;
			if (sDate2 == null)
				return sDate1;
			Date date1 = formatter.parse(sDate1);
			Date date2 = formatter.parse(sDate2);

			if (compareDate(date1, date2) < 0)
				return sDate1;
			else
				return sDate2;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 초별로 비교
	public static int compareDate(String sDate1, String sDate2) {

		// A parse failure gives 0, which cannot be told apart from equal dates.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");

		try {
			Date date1 = formatter.parse(sDate1);
			Date date2 = formatter.parse(sDate2);

			return compareDate(date1, date2);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Date.compareTo gives the same sign as compareDate; parse failures also give 0.
	 */
	public static int compareTo(String sDate1, String sDate2) {

		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");

		try {
			Date date1 = formatter.parse(sDate1);
			Date date2 = formatter.parse(sDate2);

			return date1.compareTo(date2);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	// 지정한 포맷으로 비교
	public static int compareDate(String sDate1, String sDate2, String format) {

		// Both strings are parsed with the caller's pattern; a parse failure gives 0.
		SimpleDateFormat formatter = new SimpleDateFormat(format);

		try {
			Date date1 = formatter.parse(sDate1);
			Date date2 = formatter.parse(sDate2);

			return compareDate(date1, date2);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns 1..7 days until the next given weekday, counting today as 7. For example, on Friday
	 * (5) with "Mon" (1) it gives 7 + 1 - 5 = 3.
	 */
	public static int getNextWeek(String workDay) {
		SimpleDateFormat df = new SimpleDateFormat("EEE", Locale.ENGLISH);
		int workSeq = 0;
		int weekseq = 0;
		int diff = 0;
		Calendar cal = Calendar.getInstance();

		if (workDay.equals("Mon")) {
			workSeq = 1;
		} else if (workDay.equals("Tue")) {
			workSeq = 2;
		} else if (workDay.equals("Wed")) {
			workSeq = 3;
		} else if (workDay.equals("Thu")) {
			workSeq = 4;
		} else if (workDay.equals("Fri")) {
			workSeq = 5;
		} else if (workDay.equals("Sat")) {
			workSeq = 6;
		} else if (workDay.equals("Sun")) {
			workSeq = 7;
		}

		String currentWeekDay = df.format(cal.getTime());

		if (currentWeekDay.equals("Mon")) {
			weekseq = 1;
		} else if (currentWeekDay.equals("Tue")) {
			weekseq = 2;
		} else if (currentWeekDay.equals("Wed")) {
			weekseq = 3;
		} else if (currentWeekDay.equals("Thu")) {
			weekseq = 4;
		} else if (currentWeekDay.equals("Fri")) {
			weekseq = 5;
		} else if (currentWeekDay.equals("Sat")) {
			weekseq = 6;
		} else if (currentWeekDay.equals("Sun")) {
			weekseq = 7;
		}

		if (weekseq < workSeq) {
			diff = workSeq - weekseq;
		} else {
			diff = 7 + workSeq - weekseq;
		}

		return diff;

	}

	/**
	 * Clamps the day in characters 6-8 to the month in characters 4-6 and returns only the
	 * two-digit day. The year is the current one, so February 31 gives 28 or 29 depending on this
	 * year.
	 */
	public static String getValidDay(String day) {
		String maxDay = "";
		Calendar cal = Calendar.getInstance();
		// Day 1 first, so that today's day cannot roll the month over.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.MONTH, Integer.parseInt(day.substring(4, 6)) - 1);
		if (cal.getActualMaximum(Calendar.DAY_OF_MONTH) < Integer.parseInt(day
				.substring(6, 8))) {
			maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH) + "";
		} else {
			maxDay = day.substring(6, 8);
		}
		if (maxDay.length() == 1)
			maxDay = "0" + maxDay;
		return maxDay;

	}

	/***************************************************************
	 * 지난주에 첫번째 날을 가져옴... return - 월요일 mask -yyyy-MM-dd 일:+1
	 **************************************************************/
	public static String getFirstDayPreWeek(int i, String chk) {
		// Returns the Monday of the previous Monday-to-Sunday week. DAY_OF_WEEK w counts Sunday as
		// 1, so on Wednesday (4) day - 9 lands on last week's Monday, and on Sunday day - 13 does.
		// A negative day rolls back into the previous month.
		String currentDate = getTime("yyyy-MM-dd");
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7)); // --한 월을 표현만
																	// 할때는 -1
		int day = Integer.parseInt(currentDate.substring(8, 10));
		Calendar cal = Calendar.getInstance();

		if (cal.get(Calendar.DAY_OF_WEEK) == 1)
			cal.set(year, month - 1, day - 13);
		else
			cal.set(year, month - 1, day - 5 - cal.get(Calendar.DAY_OF_WEEK));

		if (chk.equals("+"))
			cal.add(Calendar.DATE, i);
		else
			cal.add(Calendar.DATE, -i);

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dFormat.format(cal.getTime());
	}

	/***************************************************************
	 * 지난주에 일요일을 가져옴... return - 일요일 mask -yyyy-MM-dd 일:+1
	 **************************************************************/
	public static String getLastDayPreWeek(int i, String chk) {
		// Returns the Sunday that closes the previous Monday-to-Sunday week: on Sunday that is 7
		// days back, otherwise day + 1 - w days, so on Monday (2) it is yesterday.
		String currentDate = getTime("yyyy-MM-dd");
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7)); // --한 월을 표현만
																	// 할때는 -1
		int day = Integer.parseInt(currentDate.substring(8, 10));
		Calendar cal = Calendar.getInstance();

		if (cal.get(Calendar.DAY_OF_WEEK) == 1)
			cal.set(year, month - 1, day - 7);
		else
			cal.set(year, month - 1, day + 1 - cal.get(Calendar.DAY_OF_WEEK));

		if (chk.equals("+"))
			cal.add(Calendar.DATE, i);
		else
			cal.add(Calendar.DATE, -i);

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dFormat.format(cal.getTime());
	}

	/**
	 * Reads strDate as dd/MM/yyyy by position and uses the Date(year - 1900, month, day)
	 * constructor. Adding iOrder through setDate overflows into later months, so February 28 plus
	 * 2 gives March 2 in a common year.
	 */
	public static String getIncDateOrder(String strDate, int iOrder) {
		String strReturn = "";
		int iMinus = 0;

		SimpleDateFormat rtnDf = new SimpleDateFormat(DATE_FORMAT,
				LOCAL_FORMAT);

		int iYear = Integer.parseInt(strDate.substring(6, 10)) - 1900;
		int iMonth = Integer.parseInt(strDate.substring(3, 5)) - 1;
		int iDay = Integer.parseInt(strDate.substring(0, 2));

		Date dtWeek = new Date(iYear, iMonth, iDay);
		dtWeek.setDate(dtWeek.getDate() + iOrder);

		strReturn = rtnDf.format(dtWeek);
		return strReturn;
	}

	/**
	 * Same calculation as the two-argument overload, but formatted with the caller's pattern in US
	 * locale; the input must still be dd/MM/yyyy.
	 */
	public static String getIncDateOrder(String strDate, int iOrder,
			String formatString) {
		String strReturn = "";
		int iMinus = 0;

		SimpleDateFormat rtnDf = new SimpleDateFormat(formatString,
				LOCAL_FORMAT);
		int iYear = Integer.parseInt(strDate.substring(6, 10)) - 1900;
		int iMonth = Integer.parseInt(strDate.substring(3, 5)) - 1;
		int iDay = Integer.parseInt(strDate.substring(0, 2));

		Date dtWeek = new Date(iYear, iMonth, iDay);
		dtWeek.setDate(dtWeek.getDate() + iOrder);

		strReturn = rtnDf.format(dtWeek);
		return strReturn;
	}

	/**
	 * Parsing is strict here, unlike the other helpers, so an out-of-range field such as month 13
	 * returns null instead of rolling over.
	 */
	public static Date parseDate(String date, String format) {
		Date result = null;
		try {
			DateFormat dtformat = new SimpleDateFormat(format);
			dtformat.setLenient(false);
			result = dtformat.parse(date);
		} catch (Exception e) {
			result = null;
		}

		return result;
	}

}
