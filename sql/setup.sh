#!/bin/bash
# Creates the database cmsint and its user cmsint/cmsint in MariaDB (Oracle mode stands in for
# Oracle), then loads the interface's objects (sql/cms_interface.sql) and the host's tables
# (stubs/sql/host_tables.sql). Drops and re-creates them. Starts MariaDB when it is down.
# Run as root: MariaDB's root logs in over the socket.
set -e
cd "$(dirname "$0")/.."

if ! mariadb -e 'SELECT 1' >/dev/null 2>&1; then
	if [ ! -x /usr/sbin/mariadbd ]; then
		apt-get update -qq
		DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
	fi
	mkdir -p /run/mysqld
	chown mysql:mysql /run/mysqld
	start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- --user=mysql
	for i in $(seq 60); do
		mariadb -e 'SELECT 1' >/dev/null 2>&1 && break
		sleep 1
	done
fi

mariadb <<'SQL'
DROP DATABASE IF EXISTS cmsint;
CREATE DATABASE cmsint;
DROP USER IF EXISTS 'cmsint'@'%';
CREATE USER 'cmsint'@'%' IDENTIFIED BY 'cmsint';
GRANT ALL ON cmsint.* TO 'cmsint'@'%';
SQL
mariadb cmsint < sql/cms_interface.sql
mariadb cmsint < stubs/sql/host_tables.sql
echo "database cmsint ready"
