/*
 * Pairs an int progress with a list of ErrInfoReturn entries; the no-argument form starts at
 * progress 0 with an empty list.
 */
package com.ralledor.col.framework.accschdr.entity;

import java.util.ArrayList;
import java.util.List;

public class ColProgress {
    private int progress = 0;
    private List<ErrInfoReturn> colResult = new ArrayList<ErrInfoReturn>();

    /**
     * Stores the given list itself, so later changes to it show through getColResult.
     */
    public ColProgress(int progress, List<ErrInfoReturn> colResult) {
        this.progress = progress;
        this.colResult = colResult;
    }

    public ColProgress(){
    	
    }
    
	public int getProgress() {
		return progress;
	}

	public List<ErrInfoReturn> getColResult() {
		return colResult;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setColResult(List<ErrInfoReturn> colResult) {
		this.colResult = colResult;
	}
    
}
