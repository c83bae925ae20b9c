/*
 * Describes one task: a String id that defaults to "", a SubTaskObj that stays null until set, and
 * two lists, Strings in invObjects and ColInvRange entries in colModels, which both start empty.
 */
package com.ralledor.col.framework.accschdr.entity;

import java.util.ArrayList;
import java.util.List;

public class ColTask {

    private String taskId = "";

    private SubTaskObj subTaskObj;

    private List<String> invObjects = new ArrayList<String>();

    private List<ColInvRange> colModels = new ArrayList<ColInvRange>();

	public String getTaskId() {
		return taskId;
	}

	public SubTaskObj getSubTaskObj() {
		return subTaskObj;
	}

	/**
	 * Getters hand back the live lists, so callers can add entries without a setter.
	 */
	public List<String> getInvObjects() {
		return invObjects;
	}

	public List<ColInvRange> getColModels() {
		return colModels;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setSubTaskObj(SubTaskObj subTaskObj) {
		this.subTaskObj = subTaskObj;
	}

	public void setInvObjects(List<String> invObjects) {
		this.invObjects = invObjects;
	}

	public void setColModels(List<ColInvRange> colModels) {
		this.colModels = colModels;
	}

    
}
