/*
 * Static helpers that clean up phone numbers, compare two objects field by field through
 * reflection, give a null-safe hash code, and check whether the device model contains "tattoo".
 * The model check stores its result in the shared static IS_MODEL_TATTOO, so only the first call
 * reads Build.MODEL.
 */
package com.rentetor.util;

import android.os.Build;

import java.lang.reflect.Field;

/**
 * 功能描述：超类工具
 */
public class SuperUtil {

	// 预处理手机号码：只保留数字和加号
	public static String processCellphone(String cellphone) {
		// For example, "+86 138-00" becomes "+8613800"; null gives an empty string.
		return cellphone==null?"":cellphone.replaceAll("[^\\d\\+]", "");
	}

	// 两个对象所属类实虚例变量完全相同
		public static boolean equals(Object obj1, Object obj2) {
			boolean bool;
			if (obj1 == obj2) {
				bool=true;
			} else if (obj1 == null || obj2 == null) {
				bool=false;
			} else if (obj1.getClass()==obj2.getClass()) {
				// getDeclaredFields returns only fields declared in this exact class, including
				// static ones; inherited fields are not compared.
				Field []fields1=obj1.getClass().getDeclaredFields();
				Field []fields2=obj2.getClass().getDeclaredFields();
				// Both objects share one class, so both arrays list the same fields in the same order;
				// each field's value is read from both objects and compared.
				try {
					for(int i=0;i<fields1.length;i++){
						fields1[i].setAccessible(true);
						fields2[i].setAccessible(true);
						// Each value is compared with its own equals, so array fields count as
						// equal only when they are the same instance.
						if(!fieldEquals(fields1[i].get(obj1), fields2[i].get(obj2))){
							return false;
						}
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				bool=true;
			} else {
				bool=false;
			}
			return bool;
		}

		// 域完全相同
		public static boolean fieldEquals(Object obj1,Object obj2){
			boolean bool;
			if (obj1 == obj2) {
				bool = true;
			} else if (obj1 == null || obj2 == null) {
				bool = false;
			} else {
				bool = obj1.equals(obj2);
			}
			return bool;
		}

		// hashCode计算返回值
		public static int hashCode(Object obj) {
			// A null object hashes to 0.
			return obj == null ? 0 : obj.hashCode();
		}

	public static final int IS_MODEL_TATTOO_UNDEFINED=0,IS_MODEL_TATTOO_YES=1,IS_MODEL_TATTO_NO=2;
	/**
	 * The field is public and writable, so setting it from outside overrides what isTattoo
	 * returns.
	 */
	public static int IS_MODEL_TATTOO=IS_MODEL_TATTOO_UNDEFINED;
	// 是否为内置小触屏平台，结果缓存在IS_MODEL_TATTOO中
	public static boolean isTattoo() {
		boolean bool;
		if(IS_MODEL_TATTOO==IS_MODEL_TATTOO_YES){
			bool=true;
		}else if(IS_MODEL_TATTOO==IS_MODEL_TATTO_NO){
			bool=false;
		}else {
			String modelLowerCase=Build.MODEL.toLowerCase();
			if(StringUtil.isNotEmpty(modelLowerCase)){
				// The match is a case-insensitive substring test.
				if(modelLowerCase.indexOf("tattoo")!=-1){
					IS_MODEL_TATTOO=IS_MODEL_TATTOO_YES;
					bool=true;
				}else {
					IS_MODEL_TATTOO=IS_MODEL_TATTO_NO;
					bool=false;
				}
			}else {
				IS_MODEL_TATTOO=IS_MODEL_TATTO_NO;
				bool=false;
			}

		}
		return bool;
	}


}
