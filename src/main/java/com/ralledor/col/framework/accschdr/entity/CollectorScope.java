/*
 * Holds a vendor String and a list of product names; both are null until set.
 */
package com.ralledor.col.framework.accschdr.entity;

import java.util.List;

public class CollectorScope {
	private String vendor;
	private List<String> productList;
	public String getVendor() {
		return vendor;
	}
	public List<String> getProductList() {
		return productList;
	}
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
	public void setProductList(List<String> productList) {
		this.productList = productList;
	} 
	
	
}
