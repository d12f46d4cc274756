/*
 * Base request parameter object that carries paging settings, user and screen details, and
 * per-request flags. The constructor creates the BizParmMetaInfo that stores the user session.
 * Some flags are copied from TerminalConfigManager and the charset from EncodingFilter when the
 * object is built. Protected helpers give subclasses null and blank checks, and a pair of methods
 * converts strings between the configured charset and ISO-8859-1.
 */
package com.evnemex.most.framework.bizparm;

import com.evnemex.most.framework.bizparm.util.TerminalConfigManager;
import com.evnemex.most.framework.dataitem.DataItem;
import com.evnemex.most.framework.dataitem.IUserSession;
import com.evnemex.most.framework.servlet.filter.EncodingFilter;
import com.evnemex.most.framework.tx.TxTraceInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * <pre>
 * 파라메터 베이스 양식
 * </pre>
 * 
 */
@XmlRootElement(name = "data")
public class BaseBizParm implements IBizParm {

	private static final long serialVersionUID = 1L;

	private BizParmMetaInfo bizParmMetaInfo;
	/**
	 * Page size defaults to 20; a page number of 0 is read as page 1 by getDecodePageNo.
	 */
	private int sizePerPage = 20;
	private int pageNo = 0;
	private Boolean isDefault = false;
	private String sort;

	/**
	 * Copied once at construction; if it is null or empty, the encode and decode helpers return
	 * their input unchanged.
	 */
	private String CHAR_SET = EncodingFilter.CHAR_SET;
	private boolean isFileExportParm = false;

	private boolean isPrintLog = true;
	/**
	 * These three defaults are read from TerminalConfigManager for each new instance; only
	 * useOwner can be changed afterwards through a setter.
	 */
	private String useOwner = TerminalConfigManager.OWNERS; // 소유자 사용여부
	private String chkInventory = TerminalConfigManager.CHECK_INVENTORY; // 재고체크 사용여부
	private String chkHistory = TerminalConfigManager.CHECK_HISTORY; // 이력체크 사용여부
	
	/**
	 * Starts as an empty string and is kept apart from the branchCode stored in BizParmMetaInfo.
	 */
	private String branchCode ="";
	protected String userId;
	protected DataItem dataItem;
	private String newVersion;
	private String version;
	
	/**
	 * Each instance gets its own TxTraceInfo, which setTxTraceinfo can replace.
	 */
	private TxTraceInfo txTraceinfo = new TxTraceInfo();

	private String screenId = "";
	private String userType = "";
	private String variousType = "";
	private String userName = "";
	private String userLevel = "";		
	private String ptnrCode = "";
	private String roleId = "";

	public boolean getIsPrintLog() {
		return isPrintLog;
	}

	public void setIsPrintLog(boolean isPrintLog) {
		this.isPrintLog = isPrintLog;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setIsDefault(Boolean value) {
		isDefault = value;
	}

	public Boolean getIsDefault() {
		return isDefault;
	}

	/**
	 * Creating the meta info here lets getUserInfo and setUserInfo delegate without a null check,
	 * unless setBizParmMetaInfo later passes null.
	 */
	public BaseBizParm() {
		bizParmMetaInfo = new BizParmMetaInfo();
	}

	public BizParmMetaInfo getBizParmMetaInfo() {
		return bizParmMetaInfo;
	}

	public void setBizParmMetaInfo(BizParmMetaInfo bizParmMetainfo) {
		this.bizParmMetaInfo = bizParmMetainfo;

	}

	/**
	 * The literal text "null" counts as null along with null and ""; a string of spaces does not.
	 */
	protected boolean isNull(String value) {
		if (value == null || value.equals("null") || value.equals("")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Adds whitespace-only values to isNull, so "  " trims to length 0 and returns true.
	 */
	protected boolean isEmpty(String value) {
		if (isNull(value) || value.trim().length() == 0) {
			return true;
		} else {
			return false;
		}
	}

	public void setSizePerPage(int sizePerPage) {
		this.sizePerPage = sizePerPage;
	}

	public int getSizePerPage() {
		return sizePerPage;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageNo() {
		return pageNo;
	}

	/**
	 * Maps 0 to 1 and returns any other value unchanged, including negatives; pageNo 0 gives 1,
	 * and 3 gives 3.
	 */
	public int getDecodePageNo() {
		if (pageNo == 0) {
			return 1;
		} else {
			return pageNo;
		}
	}

	/**
	 * @return the userInfo
	 */
	public IUserSession getUserInfo() {
		return bizParmMetaInfo.getUserInfo();

	}

	/**
	 * @param userInfo
	 *            the userInfo to set
	 */
	public void setUserInfo(IUserSession userInfo) {
		bizParmMetaInfo.setUserInfo(userInfo);
	}

	public String getEncodingValue(String value) throws Exception {

		if (value == null || CHAR_SET == null || CHAR_SET.equals("")) {
			return value;
		}

		// Each byte in CHAR_SET becomes one ISO-8859-1 character; in UTF-8, a character stored in
		// three bytes becomes three characters here. An unknown charset name throws
		// UnsupportedEncodingException.
		String encodingValue = new String(value.getBytes(CHAR_SET), "ISO-8859-1");
		return encodingValue;
	}

	public String getDecodingValue(String value) throws Exception {
		if (value == null || CHAR_SET == null || CHAR_SET.equals("")) {
			return value;
		}

		// Reverses getEncodingValue: ISO-8859-1 maps characters 0 to 255 back to the same bytes,
		// and those bytes are then decoded with CHAR_SET.
		String decodingValue = new String(value.getBytes("ISO-8859-1"), CHAR_SET);

		return decodingValue;
	}

	public boolean isFileExportParm() {
		return isFileExportParm;
	}

	public void setFileExportParm(boolean isFileExportParm) {
		this.isFileExportParm = isFileExportParm;
	}

	/* 소유자 사용여부 get */
	public String getUseOwner() {
		return useOwner;
	}

	/* 재고체크 여부 get */
	public String getChkInventory() {
		return chkInventory;
	}

	/* 이력체크 여부 get */
	public String getChkHistory() {
		return chkHistory;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(final String branchCode) {
		this.branchCode = branchCode;
	}

	public void setDataItem(DataItem idataItem) {
		dataItem = idataItem;
	}

	public DataItem getDataItem() {
		return dataItem;
	}
	
	/**
	 * @return the txTraceinfo
	 */
	public TxTraceInfo getTxTraceinfo() {
		return txTraceinfo;
	}

	/**
	 * @param txTraceinfo
	 *            the txTraceinfo to set
	 */
	public void setTxTraceinfo(TxTraceInfo txTraceinfo) {
		this.txTraceinfo = txTraceinfo;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	

	public String getNewVersion() {
		return this.newVersion;
	}

	public String getVersion() {
		return this.version;
	}
	
	/**
	 * screenId get
	 */
	public String getScreenId() {
		return screenId;
	}
	
	/**
	 * screenId 설정
	 */
	public void setScreenId(String screenId) {
		this.screenId = screenId;
	}
	
	/**
	 * userType get
	 */
	public String getUserType() {
		return userType;
	}
	
	/**
	 * userType set
	 */
	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * variousType get
	 */
	public String getVariousType() {
		return variousType;
	}

	/**
	 * variousType set
	 */
	public void setVariousType(String variousType) {
		this.variousType = variousType;
	}

	/**
	 * userName get
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * userName set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * userLevel get
	 */
	public String getUserLevel() {
		return userLevel;
	}

	/**
	 * userLevel set
	 */
	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}

	/**
	 * ptnrCode get
	 */
	public String getPtnrCode() {
		return ptnrCode;
	}

	/**
	 * ptnrCode set
	 */
	public void setPtnrCode(String ptnrCode) {
		this.ptnrCode = ptnrCode;
	}

	/**
	 * Owner 사용여부 설정
	 */
	public void setUseOwner(String useOwner) {
		this.useOwner = useOwner;
	}
	
	/**
	 * roleId get
	 */
	public String getRoleId() {
		return roleId;
	}
	
	/**
	 * roleId set
	 */
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

}
