/*
 * Holds a list of ColTask entries under the name neTasks; the list starts empty, not null.
 */
package com.ralledor.col.framework.accschdr.entity;

import java.util.ArrayList;
import java.util.List;

public class NEInvColTasks {

	private List<ColTask> neTasks = new ArrayList<ColTask>();

	public List<ColTask> getNeTasks() {
		return neTasks;
	}

	public void setNeTasks(List<ColTask> neTasks) {
		this.neTasks = neTasks;
	}
	
	
	
}
