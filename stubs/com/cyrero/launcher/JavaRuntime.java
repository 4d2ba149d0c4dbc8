// Stand-in for the old Java runtime that cms.version demands (1.3 for CMS 8, 1.4 for 9, 1.5 for
// 9R2): it reports that Java specification version, then runs the named main class with the
// remaining arguments on this machine's JDK.
// Usage: JavaRuntime <specification version> <main class> [arguments...]
package com.cyrero.launcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaRuntime {

	public static void main(String[] args) throws Throwable {
		if (args.length < 2) {
			System.out.println("Usage : JavaRuntime <java specification version> <main class> [arguments...]");
			System.exit(1);
		}
		System.setProperty("java.specification.version", args[0]);
		String[] mainArgs = new String[args.length - 2];
		System.arraycopy(args, 2, mainArgs, 0, mainArgs.length);
		Method main = Class.forName(args[1]).getMethod("main", new Class[] { String[].class });
		try {
			main.invoke(null, new Object[] { mainArgs });
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
