package com.valvador.app.widget.area.address;

/**
 * A county of the address list (assets/address.txt): its area code and name.
 */
public class County {

    private String areaId = "";
    private String areaName = "";

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
