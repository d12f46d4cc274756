/*
 * Empty class implementing the method-less IBizComponent interface; it holds no state or behavior.
 */
package com.evnemex.most.framework.bizcomponemt.base;

import com.evnemex.most.framework.bizinterface.IBizComponent;

public class BaseBizComponent implements IBizComponent {

	
}
