/*
 * Static helpers for date and time values, with most results given as formatted strings. They
 * cover the current time with offsets, month and week boundary dates, day counts and day lists
 * between yyyyMMdd strings, durations and comparisons between parsed timestamps, and NextDateTime,
 * which works out the next run time from a day of month, an HH:mm time and a list of weekday
 * names. Most methods build a fresh Calendar on the current moment or on a parsed date, shift it
 * with Calendar.add, and format it with a new SimpleDateFormat. NextDateTime relies on
 * nextWeekCal, nextMonthDateTime, nextMonthCalc and validateDayOfMonth, and getDays relies on
 * getDateDiff and getDateAdd. Parse failures are mostly caught and returned as null, 0 or false,
 * often after printing the stack trace.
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

public class AttachmentFile {

	/**
	 * Output pattern of the two-argument getIncDateOrder; it is public and not final, so a change
	 * by any caller affects every later call.
	 */
	public static String DATE_FORMAT = "dd/MM/yyyy";
	public static final Locale LOCAL_FORMAT = Locale.US;
	/**
	 * Fourteen-digit pattern shared by getCurrentDateTime, getStringDateAddByHour and getDateAdd,
	 * and used as the fallback pattern by the formatDate family; getDateAdd keeps only its first
	 * eight characters, the yyyyMMdd part.
	 */
	private static FastDateFormat frm = FastDateFormat.getInstance("yyyyMMddHHmmss"); // define date format
	/**
	 * Several methods below declare a local variable with the same name, which hides this field
	 * inside those methods.
	 */
	public static SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

	/**
	 * yyyyMMddHHmmss
	 *
	 * @return
	 */
	public static String getCurrentDateTime() {
		// Formats the current moment with frm, so a call at 15:04:05 returns a string ending in
		// "150405".
		Calendar cal = Calendar.getInstance();
		Date toDay = new Date();
		cal.setTime(toDay);
		return frm.format(cal.getTime());
	}

	/**
	 * A new SimpleDateFormat is built on each call, so any pattern the JDK accepts works; a
	 * malformed pattern throws IllegalArgumentException from the constructor.
	 */
	public static String getTime(String datetimeFormat) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat(datetimeFormat);

		String currentDateTime = df.format(cal.getTime());

		return currentDateTime;
	}

	/**
	 * Formats the current moment with the caller's formatter instead of building a new one.
	 */
	public static String getTime(SimpleDateFormat format) {
		String currentDateTime = format.format(new Date());
		return currentDateTime;
	}

	/**
	 * Shifts the current time by amount minutes before formatting; a negative amount moves back,
	 * so -30 at 10:15 gives 09:45.
	 */
	public static String getTimeMinuteAdd(String datetimeFormat, int amount) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MINUTE, amount);
		SimpleDateFormat df = new SimpleDateFormat(
				datetimeFormat);

		String currentDateTime = df.format(cal.getTime());

		return currentDateTime;
	}

	/**
	 * For add, Calendar.HOUR moves the time by whole hours in the same way as HOUR_OF_DAY, so
	 * amount 5 at 22:00 gives 03:00 on the next day.
	 */
	public static String getTimeHourAdd(String datetimeFormat, int amount) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.HOUR, amount);
		SimpleDateFormat df = new SimpleDateFormat(
				datetimeFormat);

		String currentDateTime = df.format(cal.getTime());

		return currentDateTime;
	}

	/**
	 * The shift is done on a separate Calendar, and getTime returns a new Date, so the argument is
	 * not modified.
	 */
	public static Date getDateAddByHour(Date date, int amount) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.HOUR, amount);
		return cal.getTime();
	}

	/**
	 * Same shift as getDateAddByHour, returned as a fourteen-digit yyyyMMddHHmmss string.
	 */
	public static String getStringDateAddByHour(Date date, int amount) {
		return frm.format(getDateAddByHour(date, amount));
	}

	public static Date getDateAddByMinute(Date date, int amount) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MINUTE, amount);
		return cal.getTime();
	}

	public static Date getDateAddBySecond(Date date, int amount) {
		Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.SECOND, amount);
		return cal.getTime();
	}


	/**
	 * Parses dateStr with the caller's pattern and then adds seconds; any failure, including a
	 * null string or text that does not match, prints the stack trace and returns null.
	 */
	public static Date getDateAddBySecond(SimpleDateFormat df, String dateStr, int amount) {
		Date date ;
		try {
			date = df.parse(dateStr);
			Calendar cal = Calendar.getInstance();
	        cal.setTime(date);
	        cal.add(Calendar.SECOND, amount);
			return cal.getTime();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Only chk equal to "+" adds days; any other value subtracts them, so amount 3 with "-" gives
	 * the date three days ago, and a null chk throws before the shift.
	 */
	public static String getDayAdd(String datetimeFormat, int amount, String chk) {
		Calendar cal = Calendar.getInstance();
		if(chk.equals("+")){
			cal.add(Calendar.DATE, amount);
		}else{
			cal.add(Calendar.DATE, -amount);
		}
		SimpleDateFormat df = new SimpleDateFormat(
				datetimeFormat);
		String currentDateTime = df.format(cal.getTime());

		return currentDateTime;
	}

	/**
	 * Only the first six characters are read, as year and month, so the day digits do not affect
	 * the result; month 02 gives 29 in a leap year and 28 otherwise.
	 */
	public static int getLastDay(String yyyymmdd) {
		int lastDay = 0;
		String temp = "";
		if (yyyymmdd != null && yyyymmdd.length() < 8) {
			temp = yyyymmdd;
		} else {
			temp = yyyymmdd.substring(0, 8);
		}

		int year = Integer.parseInt(temp.substring(0, 4));
		int month = Integer.parseInt(temp.substring(4, 6));

		Calendar cal = Calendar.getInstance();
		// The day is fixed at 1 so that getActualMaximum measures the requested month and not a
		// month reached by day overflow.
		cal.set(year, month - 1, 1);

		lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

		return lastDay;
	}

	/**
	 * Returns day 1 of the previous month, shifted by amount days in the direction chosen by chk;
	 * with the current month 03 and amount 0 this is day 01 of month 02.
	 */
	public static String getFirstDayPreMonth(int amount, String chk) {
		String currentDate = AttachmentFile.getTime("yyyy-MM");
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7));

		Calendar cal = Calendar.getInstance();
		// month - 2 turns the 1-based current month into the 0-based previous month; in January
		// this is -1, which the lenient Calendar rolls back to December of the previous year.
		cal.set(year, month - 2, 1);

		if(chk.equals("+")){
			cal.add(Calendar.DATE, amount);
		}else{
			cal.add(Calendar.DATE, -amount);
		}

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");

		return dFormat.format(cal.getTime());
	}

	/**
	 * Returns the last day of the current month moved by addMonth months, then shifted by amount
	 * days; addMonth may push the month past 12, for example month 11 plus 2 becomes January of
	 * the next year by lenient rollover.
	 */
	public static String getLastDayMonth(int amount, String chk, int addMonth) {
		String currentDate = AttachmentFile.getTime("yyyy-MM");
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7)) + addMonth;
		Calendar cal = Calendar.getInstance();
		// Day 1 is set before getActualMaximum so that the maximum is that of the target month;
		// the second set then moves to that last day.
		cal.set(year, month - 1, 1);

		int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cal.set(year, month - 1, day);

		if(chk.equals("+")){
			cal.add(Calendar.DATE, amount);
		}else{
			cal.add(Calendar.DATE, -amount);
		}

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");

		return dFormat.format(cal.getTime());
	}

	/**
	 * Returns the last day of the previous month shifted by amount days; with the current month 03
	 * in a non-leap year it gives day 28 of month 02.
	 */
	public static String getLastDayPreMonth(int amount, String chk) {
		String currentDate = AttachmentFile.getTime("yyyy-MM");
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7));

		Calendar cal = Calendar.getInstance();
		cal.set(year, month - 2, 1);

		int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cal.set(year, month - 2, day);

		if(chk.equals("+")){
			cal.add(Calendar.DATE, amount);
		}else{
			cal.add(Calendar.DATE, -amount);
		}

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");

		return dFormat.format(cal.getTime());
	}

	/**
	 * Calendar.add on MONTH keeps the day of month but clamps it to the target month's length, so
	 * one month after day 31 can give day 30 or the end of February.
	 */
	public static String getMonthAdd(String datetimeFormat, int amount, String chk) {

		Calendar cal = Calendar.getInstance();

		if(chk.equals("+"))
			cal.add(Calendar.MONTH, amount);
		else
			cal.add(Calendar.MONTH, -amount);

		SimpleDateFormat df = new SimpleDateFormat(
				datetimeFormat);

		String currentDateTime = df.format(cal.getTime());

		return currentDateTime;
	}

	/**
	 * Returns the shifted month as an unpadded 1-based number, for example "3" rather than "03".
	 */
	public static String getMonth(int amount, String chk) {
		Calendar cal = Calendar.getInstance();

		if(chk.equals("+"))
			cal.add(Calendar.MONTH, amount);
		else
			cal.add(Calendar.MONTH, -amount);

		return String.valueOf(cal.get(Calendar.MONTH)+1);
	}

	/**
	 * Returns the shifted year as a plain number string; chk works as in getDayAdd.
	 */
	public static String getYear(int amount, String chk) {
		Calendar cal = Calendar.getInstance();

		if(chk.equals("+"))
			cal.add(Calendar.YEAR, amount);
		else
			cal.add(Calendar.YEAR, -amount);

		return String.valueOf(cal.get(Calendar.YEAR));
	}

	/**
	 * Counts days by stepping one calendar day at a time from the earlier to the later yyyyMMdd
	 * prefix, so the running time grows with the span; from month 02 day 28 to month 03 day 01 of
	 * a leap year the count is 2, and swapping the arguments gives -2.
	 */
	public static int getDateDiff(String fromDate, String toDate) {
		String strDate = "";
		String strDate1 = "";
		String start_date = "";
		String to_date = "";
		int loop_cnt = 0;
		int last_day = 0;
		boolean flag;

		strDate = fromDate.substring(0, 8);
		strDate1 = toDate.substring(0, 8);
		// Comparing the eight-digit strings as integers orders them by date, because year, month
		// and day are in falling order of weight.
		start_date = Integer.parseInt(strDate) > Integer.parseInt(strDate1) ? strDate1
				: strDate;
		// When both dates are equal, start_date and to_date match, the loop is not entered and the
		// result is 0.
		to_date = start_date.equals(strDate) ? strDate1 : strDate;

		int year = Integer.parseInt(start_date.substring(0, 4));
		int month = Integer.parseInt(start_date.substring(4, 6));
		int day = Integer.parseInt(start_date.substring(6, 8));
		int t_year = Integer.parseInt(to_date.substring(0, 4));
		int t_month = Integer.parseInt(to_date.substring(4, 6));
		int t_day = Integer.parseInt(to_date.substring(6, 8));

		flag = false;

		while (year != t_year || month != t_month || day != t_day) {
			// flag decides 29 against 28 and is only read when month is 2; for example year 2000
			// sets it through the 400 rule and year 1900 leaves it false.
			flag = (year % 4 == 0 && year % 100 != 0)
					|| ((year % 400 == 0) && (month == 2));

			last_day = (month == 4 || month == 6 || month == 9 || month == 11) ? 30
					: ((month == 1 || month == 3 || month == 5 || month == 7
							|| month == 8 || month == 10 || month == 12) ? 31
							: (flag ? 29 : 28));

			// On the last day of a month, move to day 1 of the next month, and after December also
			// to the next year.
			if (day == last_day) {
				year = (month == 12 ? year + 1 : year);
				month = (month == 12 ? 1 : month + 1);
				day = 1;
			} else {
				day = (year == 1582 && month == 10 && day == 4 ? 15 : day + 1);
			}
			loop_cnt = loop_cnt + 1;
		}
		// The sign follows the original argument order: positive when fromDate is earlier,
		// negative when it is later.
		return Integer.parseInt(strDate) > Integer.parseInt(strDate1) ? -loop_cnt
				: loop_cnt;
	}

	/**
	 * The mode depends on which of day and weekday are empty, with time given as HH:mm: time alone
	 * gives a daily run, day gives a monthly run, weekday alone gives a weekly run over days not
	 * listed, and day plus weekday gives a monthly run that skips months whose date falls on a
	 * listed weekday. An hour of "99" means every hour at the given minute. The result is
	 * "yyyy-MM-dd HH:mm", or "" when time is empty.
	 */
	public static String NextDateTime(String day, String time, String weekday) {

		String nextRunTime = "";
		int amount = 0;
		Calendar cal = Calendar.getInstance();
		// currentDatetime has fixed positions: year 0-4, month 5-7, day 8-10, hour 11-13 and
		// minute 14-16, and these are the substrings read below.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		Calendar currentCal = Calendar.getInstance();
		String currentDatetime = df.format(currentCal.getTime());

		if (day == null)
			day = "";

		if (time == null)
			time = "";

		if (weekday == null)
			weekday = "";

		// Pads a single-digit day such as "5" to "05", so the "yyyy-MM-" + day patterns later
		// produce a two-digit day.
		if (day.trim().length() == 1)
			day = "0" + day.trim();

		if (day.length() == 0 && weekday.length() == 0 && time.length() > 0) {

			// Hourly mode: only the minute after the colon is used; if it is at or before the
			// current minute, the run moves to the next hour, so at 14:40 a time of "99:30" gives
			// 15:30.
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

				// Both times are turned into minutes since midnight; "08:15" is 495, and at 09:00
				// (540) it has passed, so the run moves 24 hours ahead to 08:15 tomorrow. An equal
				// value also counts as passed.
				int inputMinute = Integer.parseInt(time.substring(0, 2)) * 60
						+ Integer.parseInt(time.substring(3, 5));

				int currentMinute = Integer.parseInt(currentDatetime.substring(
						11, 13))
						* 60
						+ Integer.parseInt(currentDatetime.substring(14, 16));

				if (inputMinute <= currentMinute) {
					cal.add(Calendar.HOUR, 24);
				}
				// Digits and colons are not SimpleDateFormat pattern letters, so the time text is
				// copied into the output as it stands after the formatted date.
				df = new SimpleDateFormat("yyyy-MM-dd " + time);
				nextRunTime = df.format(cal.getTime());

			}
		}

		// Monthly on a fixed day: if that day has been reached this month, the next month is used,
		// and validateDayOfMonth moves forward again past any month too short for the day.
		if (day.length() > 0 && weekday.length() == 0 && time.length() > 0) {

			int inputDay = Integer.parseInt(day);

			int currentDay = Integer.parseInt(currentDatetime.substring(8,
					10));

			if (inputDay <= currentDay) {
				cal.add(Calendar.MONTH, 1);
			}

			df = new SimpleDateFormat("yyyy-MM");
			nextRunTime = df.format(cal.getTime());

			if (time.substring(0, 2).equals("99")) {
				time = "00:00";
			}

			// An hourly "99" time was replaced by 00:00 above, so monthly runs start at midnight.
			nextRunTime = validateDayOfMonth(nextRunTime,
					Integer.parseInt(day))
					+ " " + time;

		}

		if (day.length() == 0 && weekday.length() > 0 && time.length() > 0) {

			// nextWeekCal gives the number of days to the next unlisted weekday, plus 10 when
			// today itself is unlisted.
			amount = nextWeekCal(weekday);

			// Today is allowed: hourly mode takes the next full hour, and a fixed time moves to
			// the next allowed day only when its hour is earlier than the current hour.
			if (amount > 10) {
				if (time.substring(0, 2).equals("99")) {
					cal.add(Calendar.HOUR, 1);
					time = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + ":00";
				} else {
					if (Integer.parseInt(time.substring(0, 2)) < cal
							.get(Calendar.HOUR_OF_DAY))
						cal.add(Calendar.DATE, amount - 10);
				}
			} else {
				// Today is listed, so the run moves to the next allowed day, at midnight in hourly
				// mode.
				cal.add(Calendar.DATE, amount);
				if (time.substring(0, 2).equals("99")) {
					time = "00:00";
				}
			}


			df = new SimpleDateFormat("yyyy-MM-dd " + time);
			nextRunTime = df.format(cal.getTime());
		}

		/**** Monthly ****/

		if (day.length() > 0 && weekday.length() > 0 && time.length() > 0) {

			// Chooses addMonth: a day later than today stays in this month and an earlier day
			// moves to the next month. On the same day, hourly mode takes the next full hour, or
			// next month at midnight when it is already hour 23, and a fixed time whose hour is at
			// or before the current hour moves to next month.
			int currentDay = Integer.parseInt(currentDatetime.substring(8, 10));
			int currentHour = Integer.parseInt(currentDatetime
					.substring(11, 13));

			int addMonth = 0;

			if (Integer.parseInt(day) > currentDay) {
				if (time.substring(0, 2).equals("99")) {
					time = "00:00";
				}
			}

			// Also sets hourly mode to midnight, as for a later day, because the run does not fall
			// today.
			if (Integer.parseInt(day) < currentDay) {
				addMonth++;
				if (time.substring(0, 2).equals("99")) {
					time = "00:00";
				}
			} else if (Integer.parseInt(day) == currentDay) {
				// Hour 23 has no later full hour in the same day, so hourly mode waits for next
				// month's date at 00:00.
				if (time.substring(0, 2).equals("99")) {
					if (currentHour == 23) {
						addMonth++;
						time = "00:00";
					} else {
						cal.add(Calendar.HOUR, 1);
						time = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + ":00";
					}
				} else {
					if (Integer.parseInt(time.substring(0, 2)) <= currentHour) {
						addMonth++;
					}
				}
			}

			// Builds the candidate "yyyy-MM-dd HH:mm" from the current month moved by addMonth,
			// with the day and time written literally into the pattern.
			nextRunTime = nextMonthDateTime(addMonth, day, time);

			// Calendar day-of-week numbering: 1 is Sunday through 7 is Saturday, the order used in
			// the match below.
			int iWeek = nextMonthCalc(nextRunTime);

			String[] weeks = weekday.split(",");
			// With all seven days excluded no month qualifies, so there is no next run.
			if (Arrays.asList(weekday.replace(" ", "").split(",")).containsAll(
					Arrays.asList("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")))
				return "";

			// Each time the candidate date falls on a listed weekday, the month is moved one
			// further and the weekday recomputed; setting j to -1 restarts the scan at the first
			// name after the loop's j++.
			for(int j=0; j<weeks.length; j++) {

				if(weeks[j].trim().equals("Sun") && iWeek==1 ||
						weeks[j].trim().equals("Mon") && iWeek==2 ||
						weeks[j].trim().equals("Tue") && iWeek==3 ||
						weeks[j].trim().equals("Wed") && iWeek==4 ||
						weeks[j].trim().equals("Thu") && iWeek==5 ||
						weeks[j].trim().equals("Fri") && iWeek==6 ||
						weeks[j].trim().equals("Sat") && iWeek==7 ) {
					j = -1;
					addMonth++;
					nextRunTime = nextMonthDateTime(addMonth, day, time);
					iWeek = nextMonthCalc(nextRunTime);
				}
			}

			// Runs the final candidate through validateDayOfMonth and appends the HH:mm part taken
			// from positions 11-16.
			nextRunTime = validateDayOfMonth(nextRunTime,
					Integer.parseInt(nextRunTime.substring(8, 10)))
					+ " " + nextRunTime.substring(11, 16);


		}

		return nextRunTime;
	}

	/**
	 * Reads year and month from positions 0-4 and 5-7, so both "yyyy-MM" and longer "yyyy-MM-dd
	 * ..." strings work, and returns the first month from there that has at least day days, as
	 * "yyyy-MM-dd".
	 */
	public static String validateDayOfMonth(String currentDate, int day) {
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7));

		Calendar cal = Calendar.getInstance();
		cal.set(year, month - 1, 1);

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");

		int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

		// Moves forward one month at a time; for day 30 starting in month 02, month 03 is the
		// first long enough, giving day 30 of month 03.
		while (day > lastDay) {
			month++;
			cal.set(year, month - 1, 1);
			lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		}

		// Formatting day 1 of the found month normalises an overflowed month, for example month 13
		// becomes month 01 of the following year, before year and month are cut from the text.
		cal.set(year, month - 1, 1);
		String nextRunTime = dFormat.format(cal.getTime());

		String strDay = "";

		if (day < 10) {
			strDay = "0" + day;
		} else {
			strDay = Integer.toString(day);
		}

		return nextRunTime.substring(0, 4) + "-" + nextRunTime.substring(5, 7)
				+ "-" + strDay;
	}

	/**
	 * day must already be two digits and time HH:mm, because both are copied literally into the
	 * pattern after the month shifted by iPlus from today.
	 */
	private static String nextMonthDateTime(int iPlus, String day, String time) {

		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, iPlus);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-" + day + " "
				+ time);
		return df.format(cal.getTime());

	}

	/**
	 * Takes year, month and day from positions 0-4, 5-7 and 8-10 of a "yyyy-MM-dd" string and
	 * returns Calendar's day of week for that date, 1 for Sunday through 7 for Saturday.
	 */
	private static int nextMonthCalc(String nextRunTime) {
		int iYear = Integer.parseInt(nextRunTime.substring(0, 4));
		int iMonth = Integer.parseInt(nextRunTime.substring(5, 7)) - 1;
		int iDay = Integer.parseInt(nextRunTime.substring(8, 10));

		GregorianCalendar gc = new GregorianCalendar();
		gc.set(iYear, iMonth, iDay);

		return (gc.get(Calendar.DAY_OF_WEEK));

	}

	/**
	 * Returns the days from today to the next weekday not named in the list, plus 10 when today
	 * itself is not named. For example, on a Wednesday with "Thu,Fri" the next unlisted day after
	 * today is Saturday, 3 days ahead, and Wednesday is unlisted, so the result is 13.
	 */
	private static int nextWeekCal(String weekday) {

		// Index 0 is Monday through index 6 for Sunday; true marks a day named in the list.
		boolean[] week = new boolean[7];

		for (int i = 0; i < 7; i++)
			week[i] = false;

		int amount = 0;
		int weekseq = 0;
		String[] weeks = weekday.split(",");

		// An English locale keeps the abbreviations as "Mon" to "Sun" whatever the default locale
		// is, so they match the comparisons below.
		SimpleDateFormat df = new SimpleDateFormat("EEE", Locale.ENGLISH); // Sun~Sat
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

		// weekseq runs from 1 for Monday to 7 for Sunday, so day index i matches weekseq i + 1.
		if (currentWeekDay.equals("Mon"))
			weekseq = 1;
		else if (currentWeekDay.equals("Tue"))
			weekseq = 2;
		else if (currentWeekDay.equals("Wed"))
			weekseq = 3;
		else if (currentWeekDay.equals("Thu"))
			weekseq = 4;
		else if (currentWeekDay.equals("Fri"))
			weekseq = 5;
		else if (currentWeekDay.equals("Sat"))
			weekseq = 6;
		else if (currentWeekDay.equals("Sun"))
			weekseq = 7;
		boolean bCheck = false;

		// Scans from Sunday down to Monday, so the last assignment wins: the nearest unlisted day
		// later this week, or if there is none, the earliest unlisted day of next week, which for
		// today itself gives 7.
		for (int i = week.length - 1; i >= 0; i--) {

			if (!week[i]) {
				if (weekseq < i + 1) {
					bCheck = true;
					amount =  (i + 1) - weekseq;
				} else {


					if(!bCheck) {
						amount = 7+(i + 1) - weekseq;
					}
				}
			}
		}

		// If every day is listed, no amount is assigned and today is listed, so the result is 0.
		if (!week[weekseq - 1])// today
			amount = amount + 10;// today is not excluded: add 10 as a marker

		return amount;

	}

	/**
	 * The Calendar is set before the range checks, but its maximum is only read once month is
	 * known to be 1 to 12; for month 02 of year 1900, day 29 fails because the maximum is 28.
	 */
	public static boolean validateDate(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.set(year, month - 1, 1);

		if (year < 0) {
			return false;
		}

		if (month < 1 || month > 12) {
			return false;
		}

		if (day < 1 || cal.getActualMaximum(Calendar.DAY_OF_MONTH) < day) {
			return false;
		}

		return true;
	}

	/**
	 * Bounds are inclusive: hour 0..23 and minute and second 0..59 pass.
	 */
	public static boolean validateTime(int hour, int min, int sec) {

		if (hour > 23 || hour < 0) {
			return false;
		}

		if (min > 59 || min < 0) {
			return false;
		}

		if (sec > 59 || sec < 0) {
			return false;
		}

		return true;
	}


	/**
	 * Builds the time one minute from now; a null or blank pattern falls back to "yyyy-MM-dd
	 * HH:mm".
	 */
	public static String getPlusOneMinutesTime(String datetimeFormat) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MINUTE, 1);
		if(datetimeFormat==null || datetimeFormat.trim().equals("")) {
			datetimeFormat = "yyyy-MM-dd HH:mm";
		}
		SimpleDateFormat df = new SimpleDateFormat(
				datetimeFormat);
		String currentDateTime = df.format(cal.getTime());
		return currentDateTime;
	}

	/**
	 * Returns every yyyyMMdd date from fromDate to toDate, both included, so a span of 3 days
	 * gives 4 entries. The result is null when either string fails to parse and empty when
	 * fromDate is later.
	 */
	public static String[] getDays(String fromDate, String toDate) {
		String[] days = null;
		int diff = 0;

		// The parse is lenient and reads from the start of the text, so this is a loose check
		// rather than a strict format match.
		boolean fromDateValidFormat = isValidDateFormat("yyyyMMdd", fromDate);
		boolean toDateValidFormat = isValidDateFormat("yyyyMMdd", toDate);

		if (fromDateValidFormat && toDateValidFormat) {
			diff = getDateDiff(fromDate, toDate);
			// A fromDate after toDate spans no days.
			if (diff < 0)
				return new String[0];
			// Only the first entry is fromDate as passed; the others come from getDateAdd and are
			// exactly eight characters.
			days = new String[diff + 1];
			days[0] = fromDate;

			for (int i = 0; i < diff; i++) {
				days[i + 1] = getDateAdd(days[i], 1);
			}
			return days;
		} else {
			return days;
		}
	}

	/**
	 * Adds interval days to the yyyyMMdd prefix and returns the new yyyyMMdd; null or text shorter
	 * than eight characters means today.
	 */
	public static String getDateAdd(String yyyymmdd, int interval) {

		Calendar cal = Calendar.getInstance();

		String dateStr = yyyymmdd;

		if (yyyymmdd == null || yyyymmdd.length() < 8) {
			yyyymmdd = AttachmentFile.getCurrentDateTime().substring(0, 8);
		}

		dateStr = yyyymmdd.substring(0, 8);

		// Calendar.set is only resolved at getTime, so setting year, month and day one by one does
		// not overflow when the current day is larger than the target month's length.
		cal.set(Calendar.YEAR, Integer.parseInt(dateStr.substring(0, 4)));
		cal.set(Calendar.MONTH, Integer.parseInt(dateStr.substring(4, 6)) - 1);
		cal.set(Calendar.DATE, Integer.parseInt(dateStr.substring(6, 8)));

		cal.add(Calendar.DATE, interval);
		Date date = cal.getTime();

		return frm.format(date).substring(0, 8);
	}

	/**
	 * The empty string triggers the fallback to today's date in getDateAdd.
	 */
	public static String getDateAdd(int interval) {
		return getDateAdd("", interval);
	}

	/**
	 * Any exception, including a malformed pattern or a null date, gives false; lenient parsing
	 * rolls out-of-range fields over instead of rejecting them.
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
	 * format display date
	 * @param dateValue		java.util.Date
	 * @param format		String
	 * @return				String
	 */
	public static String formatDate(Date dateValue, String format) {

		// A null date means the current moment and a null or empty format means the fourteen-digit
		// yyyyMMddHHmmss pattern.
		Date date = dateValue;
		if (date == null) {
			date = new Date();
		}

		if (format == null || format.equals("")) {
			format = frm.getPattern();
		}

		SimpleDateFormat sdf = new SimpleDateFormat(format);

		return sdf.format(date);
	}

	/**
	 * format display date
	 * @param dateStr		String
	 * @param currentFormat	String
	 * @param applyFormat	String
	 * @return				String, if is null or empty return ""
	 */
	public static String formatDateNull(String dateStr, String currentFormat, String applyFormat) {

		String date = "";

		if(dateStr == null)
			return "";

		if(dateStr != null && dateStr.equals("")) {
			return "";
		}

		// Text that does not parse becomes a null Date from convertStringToDateByFormat, and
		// formatDate then formats the current moment instead.
		if (currentFormat == null || currentFormat.equals("")) {
			currentFormat = frm.getPattern();
		}

		Date formatedDate = convertStringToDateByFormat(dateStr, currentFormat);

		date = formatDate(formatedDate,applyFormat);

		return date;
	}

	/**
	 * format display date
	 * @param s				String
	 * @param currentFormat	String
	 * @param applyFormat	String
	 * @return				String, if is null return current date
	 */
	public static String formatDate(String s, String currentFormat, String applyFormat) {

		// An empty s is replaced by the current fourteen-digit timestamp, which parses back to now
		// only when currentFormat is that pattern or left empty.
		String date = getCurrentDateTime();

		if(s != null && !s.equals("")) {
			date = s;
		}

		if (currentFormat == null || currentFormat.equals("")) {
			currentFormat = frm.getPattern();
		}

		Date formatedDate = convertStringToDateByFormat(date, currentFormat);

		date = formatDate(formatedDate,applyFormat);

		return date;
	}

	/**
	 * format display date
	 * @param s				String
	 * @param currentFormat	String
	 * @param applyFormat	String
	 * @return				String, if is null or empty return ""
	 */
	public static String formatDateReturnNull(String s, String currentFormat, String applyFormat) {

		String date = getCurrentDateTime();

		if(s == null)
			return "";

		if(s != null && s.equals("")) {
			return "";
		}

		// Same flow as formatDateNull: blank input gives "", otherwise the text is parsed with
		// currentFormat and re-formatted with applyFormat.
		if (currentFormat == null || currentFormat.equals("")) {
			currentFormat = frm.getPattern();
		}

		Date formatedDate = convertStringToDateByFormat(s, currentFormat);

		date = formatDate(formatedDate,applyFormat);

		return date;
	}


	/**
	 * convert string to date
	 * @param s				String
	 * @param format		String
	 * @return				java.util.Date
	 */
	public static Date convertStringToDateByFormat(String s, String format) {
		// Any failure, including a null string or a malformed pattern, leaves the result as null.
		Date date = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			date = sdf.parse(s);
		} catch (Exception e) {
			// wrong data type
		}
		return date;
	}


	/**
	 * The 400 rule is checked first, so 2000 is a leap year, 1900 is not (divisible by 100), and
	 * 2024 is.
	 */
	public static boolean isLeapYear(int year) {

		if ((year % 400) == 0)
			return true;
		if (((year % 4) == 0) && ((year % 100) != 0))
			return true;

		return false;
	}

	/**
	 * DAY_OF_WEEK runs from 1 for Sunday to 7, so the empty entry at index 0 only shifts the array
	 * to line up with it.
	 */
	public static String getDayNameOfWeek(String yyyymmdd) {
		String[] weekName = { "", "SUN", "MON", "TUE", "WED", "THU", "FRI",
				"SAT" };

		int iday = getDayOfWeek(yyyymmdd);
		return weekName[iday];
	}

	/**
	 * The number is turned into text, so it must have eight digits, yyyyMMdd.
	 */
	public static int getDayOfWeek(int yyyymmdd) {
		return getDayOfWeek(yyyymmdd + "");
	}

	/**
	 * The three fields are resolved together when the day of week is read, so the current day of
	 * month cannot cause an early overflow.
	 */
	public static int getDayOfWeek(String yyyymmdd) {
		int year = Integer.parseInt(yyyymmdd.substring(0, 4));
		int month = Integer.parseInt(yyyymmdd.substring(4, 6));
		int day = Integer.parseInt(yyyymmdd.substring(6, 8));

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, day);

		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * Removes dashes, colons, slashes and spaces, so "yyyy-MM-dd HH:mm:ss" text becomes
	 * "yyyyMMddHHmmss"; null or blank input is returned unchanged.
	 */
	public static String parseDate(String date) {
		String value = date;

		if (value != null && !value.trim().equals("")) {
			value = value.trim();

			value = value.replaceAll("-", "");
			value = value.replaceAll(":", "");
			value = value.replaceAll("/", "");
			value = value.replaceAll(" ", "");
		}

		return value;
	}

	/**
	 * 1월1일이 일요일인 경우 같은주 그렇지 않으면 다음기간 일요일 기준으로 그주의 주차
	 * @param yyyymmdd
	 * @return
	 */
	public static int getWeekOfYear(String yyyymmdd) {
		// When 1 January is not a Sunday, the days before the first Sunday form week 1 and
		// counting continues from that Sunday, one week per 7 days. If 1 January is a Wednesday,
		// day 03 gives 1 and day 05, the first Sunday, gives 2.
		int weekCnt = 0;
		int istdt = 0, itodt = 0;
		int nextSundayDate = 0;

		String firstDayOfYear = yyyymmdd.substring(0, 4) + "0101";

		istdt = Integer.parseInt(firstDayOfYear.substring(0, 8));
		itodt = Integer.parseInt(yyyymmdd.substring(0, 8));

		int startDayOfWeek = AttachmentFile.getDayOfWeek(firstDayOfYear); // 1/1

		if (startDayOfWeek != 1) {
			// 8 minus the day of week is the distance to the next Sunday; a Wednesday (4) is 4
			// days before it.
			nextSundayDate = Integer.parseInt(AttachmentFile.getDateAdd(
					firstDayOfYear + "", 8 - startDayOfWeek));
			istdt = nextSundayDate;
			weekCnt++;
		}

		while (istdt <= itodt) {

			istdt = Integer.parseInt(AttachmentFile.getDateAdd(istdt + "", 7));

			weekCnt++;
		}
		return weekCnt;
	}


	/**
	 * start_time, end_time 동작 시간 초단위 (ex. 120초)
	 */
	public static int getDurationSecond(Date startTime, Date endTime) {

		// A missing endpoint gives 0; the result is negative when endTime is before startTime, and
		// the long division cuts off any part-second.
		if (startTime == null || endTime == null)
			return 0;

		long gap = endTime.getTime() - startTime.getTime();
		long gapSecond = gap / (1000L); // 초
		return (int) gapSecond;
	}

	/**
	 * start_time, end_time 동작 시간 분 단위 (ex. 2분)
	 */
	public static int getDurationMinute(Date startTime, Date endTime) {

		// Same as getDurationSecond but divided into whole minutes, so 119 seconds gives 1.
		if (startTime == null || endTime == null)
			return 0;

		long gap = endTime.getTime() - startTime.getTime();
		long gapMinute = gap / (60 * 1000L); // 분
		return (int) gapMinute;
	}


	/**
	 * The pattern stops at minutes, so the result is always a multiple of 60; a parse failure
	 * gives 0, the same as equal times.
	 */
	public static int getDurationSecond(String start, String end) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		Date startTime = null;
		Date endTime = null;

		try {
			startTime = formatter.parse(start);
			endTime = formatter.parse(end);

			long gap = endTime.getTime() - startTime.getTime();
			long gapSecond = gap / (1000L); // 초
			return (int) gapSecond;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * start_time, end_time 동작 시간 분 단위 (ex. 2분)
	 */
	public static int getDurationMinute(String start, String end) {
		// Whole minutes between two "yyyy-MM-dd HH:mm" strings; unparsable input gives 0.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		Date startTime = null;
		Date endTime = null;

		try {
			startTime = formatter.parse(start);
			endTime = formatter.parse(end);

			long gap = endTime.getTime() - startTime.getTime();
			long gapMinute = gap / (60 * 1000L); // 분
			return (int) gapMinute;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * start_time, end_time 시간단위 (2.5시)
	 */
	public static float getDurationHour(Date startTime, Date endTime) {
		// Seconds are cut off first and then the whole minutes are divided by 60, so 150 minutes
		// gives 2.5.
		long gap = endTime.getTime() - startTime.getTime();
		long gapMinute = gap / (60 * 1000L); // 분
		float gapHour = gapMinute / (float) 60;
		return gapHour;

	}

	/**
	 * Hours divided by 24, so a span of 36 hours gives 1.5; a null argument throws here, unlike
	 * the guarded methods above.
	 */
	public static float getDurationDay(Date startTime, Date endTime) {

		long gap = endTime.getTime() - startTime.getTime();
		long gapMinute = gap / (60 * 1000L); // 분
		float gapHour = gapMinute / (float) 60;
		float getDay = gapHour / (float) 24;
		return getDay;
	}

	/**
	 * Fractional hours between two "yyyy-MM-dd HH:mm" strings, with 0 on a parse failure.
	 */
	public static float getDurationHour(String start, String end) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		Date startTime = null;
		Date endTime = null;

		try {
			startTime = formatter.parse(start);
			endTime = formatter.parse(end);

			long gap = endTime.getTime() - startTime.getTime();
			long gapMinute = gap / (60 * 1000L); // 분
			float gapHour = gapMinute / (float) 60;
			return gapHour;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * For example, 90 minutes gives 1.5.
	 */
	public static float getHourFromMinute(float minute) {
		float hour = minute / (float) 60;
		return hour;
	}

	/**
	 * Same as the string getDurationSecond but with second precision, so "10:00:00" to "10:00:45"
	 * gives 45.
	 */
	public static int getDiffSecond(String start, String end) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Date startTime = null;
		Date endTime = null;

		try {
			startTime = formatter.parse(start);
			endTime = formatter.parse(end);

			long gap = endTime.getTime() - startTime.getTime();
			long gapSecond = gap / (1000L); // 초
			return (int) gapSecond;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Reads and writes "yyyy-MM-dd HH:mm:ss"; text that does not parse gives null.
	 */
	public static String getStringDateAddBySecond(String time, int second) {


		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = formatter.parse(time);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.SECOND, second);
			return formatter.format(cal.getTime());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}



	}

	/**
	 * A failure, such as a null date, prints the stack trace and gives null.
	 */
	public static String getStringDateAddBySecond(Date date, int second) {

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.SECOND, second);
			return formatter.format(cal.getTime());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Minute precision in and out; input seconds are not read, and an unparsable string gives
	 * null.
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
			return null;
		}

	}

	/**
	 * Formats the shifted date to minute precision, dropping seconds.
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
			return null;
		}

	}

	/**
	 * Returns true when time is no more than minute minutes in the past or lies in the future;
	 * with minute 10, a time 15 minutes ago gives false and one 5 minutes ago gives true.
	 * Unparsable text gives false.
	 */
	public static boolean isSmallerThanCurrentTime(String time, int minute) {
		System.out.println("time :"+time);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {

			Date currentDate = new Date();
			Date targetDate = formatter.parse(time);

			long gap = currentDate.getTime() - targetDate.getTime();
			long gapMinute = gap / (60 * 1000L); // 분

			System.out.println("gapMinute :"+gapMinute);
			if (minute < gapMinute) {
				return false;
			} else {
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

 	/**
 	 * Builds a formatter from the pattern and uses the overload below, so a parse failure gives
 	 * null.
 	 */
 	public static Date getDateTime(String time, String format) {

		SimpleDateFormat formatter = new SimpleDateFormat(format);

		return getDateTime(time, formatter);
	}

 	/**
 	 * Returns null after printing the stack trace when the text does not parse.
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
 	 * Formats with a new formatter built from the pattern on each call.
 	 */
 	public static String getStringTime(Date date, String format) {
 		SimpleDateFormat formatter = new SimpleDateFormat(format);
 		return formatter.format(date);
 	}

 	public static String getStringTime(Date date, SimpleDateFormat formatter) {
 		return formatter.format(date);
 	}

	/**
	 * Returns only the sign of the difference in milliseconds: 1, -1 or 0.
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
	 * Equal dates return date1.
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
	 * A null side returns the other, so two nulls give null, and a parse failure also gives null;
	 * equal times return sDate1.
	 */
	public static String max(String sDate1, String sDate2) {

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			if(sDate1 == null) {
				return sDate2;
			}

			if(sDate2 == null) {
				return sDate1;
			}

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
	 * Equal dates return date1.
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
	 * Same null handling as max; unlike max, equal times return sDate2 because only a strictly
	 * smaller sDate1 wins.
	 */
	public static String min(String sDate1, String sDate2) {

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			if(sDate1 == null) {
				return sDate2;
			}

			if(sDate2 == null) {
				return sDate1;
			}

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

	/**
	 * A parse failure gives 0, which cannot be told apart from equal times.
	 */
	public static int compareDate(String sDate1, String sDate2) {

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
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
	 * Date.compareTo also gives -1, 0 or 1, so this matches compareDate for "yyyy-MM-dd HH:mm:ss"
	 * strings.
	 */
	public static int compareTo(String sDate1, String sDate2) {

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date1 = formatter.parse(sDate1);
			Date date2 = formatter.parse(sDate2);

			return date1.compareTo(date2);
		} catch (Exception e) {
			  e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Same as compareDate(String, String) with a caller-supplied pattern.
	 */
	public static int compareDate(String sDate1, String sDate2, String format) {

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
	 * Days from today to the next workDay, in the range 1 to 7; on a Friday, "Mon" gives 7 + 1 - 5
	 * = 3.
	 */
	public static int getNextWeek(String workDay) {

		SimpleDateFormat df = new SimpleDateFormat("EEE", Locale.ENGLISH); // Sun~Sat
		int workSeq = 0;
		int weekseq = 0;
		int diff = 0;

		Calendar cal = Calendar.getInstance();

		if (workDay.equals("Mon"))
			workSeq = 1;
		else if (workDay.equals("Tue"))
			workSeq = 2;
		else if (workDay.equals("Wed"))
			workSeq = 3;
		else if (workDay.equals("Thu"))
			workSeq = 4;
		else if (workDay.equals("Fri"))
			workSeq = 5;
		else if (workDay.equals("Sat"))
			workSeq = 6;
		else if (workDay.equals("Sun"))
			workSeq = 7;

		String currentWeekDay = df.format(cal.getTime());

		if (currentWeekDay.equals("Mon"))
			weekseq = 1;
		else if (currentWeekDay.equals("Tue"))
			weekseq = 2;
		else if (currentWeekDay.equals("Wed"))
			weekseq = 3;
		else if (currentWeekDay.equals("Thu"))
			weekseq = 4;
		else if (currentWeekDay.equals("Fri"))
			weekseq = 5;
		else if (currentWeekDay.equals("Sat"))
			weekseq = 6;
		else if (currentWeekDay.equals("Sun"))
			weekseq = 7;

		// When workDay is today, the else branch gives 7, the same day next week.
		if (weekseq < workSeq) {
			diff = workSeq - weekseq;
		} else {
			diff = 7 + workSeq - weekseq; // 다음 주
		}

		return diff;
	}



	/**
	 * Reads month and day from a yyyyMMdd string but measures the month in the current year, and
	 * returns the day clamped to that month's length as two digits; month 02 day 30 in a non-leap
	 * current year gives "28".
	 */
	public static String getValidDay(String day) {
		String maxDay = "";
		Calendar cal = Calendar.getInstance();
		// Day 1 first, so that today's day cannot roll the month over.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.MONTH, Integer.parseInt(day.substring(4, 6)) - 1);
		if (cal.getActualMaximum(Calendar.DAY_OF_MONTH) < Integer
				.parseInt(day.substring(6, 8))) {
			maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH) + "";
		} else {
			maxDay = day.substring(6, 8);
		}
		if (maxDay.length() == 1)
			maxDay = "0" + maxDay;
		return maxDay;
	}

	public static String getFirstDayPreWeek(int amount, String chk) {


		String currentDate = AttachmentFile.getTime("yyyy-MM-dd");
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7));
		int day = Integer.parseInt(currentDate.substring(8, 10));

		Calendar cal = Calendar.getInstance();

		// Returns the Monday of the previous Monday-to-Sunday week, shifted by amount days: on a
		// Sunday that Monday is 13 days back, and on other days it is day + 1 - 6 - dayOfWeek, for
		// example 9 days back on a Wednesday.
		if (cal.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY ){    //Sunday
			cal.set(year, month - 1, day - 6 - 7);

		}else{
			cal.set(year, month - 1, day - 6 - cal.get(Calendar.DAY_OF_WEEK)+1);//7일이 sat
		}

		if(chk.equals("+")){
			cal.add(Calendar.DATE, amount);
		}else{
			cal.add(Calendar.DATE, -amount);
		}

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");

		return dFormat.format(cal.getTime());
	}

	public static String getLastDayPreWeek(int amount, String chk) {
		String currentDate = AttachmentFile.getTime("yyyy-MM-dd");
		int year = Integer.parseInt(currentDate.substring(0, 4));
		int month = Integer.parseInt(currentDate.substring(5, 7));
		int day = Integer.parseInt(currentDate.substring(8, 10));

		Calendar cal = Calendar.getInstance();

		// Returns the Sunday that ends the previous Monday-to-Sunday week, shifted by amount days:
		// 7 days back on a Sunday, otherwise day + 1 - dayOfWeek, for example 3 days back on a
		// Wednesday.
		if (cal.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY ){  // sunday
			cal.set(year, month - 1, day - 6 -1 );

		}else{
			// A day value below 1 is accepted by the lenient Calendar and rolls back into the
			// previous month.
			cal.set(year, month - 1, day + 1 - cal.get(Calendar.DAY_OF_WEEK) );
		}

		if(chk.equals("+")){
			cal.add(Calendar.DATE, amount);
		}else{
			cal.add(Calendar.DATE, -amount);
		}

		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");

		return dFormat.format(cal.getTime());
	}

	/**
	 * 입력받은 날짜로 부터 iOrder만큼 증가시켰을 날짜.
	 *
	 * @param strDate
	 *            - 기준 일자
	 * @param iOrder
	 *            - 증가시킬 일자(수)
	 * @return
	 */
	public static String getIncDateOrder(String strDate, int iOrder) {

		// Expects "dd/MM/yyyy" positions, with day at 0-2, month at 3-5 and year at 6-10, and
		// returns the date moved by iOrder days in DATE_FORMAT with the US locale.
		String strReturn = "";

		// Date 출력 형식 설정.
		SimpleDateFormat rtnDf = new SimpleDateFormat(DATE_FORMAT, LOCAL_FORMAT);
		int iMinus = 0;

		// The old Date constructor takes the year minus 1900, and setDate rolls any overflow into
		// later months, so day 28 of month 02 plus 2 in a non-leap year gives day 02 of month 03.
		int iYear = Integer.parseInt(strDate.substring(6, 10)) - 1900;
		int iMonth = Integer.parseInt(strDate.substring(3, 5)) - 1;// java.Date는 월
																	// 0~11월 기본
		int iDay = Integer.parseInt(strDate.substring(0, 2));

		Date dtWeek = new Date(iYear, iMonth, iDay);
		dtWeek.setDate(dtWeek.getDate() + iOrder);

		strReturn = rtnDf.format(dtWeek);

		return strReturn;
	}

	/**
	 * 입력받은 날짜로 부터 iOrder만큼 증가시켰을 날짜.
	 *
	 * @param strDate
	 *            - 기준 일자
	 * @param iOrder
	 *            - 증가시킬 일자(수)
	 * @return
	 */
	public static String getIncDateOrder(String strDate, int iOrder, String formatString) {

		// Same as the two-argument version, but the output pattern is formatString instead of
		// DATE_FORMAT.
		String strReturn = "";

		// Date 출력 형식 설정.
		SimpleDateFormat rtnDf = new SimpleDateFormat(formatString, LOCAL_FORMAT);
		int iMinus = 0;

		int iYear = Integer.parseInt(strDate.substring(6, 10)) - 1900;
		int iMonth = Integer.parseInt(strDate.substring(3, 5)) - 1;// java.Date는 월
																	// 0~11월 기본
		int iDay = Integer.parseInt(strDate.substring(0, 2));

		Date dtWeek = new Date(iYear, iMonth, iDay);
		dtWeek.setDate(dtWeek.getDate() + iOrder);

		strReturn = rtnDf.format(dtWeek);

		return strReturn;
	}

	/**
	 * 입력받은 날짜를 Date객체로 반환하는 메소드
	 * @param date 변환하려는 날짜값
	 * @param format 입력되는 형식 date 가 갖는 포맷
	 * @return
	 */
	public static Date parseDate(String date, String format){
		// Parsing is strict because setLenient(false) is set, so out-of-range fields such as day
		// 31 of month 02 give null instead of rolling over as the other parsers here do.
		Date result = null;
		try {
			DateFormat dtformat = new SimpleDateFormat( format );
			dtformat.setLenient( false );
			result = dtformat.parse( date );
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

}
