package com.valvador.app.widget.area.address;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the address list (assets/address.txt): its area code, name and counties.
 */
public class City {

    private String areaId = "";
    private String areaName = "";
    private List<County> counties = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
