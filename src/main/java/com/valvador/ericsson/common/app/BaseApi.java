/*
 * Holds the base address for API requests in a static, mutable field.
 */
package com.valvador.ericsson.common.app;

public class BaseApi {
    public static String BASE_API = "http://api.sample-host.example/";
}
