/*
 * Boots the Spring application and wires its services by hand: one VCSAConfiguration built from a
 * StandardEnvironment is shared by the session, object, host and security services, and a
 * SecurityFilter is registered for the REST paths. After property injection, init checks two
 * required settings and hands them to static holders: BMCConfiguration for the encryption key and
 * RegistrationService for the server thumbprint. Those statics must be set before anything reads
 * or writes BMC data.
 */
package com.velvera.vcplugin;

import com.velvera.vcplugin.configuration.BMCConfiguration;
import com.velvera.vcplugin.configuration.VCSAConfiguration;
import com.velvera.vcplugin.filters.SecurityFilter;
import com.velvera.vcplugin.gateway.SessionServiceImpl;
import com.velvera.vcplugin.services.HostServiceImpl;
import com.velvera.vcplugin.services.RegistrationService;
import com.velvera.vcplugin.services.SecurityServiceImpl;
import com.velvera.vcplugin.vim25.services.VimObjectService;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.core.env.StandardEnvironment;

@Configuration
@org.springframework.boot.autoconfigure.SpringBootApplication
@ComponentScan(basePackages = { "com.velvera.vcplugin" })
public class SpringBootApplication {
	private static final Log logger = LogFactory.getLog(SpringBootApplication.class);

	// Injected before init runs; init treats an empty value as fatal because BMCConfiguration
	// encrypts and decrypts every stored BMC field with it.
	@Value("${app.security.key}")
	private String key;

	@Value("${server.ssl.trust-certificate}")
	private String sslThumbprint;


	/**
	 * 设置参数
	 */
	@PostConstruct
	public void init() {
		// Neither check returns once exitApplication is called, so each setter below only ever
		// receives a non-empty value.
		if (key == null || key.isEmpty()) {
			logger.error("Security key is not set");
			exitApplication();
		}
		BMCConfiguration.setSecretKey(key);

		if (sslThumbprint == null || sslThumbprint.isEmpty()) {
			logger.error("SSL thumbprint is not set");
			exitApplication();
		}
		RegistrationService.setServerThumbprint(sslThumbprint);
	}


	public static void main(String[] args) {
		SpringApplication.run(SpringBootApplication.class, args);
	}

	private ConfigurableApplicationContext context;

	// With a held context, SpringApplication.exit closes it and returns the code from the given
	// generator, here 0, and the JVM exits with that code; otherwise the IllegalStateException
	// propagates out of init and bean creation fails.
	private void exitApplication() {
		if (context != null) {
			int exitCode = SpringApplication.exit(context, () -> 0);
			System.exit(exitCode);
		}
		throw new IllegalStateException("The service cannot start without this setting");
	}



	/**
	 * 作用：Spring Environment Bean
	 */
	@Bean
	public Environment environment() {
		// A plain StandardEnvironment holds JVM system properties and OS environment variables;
		// VCSAConfiguration.getAllowed reads its "allowed" key from here.
		try {
			return new StandardEnvironment();
		} catch (Exception e) {
			logger.error("Failed to create Environment", e);
			return null;
		}
	}
	/**
	 * 作用：vCenter配置
	 */
	@Bean
	public VCSAConfiguration configuration(Environment environment) {
		// Construction loads the vCenter JSON file right away; a failure is logged and null is
		// returned in place of an exception.
		try {
			return new VCSAConfiguration(environment);
		} catch (Exception e) {
			logger.error("Failed to create VCSAconfiguration", e);
			return null;
		}

	}
	/**
	 * 作用：管理VC的会话
	 */
	@Bean
	public SessionServiceImpl sessionService(VCSAConfiguration configuration) {
		try {
			return new SessionServiceImpl(configuration);
		} catch (Exception e) {
			logger.info("Failed to create SessionService", e);
			return null;
		}
	}
	/**
	 * 作用：管理VC获取的对象
	 */
	@Bean
	public VimObjectService vimObjectService(SessionServiceImpl sessionService, VCSAConfiguration configuration) {
		return new VimObjectService(sessionService, configuration);
	}

	/**
	 * 作用：管理VC主机的服务
	 */
	@Bean
	public HostServiceImpl vcenterInfoService(VimObjectService vimObjectService) {
		return new HostServiceImpl(vimObjectService);
	}
	/**
	 * 作用：管理安全性
	 */
	@Bean
	public SecurityServiceImpl securityService(SessionServiceImpl sessionService, VCSAConfiguration configuration) {
		return new SecurityServiceImpl(sessionService, configuration);
	}
	/**
	 * 作用：过滤REST请求
	 */
	@Bean
	protected FilterRegistrationBean<SecurityFilter> securityFilterRegistration() {
		// Every path under /rest is covered by the wildcard; order 2 places this filter after
		// filters registered with a lower order value.
		FilterRegistrationBean<SecurityFilter> registration = new FilterRegistrationBean<SecurityFilter>();
		SecurityFilter securityFilter = new SecurityFilter();
		registration.setFilter(securityFilter);
		registration.addUrlPatterns("/rest/*");
		registration.addUrlPatterns("/rest/bmc");
		registration.addUrlPatterns("/rest/logincheck");
		registration.addUrlPatterns("/rest/properties");
		registration.setName("securityFilter");
		registration.setOrder(2);
		return registration;
	}


	
}
