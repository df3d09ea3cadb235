/*
 * A mutable pair of service and secret strings; unlike the read-only result types, both fields
 * have setters, so any holder can change them.
 */
package com.valvador.ericsson.entity;

public class ServiceAndSecretResult {
    private String service;
    private String secret;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
