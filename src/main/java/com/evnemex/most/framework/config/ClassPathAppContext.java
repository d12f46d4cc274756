/*
 * Builds a standalone Spring container from a classpath XML file on first request and caches it in
 * the instance, so later activations and bean lookups reuse the same container. If loading fails,
 * it prints a diagnostic naming the entry bean and the config files, then rethrows the error
 * wrapped in a RuntimeException.
 */
package com.evnemex.most.framework.config;

import java.util.Date;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ClassPathAppContext {

	/**
	 * Null until activeEntryPointOfApplicationContext succeeds, so getBean needs that call to have
	 * run first.
	 */
	private ApplicationContext applicationContext;
	private String entryConfigFile;
	private String[] configFiles;

	private final String ENTRY_POINT_BEAN = "applicationContext";


	/**
	 * configFile로 spring container를 한 번만 생성하여 반환한다.
	 * 이미 생성되어 있으면 기존 container를 반환한다.
	 * 
	 * @param configFile
	 * @return
	 */
	public ApplicationContext activeEntryPointOfApplicationContext(
			String configFile) {

		// Later calls return the cached container and ignore their configFile argument, so the
		// first file passed wins.
		if (applicationContext != null) {
			return applicationContext;
		}

		// Recorded before loading, so the failure message built in the catch block can name the
		// file.
		this.entryConfigFile = configFile;

		try {

			long startTime = System.currentTimeMillis();
			System.out
					.println("# start loading config files into the AppContext instance :"
							+ new Date(System.currentTimeMillis()).toString());

			applicationContext = new ClassPathXmlApplicationContext(configFile);

			System.out.println("# completed loading  :"
					+ new Date(System.currentTimeMillis()).toString());

			System.out
					.println("# total time         :"
							+ (System.currentTimeMillis() - startTime) + " ms");

		} catch (Exception ex) {
			StringBuffer sb = new StringBuffer();
			sb
					.append("# one of the followings could be missing or located in wrong place.\n");
			sb
					.append("  ~entry bean name   :" + ENTRY_POINT_BEAN
							+ "\n");
			sb.append(getConfigFileInfo());
			System.out.println(sb.toString());
			ex.printStackTrace();
			// The wrapper's message is the same diagnostic text. Because the constructor threw
			// before assignment, applicationContext stays null and a later call will try loading
			// again.
			throw new RuntimeException(sb.toString(), ex);
		}

		return applicationContext;
	}

	public ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	public String getConfigFileInfo() {
		StringBuffer sb = new StringBuffer();

		sb.append("  ~entry config file :" + entryConfigFile + "\n");

		// Extra files are listed only when configFiles is non-null; otherwise the result holds
		// just the entry file line.
		if (configFiles != null) {
			int size = configFiles.length;
			for (int i = 0; i < size; i++) {
				sb
						.append("  ~config file       :" + configFiles[i]
								+ "\n");
			}
		}

		return sb.toString();
	}

	/**
	 * bean name에 해당하는 bean을 구한다.
	 * 
	 * @param name
	 * @return
	 */
	public Object getBean(String name) {
		return getApplicationContext().getBean(name);
	}

}
