/*
 * Commons DBCP data source that can decrypt its password before handing it to the pool, and that
 * also stores a database type string for other code to read.
 */
package com.evnemex.most.framework.datasource;

import com.evnemex.most.framework.config.AppContextPropertyLoader;
import com.evnemex.most.framework.security.PasswordEncoder;

import org.apache.commons.dbcp.BasicDataSource;

/**
 * Description: 암호화된 패스워드 사용 설정(jdbc.allowEncrypedPassword=Y)인 경우
 * 패스워드를 복호화하여 설정하도록 setPassword 메소드를 오버라이딩함.
 */

public class CustomBasicDataSource extends BasicDataSource {

	private String databaseType;
	
	@Override
	public void setPassword(String password){
		String convertPassword = password;
		String isDbEncrypedPassword = null;
		
		// Decryption depends on AppContextPropertyLoader having loaded its properties before this
		// setter runs; while they are still null, the password passes through unchanged.
		if(AppContextPropertyLoader.properties != null){
			isDbEncrypedPassword = (String)AppContextPropertyLoader.properties.get("jdbc.allowEncrypedPassword");
			// Only the exact string Y enables decryption; y, yes or a missing key leave the
			// password as given.
			if(isDbEncrypedPassword != null && isDbEncrypedPassword.equals("Y")){
				convertPassword = PasswordEncoder.makeDecryp(password);
			}
		}
		
		super.setPassword(convertPassword);
	}
	
	public String getDatabaseType() {
		return databaseType;
	}

	public void setDatabaseType(String databaseType) {
		this.databaseType = databaseType;
	}
	
}
