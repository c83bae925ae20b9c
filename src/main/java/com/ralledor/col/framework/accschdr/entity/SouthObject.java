/*
 * Holds an objectid and a southManager, both Strings; SubTaskObj keeps a list of these in
 * southObjects.
 */
package com.ralledor.col.framework.accschdr.entity;

public class SouthObject {

	private String objectid;

	private String southManager;

	public String getObjectid() {
		return objectid;
	}

	public String getSouthManager() {
		return southManager;
	}

	public void setObjectid(String objectid) {
		this.objectid = objectid;
	}

	public void setSouthManager(String southManager) {
		this.southManager = southManager;
	}
	
	
	
}
