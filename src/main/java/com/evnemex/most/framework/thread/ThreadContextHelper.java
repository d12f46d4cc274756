package com.evnemex.most.framework.thread;

/**
 * Keeps the current thread's data routing key (the branch code) for RoutingDataSource.
 */
public class ThreadContextHelper {

	private static final ThreadLocal<String> contextHolder = new ThreadLocal<String>();

	public static void put(String key) {
		contextHolder.set(key);
	}

	public static String get() {
		return contextHolder.get();
	}

	public static void remove() {
		contextHolder.remove();
	}
}
