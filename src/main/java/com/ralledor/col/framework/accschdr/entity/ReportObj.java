/*
 * Groups an int progress, a list of result Strings and a list of ErrorObj entries; progress
 * defaults to 0 and both lists default to null.
 */
package com.ralledor.col.framework.accschdr.entity;

import java.util.List;

public class ReportObj {
	private int progress;
	private List<String> result;
	private List<ErrorObj> errors;
	
	public int getProgress() {
		return progress;
	}
	public List<String> getResult() {
		return result;
	}
	public List<ErrorObj> getErrors() {
		return errors;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public void setResult(List<String> result) {
		this.result = result;
	}
	public void setErrors(List<ErrorObj> errors) {
		this.errors = errors;
	}
	
	
	
}
