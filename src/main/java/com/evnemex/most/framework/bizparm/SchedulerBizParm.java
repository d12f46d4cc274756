package com.evnemex.most.framework.bizparm;

import java.util.Date;

/**
 * <pre>
 * Scheduler 용 param
 * </pre>
 *
 */
public class SchedulerBizParm extends BaseBizParm {

	// 재고 프로시저 실행시간
	private Date fireTime;

	// 로그인ID
	private String staffCd;

	// 수동여부: Y:수동, N:자동
	private String isManual = "N";

	// 재고유형: 1:안전재고, 2:가용재고, 3:출고RESERVE재고, 4:판매RESERVE재고, 5:서비스비용처리
	private String poolType;

	/** RESERVE 풀 릴리즈 */
	private String checkRelease;

	/**
	 * The Date is stored and returned by reference, so callers share the same mutable instance.
	 */
	public Date getFireTime() {
		return fireTime;
	}

	public void setFireTime(Date fireTime) {
		this.fireTime = fireTime;
	}

	public String getStaffCd() {
		return staffCd;
	}

	public void setStaffCd(String staffCd) {
		this.staffCd = staffCd;
	}

	/**
	 * Defaults to "N" (automatic). The setter accepts any string without checking it.
	 */
	public String getIsManual() {
		return isManual;
	}

	public void setIsManual(String isManual) {
		this.isManual = isManual;
	}

	/**
	 * Null until set. The code values are not validated here.
	 */
	public String getPoolType() {
		return poolType;
	}

	public void setPoolType(String poolType) {
		this.poolType = poolType;
	}

	public String getCheckRelease() {
		return checkRelease;
	}

	public void setCheckRelease(String checkRelease) {
		this.checkRelease = checkRelease;
	}

}
