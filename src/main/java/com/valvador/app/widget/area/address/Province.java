package com.valvador.app.widget.area.address;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the address list (assets/address.txt, a JSON array of these): its area code, name
 * and cities.
 */
public class Province {

    private String areaId = "";
    private String areaName = "";
    private List<City> cities = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
