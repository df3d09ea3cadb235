/*
 * Drives three NumberPickers in which each level's list comes from the item picked on the wheel
 * above it. currentProvince, currentCity and currentCounty read the live wheel values, and
 * showCities and showCounties refill a lower wheel from those values. The wheels must therefore be
 * filled top-down. Missing levels are stood in for by blank beans, so the chain never reaches into
 * an empty list.
 */
package com.valvador.app.widget.area;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.valvador.app.R;
import com.valvador.app.widget.area.address.City;
import com.valvador.app.widget.area.address.County;
import com.valvador.app.widget.area.address.Province;

import java.util.List;

/**
 * Bottom dialog with three wheels, province, city and county, each following the one before.
 * It opens on the given province, city and county, or on the first ones when they are null or
 * not in the list. Confirm hands the three picks to the listener; a level with no entries is
 * handed over as an empty one (blank code and name).
 */
public class CityPickerDialog extends Dialog {

    private final List<Province> provinces;
    private final onCityPickedListener listener;
    private final NumberPicker npProvince;
    private final NumberPicker npCity;
    private final NumberPicker npCounty;

    public CityPickerDialog(Context context, List<Province> provinces, Province defProvince, City defCity,
                            County defCounty, onCityPickedListener listener) {
        super(context, R.style.BottomDialog);
        this.provinces = provinces;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_city_picker, null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        npProvince = view.findViewById(R.id.np_province);
        npCity = view.findViewById(R.id.np_city);
        npCounty = view.findViewById(R.id.np_county);

        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getAreaName();
        }
        // indexOf returns -1 for an item not in the list, and max turns that into 0. The bean
        // classes do not override equals, so a default is found only when it is the same object as
        // the one in the list.
        fill(npProvince, names, Math.max(0, provinces.indexOf(defProvince)));
        // The order matters. The cities wheel is filled from the value already on the province
        // wheel, and the counties wheel from the city wheel.
        showCities(Math.max(0, indexOf(currentProvince().getCities(), defCity)));
        showCounties(Math.max(0, indexOf(currentCity().getCounties(), defCounty)));

        // A new province resets both lower wheels to their first entry. Cities are refilled first
        // because showCounties reads the newly filled city wheel.
        npProvince.setOnValueChangedListener((picker, oldVal, newVal) -> {
            showCities(0);
            showCounties(0);
        });
        npCity.setOnValueChangedListener((picker, oldVal, newVal) -> showCounties(0));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onPicked(currentProvince(), currentCity(), currentCounty());
            }
            dismiss();
        });
    }

    /**
     * A null item maps straight to 0, while a missing one gives -1 for the caller to clamp.
     */
    private int indexOf(List<?> list, Object item) {
        return item == null ? 0 : list.indexOf(item);
    }

    private Province currentProvince() {
        // With no provinces the blank Province has an empty city list, so currentCity and
        // currentCounty also fall back to blank beans. The lone blank row's value is never used as
        // an index.
        return provinces.isEmpty() ? new Province() : provinces.get(npProvince.getValue());
    }

    private City currentCity() {
        List<City> cities = currentProvince().getCities();
        // For a non-empty list the wheel's range was set to 0..size-1 by fill, so getValue is a
        // valid index.
        return cities.isEmpty() ? new City() : cities.get(npCity.getValue());
    }

    private County currentCounty() {
        List<County> counties = currentCity().getCounties();
        return counties.isEmpty() ? new County() : counties.get(npCounty.getValue());
    }

    private void showCities(int selected) {
        List<City> cities = currentProvince().getCities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
        }
        fill(npCity, names, selected);
    }

    private void showCounties(int selected) {
        List<County> counties = currentCity().getCounties();
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getAreaName();
        }
        fill(npCounty, names, selected);
    }

    /**
     * An empty level shows one blank row.
     */
    private void fill(NumberPicker picker, String[] names, int selected) {
        if (names.length == 0) {
            names = new String[]{""};
        }
        // NumberPicker requires the names array to cover the whole min..max range. Clearing the
        // old names first lets the range shrink or grow, say from 20 cities to 3, before the new
        // names are applied.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(false);
        // The selection is clamped to the last row, so asking for 5 with 3 names selects 2.
        picker.setValue(Math.min(selected, names.length - 1));
    }

    public interface onCityPickedListener {
        void onPicked(Province selectProvince, City selectCity, County selectCounty);
    }
}
