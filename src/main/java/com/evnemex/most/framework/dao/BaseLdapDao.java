/*
 * Keeps a setter-injected Spring LdapTemplate in a protected field that subclasses can use.
 */
package com.evnemex.most.framework.dao;

import org.springframework.ldap.core.LdapTemplate;

/**
 * Ldap access object base class
 * 
 */
public class BaseLdapDao {
    protected LdapTemplate ldapTemplate;

    public void setLdapTemplate(LdapTemplate ldapTemplate) {
        this.ldapTemplate = ldapTemplate;
    }
}
