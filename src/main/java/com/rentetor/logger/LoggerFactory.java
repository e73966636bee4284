/*
 * Writes error-level lines to the Android log through one shared Logger, tagged with the caller's
 * simple class name.
 */
package com.rentetor.logger;

import android.util.Log;

/**
 * 功能描述：日志工具
 */
public class LoggerFactory {

	public static final Logger logger = new Logger();

	public static class Logger {

		// 写一行错误日志：标签为类的简单名，各消息以空格连接
		public void error(Class<?> cls, Object... messages) {
			StringBuilder line = new StringBuilder();
			for (Object message : messages) {
				// The space goes only between messages, so ("a", 1) gives "a 1" and no messages
				// give an empty line.
				if (line.length() > 0) {
					line.append(' ');
				}
				line.append(message);
			}
			Log.e(cls.getSimpleName(), line.toString());
		}
	}
}
