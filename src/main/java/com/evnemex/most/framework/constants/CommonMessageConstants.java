package com.evnemex.most.framework.constants;

/**
 * Message codes, not message text. Changing a value changes which message is shown.
 */
public class CommonMessageConstants {
	/**
	 * 사용자 이미 존재
	 */
	public static final String SM_USER_EXIST = "CM_0012";

	/**
	 * 입력한 비밀번호가 일치 하지 않습니다.
	 */
	public static final String SM_USER_NOTMATCH_PW = "CM_0013";

	/**
	 * 존재하지 않은 아이디입니다.
	 */
	public static final String SM_USER_NOT_EXIST_ID = "CM_0014";

	/**
	 * 아이디가 존재합니다.
	 */
	public static final String SM_USERID_EXIST = "CM_0015";

	/**
	 * 계정이 잠겼습니다.
	 */
	public static final String SM_USERLOCKED_ACCOUNT = "CM_0016";

	/**
	 * No description is given for this code or the next one.
	 */
	public static final String SM_USER_PWDCHANGE_ACCOUNT = "CM_0017";

	public static final String SM_USER_LOCKBYPASS = "CM_0018";

	/**
	 * 그룹에 사용자가 존재합니다.
	 */
	public static final String SM_AUTHORITY_EXIST = "CM_0019";

	/**
	 * 접근권한이 없습니다.
	 */
	public static final String SM_DONTHAVE_APP_AUTHORITY = "CM_0020";

	/**
	 * 할당된 그룹이 존재합니다.
	 */
	public static final String SM_ASSIGNED_GROUP = "CM_0021";

	/**
	 * 아이디가 중복됩니다.
	 */
	public static final String SM_DUPLICATED_USER_ID = "CM_0022";

	/**
	 * 첫시작 화면을 선택해주십시요.
	 */
	public static final String SM_FAA_SELECT = "CM_0023";

	/**
	 * 유저정보가 존재하지 않습니다.
	 */
	public static final String AUTHORITY_USERINFO_NOT_EXIST = "CM_0024";

	/**
	 * 그룹이 존재합니다.
	 */
	public static final String AUTHORITY_EXISTGROUP = "CM_0025";

	/**
	 * 동일한 아이디가 존재합니다.
	 */
	public static final String ADMIN_PARTNER_ADMIN_EXIST = "CM_0026";

	/**
	 * 기능이 존재하지 않습니다.
	 */
	public static final String AUTHORITY_FUNCTION_NOT_EXIST = "CM_0033";

	/**
	 * 업체를 선택하지 않으셨습니다.
	 */
	public static final String AUTHORITY_PARTNER_NOT_EXIST = "CM_0048";

	/**
	 * 이메일이 서로 일치하지 않습니다.
	 */
	public static final String USERMEAIL_NOMATCHED = "CM_0039";

	/**
	 * 현재 비밀번호가 일치하지 않습니다
	 */
	public static final String AD_MATCHPASSWORD = "CM_0044";

	/**
	 * 현재비밀번호와 변경할비밀번호가 틀려야합니다.
	 */
	public static final String ADMIN_SAMEPASSWORD = "CM_0043";

	/**
	 * 파일을 찾을 수 없습니다.
	 */
	public static final String CANT_DOWNLOAD_FILE = "CM_FILE000005";

	/**
	 * 파일을 업로드할 수 없습니다.
	 */
	public static final String CANT_UPLOAD_FILE = "CM_FILE000006";

	/**
	 * 관리자 그룹 생성.
	 */
	public static final String SM_CREATE_ADMIN_GROUP = "CM_0055";

	/**
	 * 동일한 항목이 존재합니다.
	 */
	public static final String SM_CREATE_AUTHORITY_ADMIN_GROUP = "CM_0056";

	/**
	 * 권한을 삭제 할 수 없습니다.
	 */
	public static final String CANT_DELETE_AUTHORITY = "CM_0057";

	/**
	 * 해당 USER ID는 유효하지 않습니다.
	 */
	public static final String ADMIN_INVALID_USERID = "CM_0067";

	/**
	 * 접속 할 수 없는 URL 입니다.
	 */
	public static final String INVALID_PATH = "CM_0068";

	/**
	 * 유저 ID 또는 비밀번호가 틀렸습니다.
	 */
	public static final String INCORRECT_PASSWORD = "CM_0069";

	/**
	 * 접속 할 수 없습니다.
	 */
	public static final String INVALID_ACCESS = "CM_0070";

	/** ======================== WEB ======================= */

	/**
	 * 이미 등록된 SERVICE LANE 입니다.
	 */
	public static final String SERVICELANE_IS_ALREADY = "WEB_0069";

	/**
	 * 사용중인 SERVICE LANE 입니다.
	 */
	public static final String SERVICELANE_HAS_USED = "WEB_0070";

	/**
	 * 이미 등록된 VESSEL PARTICULAR 입니다.
	 */
	public static final String VESSELPARTICULAR_IS_ALREADY = "WEB_0071";

	/**
	 * 사용중인 VESSEL PARTICULAR 입니다
	 */
	public static final String VESSELPARTICULAR_HAS_USED = "WEB_0072";

	/**
	 * 이미 등록된 PORT 입니다.
	 */
	public static final String PORT_IS_ALREADY = "WEB_0074";

	/**
	 * 사용중인 PORT 입니다
	 */
	public static final String PORT_HAS_USED = "WEB_0075";

	/**
	 * 일치하는 데이터가 없습니다.
	 */
	public static final String CM_NO_MATCH_DATA = "CM_NO_MATCH_DATA";

	/**
	 * 익스포트 제한건수.
	 */
	public static final String EXPORT_OVERDATA = "CM_FILE000008";


	/** ======================== Auth ======================= */
	/**
	 * 다른 기기에서 동일한 아이디로
	 * 접근하였습니다.
	 * 로그아웃 후 다시 접근하여 주시시오.
	 */
	public static final String SM_USER_LAST_LOGIN_PASSWD = "CM_0071";

	/**
	 * 해당 시스템에 접근권한이 없습니다.
	 */
	public static final String SM_USER_NOT_RIGHT_WEB = "CM_0072";

	/**
	 * 접속 할 수 없는 IP 입니다
	 */
	public static final String SM_IPSERVICENOTALLOWED = "SE-SMAUTHORITY-005";

}
