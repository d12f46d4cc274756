/*
 * A servlet filter that sets one character encoding on every request and response before passing
 * both down the chain.
 */
package com.evnemex.most.framework.servlet.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Sets the request's and the response's character encoding to CHAR_SET.
 */
public class EncodingFilter implements Filter {

	public static String CHAR_SET = "UTF-8";

	public void init(FilterConfig filterConfig) throws ServletException {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// This only takes effect if nothing has read the parameters or the body yet, which is why
		// it runs before chain.doFilter.
		request.setCharacterEncoding(CHAR_SET);
		response.setCharacterEncoding(CHAR_SET);
		chain.doFilter(request, response);
	}

	public void destroy() {
	}
}
