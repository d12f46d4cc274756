/*
 * Serves localized messages through one shared Spring bean named "messageResource". The bean comes
 * from the web application context once the container has injected a servlet context, or from the
 * class-path context otherwise. The getMessage overloads turn a short language key into a Locale
 * through the injected locales map, and fall back to Locale.US.
 */
package com.evnemex.most.framework.i18n;

import com.evnemex.most.framework.config.ClassPathAppContextManager;

import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;

import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.web.context.ServletContextAware;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 다국어 지원 관련 클래스로 서버단에서 처리하는 모듈.
 * 
 */
public class MessageResource extends ReloadableResourceBundleMessageSource implements ServletContextAware {

	private static ServletContext servletContext;

	private static MessageResource messageResource = null;

	private Map localesMap = null;

	public static MessageResource getInstance(){
		
		// The first lookup is cached in the static field, so later calls return the same bean
		// whichever context was available at that moment.
		if ( messageResource == null ) {
			if ( servletContext == null ) {
				messageResource = (MessageResource)ClassPathAppContextManager.getBean("messageResource");
			} else {
			  messageResource = (MessageResource)WebApplicationContextUtils.getWebApplicationContext(servletContext).getBean("messageResource");
			}
		}
		
		return messageResource;
	}
	
	public void setLocales(Map map) {
		this.localesMap = map;
	}

	public void setServletContext(ServletContext servletContext) {

		MessageResource.servletContext = servletContext;
	}

	public String getMessage(String key) {

		return getMessage(key, null, Locale.US);
	}


	public String getMessage(String key, String language) {
		
		return getMessage(key, null, changeLocale(language));
	}

	public String getMessage(String key, Object[] parameters, String language) {
		
		return getMessage(key, parameters, changeLocale(language));
	}

	public String getMessage(String key, Object[] parameters) {
		return getMessage(key, parameters, Locale.US);
	}
	
	/**
	 * Returns Locale.US only when no locales map was set; with a map, an unmapped language yields
	 * null. A mapped value must hold a language and a country joined by "_", e.g. "ko_KR" gives
	 * Locale("ko", "KR").
	 */
	public Locale changeLocale(String language) {

		Locale locale = null;
		String localeValue = "";

		if ( localesMap != null ) {

			localeValue = (String) localesMap.get(language);

			if ( localeValue != null ) {
				String[] localInfo = localeValue.split("_");
				locale = new Locale(localInfo[0], localInfo[1]);
			}

		} else {
			locale = Locale.US;
		}
		
		return locale;
	}

}
