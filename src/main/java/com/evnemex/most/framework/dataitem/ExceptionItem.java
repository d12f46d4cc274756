/*
 * Data item that carries error details: an ID, a message, free-form parameter and reference
 * objects, a parameter list, the stack trace as strings and optionally the exception itself. The
 * trace can be set from StackTraceElement objects, which are turned into strings, and is printed
 * by getStackTraceInformation and toString. setParameter wraps raw values into a DataItemList so
 * they travel in the same form as other data items.
 */
package com.evnemex.most.framework.dataitem;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class ExceptionItem extends DataItem {
    private static final long serialVersionUID = 1L;

    @XStreamAsAttribute
    private String errorID;
    @XStreamAsAttribute
    private String errorMessage;
    @XStreamAsAttribute
    private Object parmInfo;
    @XStreamAsAttribute
    private Object refObject;
    @XStreamAsAttribute
    private DataItemList parameters;
    
    /**
     * Stays null until setStackTrace or setStackTraceElements runs.
     */
    private String[] stackTrace;
    private Exception exception;
    
    

    /**
	 * @return the exception
	 */
	public Exception getException() {
		return exception;
	}

	/**
	 * @param exception the exception to set
	 */
	public void setException(Exception exception) {
		this.exception = exception;
	}

	public ExceptionItem() {
    }

    public ExceptionItem(String errorID) {
        this();
        this.setErrorID(errorID);
    }

    public void setErrorID(String errorID) {
        this.errorID = errorID;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setParmInfo(Object parmInfo) {
        this.parmInfo = parmInfo;
    }

    public void setRefObject(Object refObject) {
        this.refObject = refObject;
    }

    public String getErrorID() {
        return errorID;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Object getParmInfo() {
        return parmInfo;
    }

    public Object getRefObject() {
        return refObject;
    }

    public String[] getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String[] stackTrace) {
        this.stackTrace = stackTrace;
    }

    /**
     * A null array leaves any earlier trace untouched; otherwise the trace becomes a new array
     * holding each element's toString.
     */
    public void setStackTraceElements(StackTraceElement[] stackTraceElements) {
        if (stackTraceElements == null)
            return;

        stackTrace = new String[stackTraceElements.length];

        for (int i = 0; i < stackTraceElements.length; i++) {
            StackTraceElement element = stackTraceElements[i];
            stackTrace[i] = element.toString();
        }
    }

    /**
     * Each frame goes on its own indented line after "at:" and ends with a newline.
     */
    public String getStackTraceInformation() {
        if (stackTrace == null)
            return "NO STACK TRACE INFORMATION";

        StringBuffer sb = new StringBuffer();
        for (int lcv = 0; lcv < stackTrace.length; lcv++) {
            sb.append("          at:" + stackTrace[lcv] + "\n");
        }
        return sb.toString();
    }

    /**
     * A null ID or message is printed as the text null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ERROR ID:" + getErrorID() + "\n");
        sb.append("ERROR MESSAGE:" + getErrorMessage() + "\n");
        sb.append("STACK TRACE INFO:" + "\n" + this.getStackTraceInformation());
        return sb.toString();
    }
    /**
     * Null entries are skipped, DataItem entries are added as they are, and anything else is
     * wrapped in a StringValueItem holding its toString. E.g. {"A", null, 5} gives two
     * StringValueItems, "A" and "5". A null array still sets parameters to an empty list.
     */
    public void setParameter(Object[] values) {
    	DataItemList list = new DataItemList();
    	if (values!=null) {
	    	int size = values.length;
	    	for(int i=0;i<size;i++) {
	    		if (values[i]!=null) {
		    		if(values[i] instanceof DataItem) {
		    			list.add((DataItem)values[i]);
		    		} else {
		    			StringValueItem item = new StringValueItem();
		    			item.setValue(values[i].toString());
		    			list.add(item);
		    		}
	    		}
	    	}
    	}
    	this.parameters = list;
    }

	/**
	 * @return the parameters
	 */
	public DataItemList getParameters() {
		return parameters;
	}

	/**
	 * @param parameters the parameters to set
	 */
	public void setParameters(DataItemList parameters) {
		this.parameters = parameters;
	}

}
