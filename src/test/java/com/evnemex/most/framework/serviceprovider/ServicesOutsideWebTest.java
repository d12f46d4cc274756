/*
 * Runs services from plain code through the class-path application context, with no web container.
 * The first test starts with no settings file and expects no sample bean. It then writes
 * server-applicationContext.properties into the temporary folder named by user.dir. The next call
 * is expected to build the context, run the sample search against H2 and load the messages; the
 * test then registers Echo as bean echo and drives BizServiceHelper.command. The second test calls
 * a method on a fresh Echo by class and method name through ReflectionHelper.
 */
package com.evnemex.most.framework.serviceprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnemex.most.framework.bizparm.BaseBizParm;
import com.evnemex.most.framework.bizparm.base.SearchItemsBizParm;
import com.evnemex.most.framework.config.ClassPathAppContextManager;
import com.evnemex.most.framework.dataitem.DataItemList;
import com.evnemex.most.framework.dataitem.ExceptionItem;
import com.evnemex.most.framework.dataitem.IDataItem;
import com.evnemex.most.framework.dataitem.StringValueItem;
import com.evnemex.most.framework.exception.BizException;
import com.evnemex.most.framework.exception.MOSTRuntimeException;
import com.evnemex.most.framework.i18n.MessageResource;
import com.evnemex.most.framework.provider.ServiceInfo;
import com.evnemex.most.framework.serviceprovider.pojo.BizServiceHelper;
import com.evnemex.most.framework.serviceprovider.pojo.ReflectionHelper;
import com.evnemex.most.framework.serviceprovider.pojo.ServiceProviderPojo;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.ConfigurableApplicationContext;

/** Services called from code, outside the web application. */
class ServicesOutsideWebTest {

	@TempDir
	Path workingFolder;

	/** A component of the test's own: echoes the service id, or answers with an ExceptionItem. */
	public static class Echo {
		public IDataItem echo(BaseBizParm parm) {
			return new StringValueItem(parm.getBizParmMetaInfo().getServiceID());
		}

		/**
		 * Returning, not throwing, an ExceptionItem is expected to be turned into a BizException
		 * by the helper.
		 */
		public IDataItem fail(BaseBizParm parm) {
			return new ExceptionItem("CM_0020");
		}

		public IDataItem upper(BaseBizParm parm) {
			return new StringValueItem(parm.getUserId().toUpperCase());
		}
	}

	@Test
	void runsServicesFromTheClassPathContext() throws Exception {
		System.setProperty("user.dir", workingFolder.toString());
		// The fresh user.dir holds no settings file yet, so no sample bean can be found.
		assertNull(ClassPathAppContextManager.getBean("sample"));

		String settings = "appcontext=ClassPath\nfilePath=" + workingFolder.toString().replace('\\', '/') + "\n"
				+ "jdbc.driverClassName=org.h2.Driver\njdbc.url=jdbc:h2:mem:outside;DB_CLOSE_DELAY=-1\njdbc.username=sa\njdbc.password=\n";
		Files.write(workingFolder.resolve("server-applicationContext.properties"), settings.getBytes(StandardCharsets.UTF_8));
		DataItemList rows = (DataItemList) new ServiceProviderPojo().execute("SM.sample.searchItems", new SearchItemsBizParm());
		// All four rows of the sample table come back, because the parm sets no paging or filter.
		assertEquals(4, rows.size());
		assertEquals("The id does not exist.", MessageResource.getInstance().getMessage("CM_0014"));

		((ConfigurableApplicationContext) ClassPathAppContextManager.getAppContext().getApplicationContext())
				.getBeanFactory().registerSingleton("echo", new Echo());
		BizServiceHelper helper = new BizServiceHelper();
		// The parm starts without a service id, so the echoed SM.echo.echo shows that command
		// writes the id into the parm's meta info before invoking the bean method.
		assertEquals("SM.echo.echo", ((StringValueItem) helper.command("SM.echo.echo", new BaseBizParm(), null)).getValue());
		ExceptionItem refused = new ExceptionItem("CM_0020");
		BizException thrown = assertThrows(BizException.class, () -> helper.command("SM.echo.fail", new BaseBizParm(), null));
		assertEquals("CM_0020", thrown.getExceptionItem().getErrorID());
		// An ExceptionItem passed in as the parm is rejected at once; assertSame checks that the
		// BizException carries that very instance.
		assertSame(refused, assertThrows(BizException.class, () -> helper.command("SM.echo.echo", refused, null)).getExceptionItem());
		// The {0} placeholder is filled from the arguments array, giving admin in the message.
		assertEquals("The id admin already exists.", new MOSTRuntimeException("CM_0015", "The id {0} already exists.", new Object[] { "admin" }).getMessage());
	}

	@Test
	void invokesPojoMethodOnANewInstance() throws Exception {
		ServiceInfo serviceInfo = new ServiceInfo();
		serviceInfo.setClassName(Echo.class.getName());
		serviceInfo.setMethodName("upper");
		BaseBizParm parm = new BaseBizParm();
		parm.setUserId("clerk");
		// invokePojoMethod makes its own Echo, so no bean registration is needed; upper turns the
		// user id clerk into CLERK.
		assertEquals("CLERK", ((StringValueItem) new ReflectionHelper().invokePojoMethod(serviceInfo, new Object[] { parm })).getValue());
		serviceInfo.setMethodName("lower");
		// A method name the class lacks comes back as NoSuchMethodException.
		assertThrows(NoSuchMethodException.class, () -> new ReflectionHelper().invokePojoMethod(serviceInfo, new Object[] { parm }));
	}
}
