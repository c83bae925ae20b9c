/*
 * Pairs a String result code with a list of ErrInfoReturn entries; the no-argument form starts
 * with code "" and an empty list, not null.
 */
package com.ralledor.col.framework.accschdr.entity;

import java.util.ArrayList;
import java.util.List;

public class ColResult {
	   private String resultCode = "";
	    private List<ErrInfoReturn> errResult = new ArrayList<ErrInfoReturn>();

	    /**
	     * Keeps both arguments as given, so passing null leaves the code or the list null despite
	     * the field defaults.
	     */
	    public ColResult(String resultCode, List<ErrInfoReturn> errResult) {
	        this.resultCode = resultCode;
	        this.errResult = errResult;
	    }

	    public ColResult() {
	    	
	    }
	    
		public String getResultCode() {
			return resultCode;
		}

		public List<ErrInfoReturn> getErrResult() {
			return errResult;
		}

		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}

		public void setErrResult(List<ErrInfoReturn> errResult) {
			this.errResult = errResult;
		}
	    
}
