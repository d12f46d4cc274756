package com.evnemex.most.framework.bizparm.util;

import com.evnemex.most.framework.dataitem.DataItemList;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <pre>
 * getCommonFilterSql(DataItemList commonFilterSqlItems, String tableAlias)
 * commonFilterSqlItem(CommonFilterSqlItem)의 정보를 기반으로 동적 SQL을 생성해 준다.
 * 
 * commonFilterSqlItem 정보를 기반으로 String 타입의 column에 대한 SQL 문의 생성은
 * makeStringTypeSql(String columnName, String value, boolean hasNullSql, boolean hasNotNullSql)
 * 메소드를 이용하고 Number 타입의 column에 대한 SQL 문의 생성은
 * makeNumberTypeSql(String columnName, String value) 메소드를 이용하자.
 * 
 * 그 밖에 알고 있으면 도움이 되는 메소드로는 closer search에서 쓰이는
 * makeCloseSqlValue 메소드가 있다.
 * 동적 SQL 생성시에 도와주는 메소드로 getDateTimeByString(String dateString)
 * 메소드가 있다.
 * </pre>
 * 
 */
public final class CommonFilterSqlGenerator {
	public static final String BTW_DELIMITER = "~";
	public static final String AND = " AND ";
	public static final String SUBSTR = "SUBSTR";

	private CommonFilterSqlGenerator() {
	}

	/**
	 * 공통 필터를 위해 동적 SQL을 생성해 준다 commonFilterSqlItems의 각
	 * CommonFilterSqlItem 타입의 아이템 정보를 기반으로 SQL 문을 생성해 준다.
	 * 
	 * @param commonFilterSqlItems
	 *            CommonFilterSqlItem 타입의 아이템이 있는 DataItemList 객체
	 * @param tableAlias
	 *            필터 대상 테이블의 별명을 Prefix 로 붙여주기 위한 옵션: 별명을 붙이지 않을 거면 ""
	 *            을 사용 예) tableAlias 가 commonId. 이고 column name 이 member_id 이면 최종 SQL에는
	 *            commonId.member_id 가 만들어진다. tableAlias 를 붙이게 되면 Join 된 테이블에 이/동명의
	 *            컬럼 명이 있을 경우 구분을 위해 붙이게 된다. SUBSTR 로 시작하는 column name 에는 붙이지 않는다.
	 * @return the common filter sql
	 */
	public static String getCommonFilterSql(DataItemList commonFilterSqlItems, String tableAlias) {
		StringBuffer result = new StringBuffer();
		int size = commonFilterSqlItems.size();

		CommonFilterSqlItem commonFilterSqlItem = null;
		String columnName = null;

		for (int i = 0; i < size; i++) {
			commonFilterSqlItem = (CommonFilterSqlItem) commonFilterSqlItems.get(i);
			if (i != 0) {
				result.append(AND);
			}

			if (commonFilterSqlItem.getColumnName().startsWith(SUBSTR)) {
				columnName = commonFilterSqlItem.getColumnName();
			}
			else {
				columnName = tableAlias + commonFilterSqlItem.getColumnName();
			}

			// An item with no value and no null flag makes no condition, so it stands as 1 = 1.
			String itemSql = makeStringTypeSql(columnName, commonFilterSqlItem.getValue(),
			        commonFilterSqlItem.getHasNullSql().equals("true"),
			        commonFilterSqlItem.getHasNotNullSql().equals("true"));
			result.append(itemSql == null ? "1 = 1" : itemSql);
		}
		return result.toString();
	}

	/**
	 * String 타입의 컬럼 명과 입력 된 값을 포함한 동적 SQL을 생성해 준다. String 타입의 검색에 따른 SQL문의 생성 시 이 함수를
	 * 활용하기 바란다. 파라미터로 컬럼 명과 입력 된 값을 넣어주면 적절한 SQL 조문을 리턴해 준다.
	 * 
	 * @param columnName
	 *            each column name
	 * @param value
	 *            the value
	 * @param hasNullSql
	 *            the has null sql
	 * @param hasNotNullSql
	 *            the has not null sql
	 * @return the string type sql
	 * @see com.evnemex.most.framework.bizparm.util.CommonFilterSqlItem
	 */
	public static String makeStringTypeSql(String columnName, String value, boolean hasNullSql, boolean hasNotNullSql) {
		Vector andValueList = new Vector();
		Vector likeValueList = new Vector();
		Vector betweenValueList = new Vector();
		Vector rangeValueList = new Vector();
		Vector notValueList = new Vector();

		StringBuffer sql = new StringBuffer();

		// Null값을 찾는 Sql을 생성한다.
		if (value == null) {

			if (!hasNullSql && !hasNotNullSql) {
				return null;
			}

			if (hasNullSql) {
				makeNullSql(columnName, sql, andValueList, likeValueList, betweenValueList, notValueList);
			}
			if (hasNotNullSql) {
				makeNotNullSql(columnName, sql, andValueList, likeValueList, betweenValueList, notValueList);
			}
		}

		else {
			String stringValue = null;
			// 표기 방법 예: 1,2,%,4,[1%]

			StringTokenizer st = new StringTokenizer(value, ",");

			while (st.hasMoreTokens()) {

				// value값을 or조건으로 처리하기 위해 분류하는 작업이다.
				// 아래에 있는 if문들은 조건에 따라 vector를 생성하는 코드이다.
				// vector는 아래에서 조건에 따라 동적으로 sql문을 생성하는
				// 함수의 파라메터로 들어간다.

				stringValue = st.nextToken();

				if ((stringValue.indexOf("[") != -1) && (stringValue.indexOf("]") != -1)
				        && (stringValue.indexOf("!") == -1)) {
					rangeValueList.add(stringValue);
				}
				else if ((stringValue.indexOf("%") != -1) && (stringValue.indexOf("!") == -1)) {
					likeValueList.add(stringValue);
				}
				// "?" 데이터 처리할 수 있도록 변경
				// "_"는 like 문일시 특수기호로써 인식되므로, 사용안함
				else if ((stringValue.indexOf("?") != -1) && (stringValue.indexOf("!") == -1)) {
					likeValueList.add(stringValue);
				}
				else if ((stringValue.indexOf("[") == -1) && (stringValue.indexOf("]") == -1)
				        && (stringValue.indexOf("!") != -1)) {
					notValueList.add(stringValue);
				}
				else {
					andValueList.add(stringValue);
				}
			}
		}

		// 실제 sql문을 만드는 작업이다.
		if ((andValueList.size() > 0) || (likeValueList.size() > 0) || (betweenValueList.size() > 0)
		        || (notValueList.size() > 0)) {
			sql.append("(");
		}

		// 실제 sql문을 만드는 작업이다.

		if (andValueList.size() > 0) {
			makeAndSql(columnName, andValueList, sql);
		}

		if (likeValueList.size() > 0) {
			makeLikeSql(columnName, likeValueList, sql, andValueList, likeValueList, betweenValueList, notValueList);
		}

		// Range에 대한 SQL 문 처리

		if (rangeValueList.size() > 0) {
			makeRangeSql(columnName, rangeValueList, sql, andValueList, likeValueList, betweenValueList, notValueList);
		}

		if (notValueList.size() > 0) {
			makeNotSql(columnName, notValueList, sql, andValueList, likeValueList, rangeValueList, notValueList);
		}

		if ((andValueList.size() > 0) || (likeValueList.size() > 0) || (betweenValueList.size() > 0)
		        || (notValueList.size() > 0)) {
			sql.append(")");
		}

		return sql.toString();
	}

	/**
	 * Number 타입의 컬럼 명과 입력 된 값을 포함한 동적 SQL을 생성해 준다. Number 타입의 검색에 따른 SQL문의 생성 시
	 * 이 함수를 활용하기 바란다. 파라미터로 컬럼 명과 입력 된 값을 넣어주면 적절한 SQL 조문을 리턴해 준다.
	 * 
	 * @param columnName
	 *            each column name
	 * @param value
	 *            the value
	 * @return the number type sql
	 */
	public static String makeNumberTypeSql(String columnName, String value) {
		String stringValue = null;
		StringBuffer sql = new StringBuffer();
		if (value == null) {
			return null;
		}

		StringTokenizer st = new StringTokenizer(value, ",");

		while (st.hasMoreTokens()) {
			stringValue = st.nextToken();

			if (sql.length() > 0) {
				sql.append(AND);
			}
			if (stringValue.indexOf("<") == -1 && stringValue.indexOf(">") == -1 && stringValue.indexOf("=") == -1) {
				if (stringValue.indexOf(BTW_DELIMITER) != -1) {
					String fromValue = stringValue.substring(0, stringValue.indexOf(BTW_DELIMITER));
					String toValue = stringValue.substring(stringValue.indexOf(BTW_DELIMITER) + 1, stringValue.length());

					sql.append(" ");
					sql.append(columnName);
					sql.append(" BETWEEN ");
					sql.append(toNumberOperand(fromValue));
					sql.append(" ");
					sql.append("AND");
					sql.append(" ");
					sql.append(toNumberOperand(toValue));

				}
				else {
					sql.append(" ");
					sql.append(columnName);
					sql.append(" = ");
					sql.append(toNumberOperand(stringValue));
				}
			}
			else if (stringValue.indexOf("<") == -1 && stringValue.indexOf(">") == -1
			        && stringValue.indexOf("=") != -1 && stringValue.indexOf("!") != -1) {
				sql.append(" ");
				sql.append(columnName);
				appendOperatorAndNumber(stringValue, sql);
			}

			// 작거나 커야하는 조건일 경우(<, >, <=, >=)
			else if (stringValue.indexOf("<") != -1 && stringValue.indexOf(">") == -1 && stringValue.indexOf("=") == -1) {
				stringValue = stringValue.replace("<", "");
				sql.append(" ");
				sql.append(columnName);
				sql.append("<");
				sql.append(toNumberOperand(stringValue));
			}
			else if (stringValue.indexOf("<") != -1 && stringValue.indexOf(">") == -1 && stringValue.indexOf("=") != -1) {
				stringValue = stringValue.replace("<", "");
				stringValue = stringValue.replace("=", "");
				
				sql.append(" ");
				sql.append(columnName);
				sql.append(" <= ");
				sql.append(toNumberOperand(stringValue));
			}
			else if (stringValue.indexOf("<") == -1 && stringValue.indexOf(">") != -1 && stringValue.indexOf("=") != -1) {
				stringValue = stringValue.replace(">", "");
				stringValue = stringValue.replace("=", "");
				sql.append(" ");
				sql.append(columnName);
				sql.append(" >= ");
				sql.append(toNumberOperand(stringValue));
			}
			else if (stringValue.indexOf("<") == -1 && stringValue.indexOf(">") != -1 && stringValue.indexOf("=") == -1) {
				stringValue = stringValue.replace(">", "");
				sql.append(" ");
				sql.append(columnName);
				sql.append(">");
				sql.append(toNumberOperand(stringValue));
			}

			else {
				sql.append(" ");
				sql.append(columnName);
				appendOperatorAndNumber(stringValue, sql);
			}
		}

		return sql.toString();
	}

	// 숫자 값을 검증하여 SQL 에 넣을 문자열로 돌려준다.
	private static String toNumberOperand(String value) {
		String operand = value.trim();
		new BigDecimal(operand);
		return operand;
	}

	// 앞쪽의 비교 연산자와 뒤쪽의 숫자 값을 나누어 붙인다.
	private static void appendOperatorAndNumber(String value, StringBuffer sql) {
		int i = 0;
		while (i < value.length() && "<>=! ".indexOf(value.charAt(i)) != -1) {
			i++;
		}
		sql.append(value.substring(0, i));
		sql.append(toNumberOperand(value.substring(i)));
	}

	// 문자열 리터럴 안의 작은따옴표를 이스케이프한다.
	private static String escapeQuote(String value) {
		return value.replace("'", "''");
	}

	/**
	 * Make and sql.
	 * 
	 * @param columnName
	 *            column명의 앞부분에 테이블 명이 들어가야 할 경우가 있어서 테이블 명과 column명의 조합을 받는 상황
	 * @param valueList
	 *            the value list
	 * @param sql
	 *            the sql
	 * @return the string
	 */
	private static String makeAndSql(String columnName, Vector valueList, StringBuffer sql) {
		if (valueList.size() == 1) {
			sql.append(columnName);
			sql.append(" = '");
			sql.append(escapeQuote(valueList.elementAt(0).toString()));
			sql.append("'");
		}
		else {
			sql.append(" ");
			sql.append(columnName);
			sql.append(" IN (");
			for (int i = 0; i < valueList.size(); i++) {
				sql.append("'");
				sql.append(escapeQuote(valueList.elementAt(i).toString()));
				sql.append("'");
				if (i == valueList.size() - 1) {
					sql.append(")");
				}
				else {
					sql.append(",");
				}
			}
		}
		return sql.toString();
	}

	/**
	 * Make like sql.
	 * 
	 * @param columnName
	 *            column명의 앞부분에 테이블 명이 들어가야 할 경우가 있어서 테이블 명과 column명의 조합을 받는 상황
	 * @param valueList
	 *            the value list
	 * @param sql
	 *            the sql
	 * @param andValueList
	 *            the and value list
	 * @param likeValueList
	 *            the like value list
	 * @param betweenValueList
	 *            the between value list
	 * @param notValueList
	 *            the not value list
	 * @return the string
	 */
	private static String makeLikeSql(String columnName, Vector valueList, StringBuffer sql, Vector andValueList,
	        Vector likeValueList, Vector betweenValueList, Vector notValueList) {

		if (andValueList.size() > 0) {
			sql.append(" OR ");
		}

		String value = null;

		sql.append("(");

		for (int i = 0; i < valueList.size(); i++) {

			value = valueList.elementAt(i).toString();

			// Multi Value 처리시 전체 Value 중에 value가 ? 사용하여 SQL문을 완성하기 위한 처리
			// 자리수 지정을 위한 처리
			// "?" 데이터 처리할 수 있도록 "?"를 like 문의 "_" 로 변경
			if (value.indexOf("?") != -1) {
				value = value.replace("?", "_");
			}

			sql.append(columnName);
			sql.append(" LIKE ");

			sql.append(" '");
			sql.append(escapeQuote(value));
			sql.append("'");

			if (i != valueList.size() - 1) {
				sql.append(" OR ");
			}
			else {
				sql.append(")");
			}
		}
		return sql.toString();
	}

	/**
	 * Make range sql.
	 * 
	 * @param columnName
	 *            the column name
	 * @param valueList
	 *            the value list
	 * @param sql
	 *            the sql
	 * @param andValueList
	 *            the and value list
	 * @param likeValueList
	 *            the like value list
	 * @param betweenValueList
	 *            the between value list
	 * @param notValueList
	 *            the not value list
	 * @return the string
	 */
	private static String makeRangeSql(String columnName, Vector valueList, StringBuffer sql, Vector andValueList,
	        Vector likeValueList, Vector betweenValueList, Vector notValueList) {

		if ((andValueList.size() > 0) || (likeValueList.size() > 0)) {
			sql.append(" OR ");
		}

		String value = null;

		sql.append("(");

		for (int i = 0; i < valueList.size(); i++) {
			value = valueList.elementAt(i).toString();

			if (i != 0) {
				sql.append(" OR ");
			}

			// Range 처리를 위한 sql문을 생성해준다.
			makeRangeSql(columnName, value, sql);
		}
		sql.append(")");
		return sql.toString();
	}

	// REGEXP_LIKE 로 Range 조건을 만든다.
	private static void makeRangeSql(String columnName, String value, StringBuffer sql) {
		// [] % 처리
		String tempValue = value.replaceAll("%", ".*");
		// [] ? 처리
		tempValue = tempValue.replace("?", ".");

		sql.append("(");
		sql.append(" ");
		sql.append("REGEXP_LIKE(");
		sql.append(columnName);
		sql.append(",");
		sql.append("'^");
		sql.append(escapeQuote(tempValue));
		sql.append("$'");
		sql.append(" )");
		sql.append(")");
	}

	/**
	 * Make not sql.
	 * 
	 * @param columnName
	 *            the column name
	 * @param valueList
	 *            the value list
	 * @param sql
	 *            the sql
	 * @param andValueList
	 *            the and value list
	 * @param likeValueList
	 *            the like value list
	 * @param betweenValueList
	 *            the between value list
	 * @param notValueList
	 *            the not value list
	 * @return the string
	 */
	private static String makeNotSql(String columnName, Vector valueList, StringBuffer sql, Vector andValueList,
	        Vector likeValueList, Vector betweenValueList, Vector notValueList) {
		String tempElement = null;

		Vector notAndValueList = new Vector();
		Vector notLikeValueList = new Vector();

		if ((andValueList.size() > 0) || (likeValueList.size() > 0) || (betweenValueList.size() > 0)) {
			sql.append(AND);
		}

		sql.append("(");

		String tempValue = null;

		tempElement = valueList.elementAt(0).toString();

		if (valueList.size() == 1 && tempElement.indexOf("%") == -1 && tempElement.indexOf("?") == -1) {

			tempElement = tempElement.replace("!", "");

			sql.append(" ");
			sql.append(columnName);
			sql.append(" != ");
			sql.append("'");
			sql.append(escapeQuote(tempElement));
			sql.append("'");
		}
		else {
			// Not Sql 문에 대한 처리 부분 단일 아이템의 경우도 처리 한다.
			for (int i = 0; i < valueList.size(); i++) {
				tempValue = valueList.elementAt(i).toString();

				if (tempValue.indexOf("%") == -1 && tempValue.indexOf("?") == -1) {
					notAndValueList.addElement(tempValue);
				}
				else {
					notLikeValueList.addElement(tempValue);
				}
			}

			// And 조건에 대한 Not sql문 처리
			if (notAndValueList.size() > 0) {
				sql.append("(");
				sql.append(columnName);
				sql.append(" not in (");
				for (int i = 0; i < notAndValueList.size(); i++) {
					sql.append("'");

					tempValue = notAndValueList.elementAt(i).toString();
					sql.append(escapeQuote(tempValue.substring(1, tempValue.length())));

					sql.append("'");
					if (i == notAndValueList.size() - 1) {
						sql.append(")");
					}
					else {
						sql.append(",");
					}
				}

				sql.append(")");
			}

			if ((notAndValueList.size() > 0) && (notLikeValueList.size() > 0)) {
				sql.append(" AND ");
			}

			if (notLikeValueList.size() > 0) {
				// 조건 값이 like Sql인 경우 처리
				for (int i = 0; i < notLikeValueList.size(); i++) {
					tempValue = notLikeValueList.elementAt(i).toString();
					tempValue = tempValue.replace("!", "").replace("?", "_");

					sql.append(columnName);
					sql.append(" NOT LIKE ");
					sql.append(" '");
					sql.append(escapeQuote(tempValue));
					sql.append("'");

					if (i != notLikeValueList.size() - 1) {
						sql.append(" AND ");
					}
				}
			}

		}

		sql.append(")");
		notAndValueList.removeAllElements();
		notLikeValueList.removeAllElements();

		return sql.toString();
	}

	/**
	 * Make null sql.
	 * 
	 * @param columnName
	 *            the column name
	 * @param sql
	 *            the sql
	 * @param andValueList
	 *            the and value list
	 * @param likeValueList
	 *            the like value list
	 * @param betweenValueList
	 *            the between value list
	 * @param notValueList
	 *            the not value list
	 * @return the string
	 */
	private static String makeNullSql(String columnName, StringBuffer sql, Vector andValueList, Vector likeValueList,
	        Vector betweenValueList, Vector notValueList) {
		if ((andValueList.size() > 0) || (likeValueList.size() > 0) || (betweenValueList.size() > 0)
		        || (notValueList.size() > 0)) {
			sql.append(AND);
		}
		sql.append(" ");
		sql.append(columnName);
		sql.append(" IS NULL ");

		return sql.toString();
	}

	/**
	 * Make not null sql.
	 * 
	 * @param columnName
	 *            the column name
	 * @param sql
	 *            the sql
	 * @param andValueList
	 *            the and value list
	 * @param likeValueList
	 *            the like value list
	 * @param betweenValueList
	 *            the between value list
	 * @param notValueList
	 *            the not value list
	 * @return the string
	 */
	private static String makeNotNullSql(String columnName, StringBuffer sql, Vector andValueList,
	        Vector likeValueList, Vector betweenValueList, Vector notValueList) {
		if ((andValueList.size() > 0) || (likeValueList.size() > 0) || (betweenValueList.size() > 0)
		        || (notValueList.size() > 0)) {
			sql.append(AND);
		}

		sql.append(" ");
		sql.append(columnName);
		sql.append(" IS NOT NULL ");

		return sql.toString();
	}

	/**
	 * Close Search에 따른 동적 SQL 값을 생성해 준다. Close Search에 따른 SQL문의 생성 시 이 함수를 활용하기를
	 * 권장한다. 파라미터로 입력 된 값을 넣어주면 한 글자씩 "?" 로 바꾼 값들을 콤마로 연결한 문자열로 생성해 준다.
	 * 
	 * @param value
	 *            the value
	 * @return the string
	 */
	public static String makeCloseSqlValue(String value) {
		StringBuffer sqlValue = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			String tempValue = value.substring(0, i) + "?" + value.substring(i + 1, value.length());
			tempValue = "%" + tempValue + "%";
			sqlValue.append(tempValue);
			if (i != value.length() - 1) {
				sqlValue.append(",");
			}
		}

		return sqlValue.toString();
	}

	/**
	 * String 타입으로 받은 날짜를 Date 타입으로 변환한다.
	 * 
	 * @param dateString
	 *            the date string
	 * @return the date time by string
	 */
	public static Date getDateTimeByString(String dateString) {
		Date result = null;
		if (dateString != null && !dateString.equals("")) {
			try {
				final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
				result = format.parse(dateString);
			}
			catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

}
