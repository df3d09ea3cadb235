/*
 * Holds HTTP constants: the service base address, and numeric codes for failure (500), success
 * (0), expired login (401) and network error (1000).
 */
package com.valvador.ericsson.http.frame;

/**
 * <p>
 * 常量工具类
 * </p>
 */
public class Constant {
    public static class HTTP {
        public static final String HTTP_ADDRESS = "https://api.invoice-service.example/";

        /**
         * 失败
         */
        public static final int FAILURE = 500;
        /**
         * 成功
         */
        public static final int SUCCESS = 0;
        /**
         * 登录过期
         */
        public static final int LOGIN = 401;
        /**
         * 网络异常
         */
        public static final int NET_ERROR = 1000;
    }

}
