/*
 * Shows the province, city and county lists as NumberPicker columns in a plain dialog with only an
 * OK button, while the AndroidPicker library's AddressPicker shows wheel views under a top bar
 * with cancel and confirm buttons.
 */
package cn.qqtheme.framework.picker;

// Stands in for AddressPicker of the AndroidPicker library (cn.qqtheme.framework), which no
// registry serves here. Only the members the project calls.

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a province, a city and a county column, filled from the region list it is given.
 * Turning a column refills the columns to its right; the confirm button hands the three chosen
 * entries to the listener and closes the dialog.
 */
public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;

    private final ArrayList<Province> provinces;

    private OnAddressPickListener onAddressPickListener;

    private Dialog dialog;

    private NumberPicker provinceColumn;

    private NumberPicker cityColumn;

    private NumberPicker countyColumn;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (provinces.isEmpty()) {
            return;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        LinearLayout columns = new LinearLayout(activity);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        provinceColumn = createColumn(columns);
        cityColumn = createColumn(columns);
        countyColumn = createColumn(columns);
        fillColumn(provinceColumn, provinces);
        fillCities();
        provinceColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                fillCities();
            }
        });
        cityColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                fillCounties();
            }
        });

        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onAddressPickListener != null) {
                    Province province = provinces.get(provinceColumn.getValue());
                    City city = province.getCities().get(cityColumn.getValue());
                    onAddressPickListener.onAddressPicked(province, city, city.getCounties().get(countyColumn.getValue()));
                }
            }
        });

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(columns);
        content.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog pickerDialog = new Dialog(activity);
        pickerDialog.setContentView(content);
        pickerDialog.getWindow().setGravity(Gravity.BOTTOM);
        return pickerDialog;
    }

    private NumberPicker createColumn(LinearLayout columns) {
        NumberPicker column = new NumberPicker(activity);
        column.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    private void fillCities() {
        fillColumn(cityColumn, provinces.get(provinceColumn.getValue()).getCities());
        fillCounties();
    }

    private void fillCounties() {
        City city = provinces.get(provinceColumn.getValue()).getCities().get(cityColumn.getValue());
        fillColumn(countyColumn, city.getCounties());
    }

    private void fillColumn(NumberPicker column, List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        // The old names must go before the range shrinks, and the range must grow before new ones come.
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(names.length - 1);
        column.setDisplayedValues(names);
        column.setValue(0);
        column.setWrapSelectorWheel(false);
    }

    /** An id and a name, the part that provinces, cities and counties share. */
    public abstract static class Area {
        private String areaId;

        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }

    public static class Province extends Area {
        private ArrayList<City> cities = new ArrayList<>();

        public ArrayList<City> getCities() {
            return cities;
        }

        public void setCities(ArrayList<City> cities) {
            this.cities = cities;
        }
    }

    public static class City extends Area {
        private ArrayList<County> counties = new ArrayList<>();

        public ArrayList<County> getCounties() {
            return counties;
        }

        public void setCounties(ArrayList<County> counties) {
            this.counties = counties;
        }
    }

    public static class County extends Area {
    }
}
