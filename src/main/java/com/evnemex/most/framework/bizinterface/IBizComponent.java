/*
 * Declares no methods; BaseBizComponent implements it.
 */
package com.evnemex.most.framework.bizinterface;

public interface IBizComponent {

}
