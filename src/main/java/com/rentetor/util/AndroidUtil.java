/*
 * Logs a one-line memory snapshot at error level: the device's available memory and low-memory
 * flag from ActivityManager, then the VM heap's max, total and free bytes.
 */
package com.rentetor.util;

import android.app.ActivityManager;
import android.content.Context;

import com.rentetor.logger.LoggerFactory;

/**
 * 功能描述：Android工具
 */
public class AndroidUtil {

	// 记录设备可用内存及虚拟机堆的使用情况
	public static void mem(Context context) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
		Runtime runtime = Runtime.getRuntime();
		// Labels and values alternate, so the joined line reads "availMem <n> lowMemory <bool>
		// maxMemory <n> ...".
		LoggerFactory.logger.error(AndroidUtil.class, "availMem", info.availMem, "lowMemory", info.lowMemory,
				"maxMemory", runtime.maxMemory(), "totalMemory", runtime.totalMemory(), "freeMemory", runtime.freeMemory());
	}
}
