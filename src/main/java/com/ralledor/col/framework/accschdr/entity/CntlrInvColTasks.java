/*
 * Holds a list of ColTask entries under the name cntlrTasks; the list starts empty rather than
 * null.
 */
package com.ralledor.col.framework.accschdr.entity;

import java.util.ArrayList;
import java.util.List;

public class CntlrInvColTasks {

    private List<ColTask> cntlrTasks = new ArrayList<ColTask>();

	public List<ColTask> getCntlrTasks() {
		return cntlrTasks;
	}

	public void setCntlrTasks(List<ColTask> cntlrTasks) {
		this.cntlrTasks = cntlrTasks;
	}

}
