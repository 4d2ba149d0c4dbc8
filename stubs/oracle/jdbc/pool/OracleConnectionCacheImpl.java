// Stand-in for the Oracle connection cache, which no served Oracle driver still has: a plain
// DataSource with the members OracleDAO calls, handing on connections of the driver that the URL
// names (MariaDB in Oracle mode here).
package oracle.jdbc.pool;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class OracleConnectionCacheImpl implements DataSource {
	private String url;
	private String user;
	private String password;
	private int cacheScheme;
	private int maxLimit;
	private PrintWriter logWriter;
	private int loginTimeout;

	public void setCacheScheme(int cacheScheme) throws SQLException {
		this.cacheScheme = cacheScheme;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setMaxLimit(int maxLimit) throws SQLException {
		this.maxLimit = maxLimit;
	}

	public Connection getConnection() throws SQLException {
		return DriverManager.getConnection(url, user, password);
	}

	public Connection getConnection(String user, String password) throws SQLException {
		return DriverManager.getConnection(url, user, password);
	}

	/** Connections are closed by their users; nothing stays open here. */
	public void close() throws SQLException {
	}

	public PrintWriter getLogWriter() {
		return logWriter;
	}

	public void setLogWriter(PrintWriter out) {
		this.logWriter = out;
	}

	public void setLoginTimeout(int seconds) {
		this.loginTimeout = seconds;
	}

	public int getLoginTimeout() {
		return loginTimeout;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLException("not a wrapper");
	}

	public boolean isWrapperFor(Class<?> iface) {
		return false;
	}
}
