package com.cyrero;

import com.cyrero.cms.config.ConfigurationProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Writes a configuration file from conf/CMSInterface.properties with the given overrides, its
 * control and log directories under target/, and loads it as the programs do.
 */
public class TestConfig {

	/** Overrides are key, value, key, value... */
	public static File write(String name, String[] overrides) throws Exception {
		Properties properties = new Properties();
		FileInputStream in = new FileInputStream("conf/CMSInterface.properties");
		properties.load(in);
		in.close();
		File dir = new File("target/" + name).getAbsoluteFile();
		new File(dir, "ctrl").mkdirs();
		new File(dir, "log").mkdirs();
		properties.setProperty("control.file", new File(dir, "ctrl/CMSInterface.ctrl").getPath());
		properties.setProperty("log4j.appender.FILE.File", new File(dir, "log/CMSInterface.log").getPath());
		properties.setProperty("sleep.time", "50");
		for (int i = 0; i < overrides.length; i += 2) {
			properties.setProperty(overrides[i], overrides[i + 1]);
		}
		File file = new File(dir, "CMSInterface.properties");
		FileOutputStream out = new FileOutputStream(file);
		properties.store(out, null);
		out.close();
		return file;
	}

	public static File init(String name, String[] overrides) throws Exception {
		File file = write(name, overrides);
		ConfigurationProperties.init(file.getPath());
		return file;
	}
}
