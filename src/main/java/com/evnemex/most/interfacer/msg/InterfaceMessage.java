/*
 * A serializable base message that stores the remote host IP address, which callers set and read
 * through the IInterfaceMessage accessors.
 */
package com.evnemex.most.interfacer.msg;

import java.io.Serializable;

/**
 * 功能描述：接口消息基类,直接继承接口IInterfaceMessage<br>
*/
public class InterfaceMessage implements IInterfaceMessage, Serializable {
    private static final long serialVersionUID = 2707309334365543225L;
    /**
     * Stored as given without checks, and null until the setter is called.
     */
    private String hostIpAddress;
    /** 
     * @return 接口消息的远程主机IP地址
     */
    @Override
    public String getHostIpAddress()
    {
        return hostIpAddress;
    }
    /** 
     * @param remoteHostIp 接口消息的远程主机IP地址
     */
    @Override
    public void setHostIpAddress(String remoteHostIp)
    {
        this.hostIpAddress = remoteHostIp;
    }

}
