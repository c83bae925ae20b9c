/*
 * Holds an object name, a model and an error code, all Strings that stay null until set; unlike
 * ErrInfo, it has no toString override.
 */
package com.ralledor.col.framework.accschdr.entity;

public class ErrorObj {

	private String objName;

	private String model;

	private String errCode;

	public String getObjName() {
		return objName;
	}

	public String getModel() {
		return model;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setObjName(String objName) {
		this.objName = objName;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
	
	

}
