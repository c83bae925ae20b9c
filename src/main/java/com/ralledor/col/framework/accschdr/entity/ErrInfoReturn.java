/*
 * Reports a result for one named object together with its list of ErrInfo entries; every field is
 * null until set.
 */
package com.ralledor.col.framework.accschdr.entity;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ErrInfoReturn {
	private String objName;

	private String result;

	private List<ErrInfo> errInfos;

	/**
	 * The errInfos list prints through each ErrInfo's own reflective toString, giving nested
	 * output such as errInfos=[ErrInfo[objName=a,errCode=b]].
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

	public String getObjName() {
		return objName;
	}

	public String getResult() {
		return result;
	}

	public List<ErrInfo> getErrInfos() {
		return errInfos;
	}
	
	public void setObjName(String objName) {
		this.objName = objName;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setErrInfos(List<ErrInfo> errInfos) {
		this.errInfos = errInfos;
	}
	
}
