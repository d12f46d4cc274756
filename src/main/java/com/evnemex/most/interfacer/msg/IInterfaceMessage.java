package com.evnemex.most.interfacer.msg;

/**
 * 功能描述：接口消息基类，本接口消息的顶层接口<br>
*/
public interface IInterfaceMessage
{

 /**
  * 功能：获取接口消息的远程主机IP地址<br>
  * @return 远程主机IP地址
  */
 public String getHostIpAddress();
 
 /**
  * 功能：设置接口消息的远程主机IP地址<br>
  * @param remoteHostIp 远程主机IP地址
  */
 public void setHostIpAddress(String remoteHostIp);
}
