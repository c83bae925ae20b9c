/*
 * Int codes passed to URICaller.sendHttpMthd, whose switch accepts only these four.
 */
package com.ralledor.col.framework.accschdr.impl;

public class HttpMethod {
	public static final int GET = 0;
	public static final int PUT = 1;
	public static final int POST = 2;
	public static final int DEL = 3;
}
