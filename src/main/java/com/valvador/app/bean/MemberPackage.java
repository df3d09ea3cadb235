/*
 * Holds one membership option with price, expiry text, expiry date and id as strings, plus a
 * checked flag, the only field with a setter, which carries selection state.
 */
package com.valvador.app.bean;

public class MemberPackage {
    private boolean checked;
    private String expires;
    private String price;
    private String expiresDate;
    private String id;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getExpires() {
        return expires;
    }

    public String getPrice() {
        return price;
    }

    public String getExpiresDate() {
        return expiresDate;
    }

    public String getId() {
        return id;
    }
}
