/*
 * Pairs a User with a TokenBean; the token string sits one level down, so callers read
 * getToken().getToken() and must check the bean for null.
 */
package com.valvador.ericsson.entity;

import com.valvador.ericsson.app.User;

public class UserInfoResult {
    private User user;
    private TokenBean token;

    public User getUser() {
        return user;
    }

    public TokenBean getToken() {
        return token;
    }

    public static class TokenBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
