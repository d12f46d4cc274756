/*
 * String value item extended with layout settings: control type, column span, frame type and
 * width, each kept as a plain int with a getter and setter.
 */
package com.evnemex.most.framework.dataitem;

public class ControlValueItem extends StringValueItem {
	
	private static final long serialVersionUID = -5022229726004233001L;

	/**
	 * Values meant for controlType to tell a label from a field; the setter does not check against
	 * them.
	 */
	public static final int COMPONENT_LABEL = 1;
	public static final int COMPONENT_FIELD = 2;
	
        /**
         * Value meant for frameType; an int field left unset stays 0.
         */
        public static final int FRAME_HIGH = 1;
	
	private int controlType;	
	private int colSpan;
	private int frameType;
	private int width;

	public int getControlType() {
		return controlType;
	}

	public void setControlType(int controlType) {
		this.controlType = controlType;
	}

	public int getColSpan() {
		return colSpan;
	}

	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
	}

	public int getFrameType() {
		return frameType;
	}

	public void setFrameType(int frameType) {
		this.frameType = frameType;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
