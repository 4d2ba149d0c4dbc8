package com.cyrero.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * <p>Prints the version text of the program.</p>
 */
public class About {

	/**
	 * Prints the text of the given classpath resource, then ends the program.
	 */
	public void showVersionAndExit(String resource) {
		InputStream stream = About.class.getResourceAsStream(resource);
		if (stream == null) {
			System.err.println("version information not found : " + resource);
			System.exit(1);
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			String line;
			while ((line = reader.readLine()) != null) {
				System.out.println(line);
			}
			reader.close();
		} catch (IOException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
		System.exit(0);
	}
}
