/*
 * Serializable root for the bean classes, adding a protected tid field.
 */
package com.solvivex.reservoirmanage.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable{
	 public static final String UTF8 = "UTF-8";
	  protected int tid;

}
