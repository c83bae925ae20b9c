/*
 * Holds an object name and an error code, both null until set.
 */
package com.ralledor.col.framework.accschdr.entity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ErrInfo {
	private String objName;

	private String errCode;

	/**
	 * Uses reflection in short-prefix style, so objName "a" and errCode "b" print as
	 * ErrInfo[objName=a,errCode=b], and unset fields print as <null>.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

	public void setObjName(String objName) {
		this.objName = objName;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getObjName() {
		return objName;
	}

	public String getErrCode() {
		return errCode;
	}
	
	
	
}
